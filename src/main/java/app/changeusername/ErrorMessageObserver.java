package app.changeusername;

import android.os.Handler;
import android.widget.Toast;

import app.base.ApplyRunnable;

import d.f.a.e_2;

import g.o.s;

import j.g_2;
import j.k.a.a;
import j.k.b.j_2;

/**
 * Unlike ToastObserver, this also runs onSuccessCallback when one is set and then calls G0(false,
 * false), whether the message is empty or not.
 */
public final class ErrorMessageObserver implements s {
    public final ChangeUserNameFragment fragment;

    @Override
    public final void a(Object obj) {
        ChangeUserNameFragment changeUserNameFragment = this.fragment;
        String str = (String) obj;
        int i = ChangeUserNameFragment.INITIAL_VALUE;
        j_2.f(changeUserNameFragment, "this$0");
        j_2.e(str, "it");
        boolean hasMessage = str.length() > 0;
        if (hasMessage) {
            j_2.f(str, "mes");
            Toast.makeText(changeUserNameFragment.t0(), str, 0).show();
        }
        e_2 progressHud = changeUserNameFragment.progressDialog;
        if (progressHud != null) {
            // The dialog goes to ApplyRunnable after 1000 ms rather than at once. Nothing is
            // posted if no dialog was ever shown.
            new Handler().postDelayed(new ApplyRunnable(progressHud), 1000);
        }
        a<g_2> callback = changeUserNameFragment.onSuccessCallback;
        if (callback != null) {
            callback.a();
        }
        changeUserNameFragment.G0(false, false);
    }

    public ErrorMessageObserver(ChangeUserNameFragment changeUserNameFragment) {
        this.fragment = changeUserNameFragment;
    }
}
