package app.changeusername;

import android.os.Handler;
import android.widget.Toast;

import app.base.ApplyRunnable;

import androidx.lifecycle.Observer;
import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.jvm.internal.Intrinsics;



/**
 * Shows a non-empty message as a toast, then posts the stored dialog to ApplyRunnable after 1000
 * ms. Unlike UserNameSuccessObserver, it calls neither onSuccessCallback nor dismiss().
 */
public final class UserNameErrorObserver implements Observer {
    public final ChangeUserNameFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChangeUserNameFragment changeUserNameFragment = this.fragment;
        String str = (String) obj;
        int i = ChangeUserNameFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(changeUserNameFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        boolean hasMessage = str.length() > 0;
        if (hasMessage) {
            Intrinsics.checkNotNullParameter(str, "mes");
            Toast.makeText(changeUserNameFragment.requireContext(), str, 0).show();
        }
        KProgressHUD progressHud = changeUserNameFragment.progressDialog;
        if (progressHud != null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a Looper
            // thread such as the main thread.
            new Handler().postDelayed(new ApplyRunnable(progressHud), 1000);
        }
    }

    public UserNameErrorObserver(ChangeUserNameFragment changeUserNameFragment) {
        this.fragment = changeUserNameFragment;
    }
}
