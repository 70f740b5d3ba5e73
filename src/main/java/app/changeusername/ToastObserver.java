package app.changeusername;

import android.os.Handler;
import android.widget.Toast;

import app.base.ApplyRunnable;

import d.f.a.e_2;

import g.o.s;

import j.k.b.j_2;

/**
 * Shows a non-empty message as a toast, then posts the stored dialog to ApplyRunnable after 1000
 * ms. Unlike ErrorMessageObserver, it calls neither onSuccessCallback nor G0.
 */
public final class ToastObserver implements s {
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
            // new Handler() binds to the calling thread's Looper, so this must run on a Looper
            // thread such as the main thread.
            new Handler().postDelayed(new ApplyRunnable(progressHud), 1000);
        }
    }

    public ToastObserver(ChangeUserNameFragment changeUserNameFragment) {
        this.fragment = changeUserNameFragment;
    }
}
