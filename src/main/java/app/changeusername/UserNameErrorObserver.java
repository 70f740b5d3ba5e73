package app.changeusername;

import android.os.Handler;
import android.widget.Toast;

import app.base.DismissHudRunnable;

import androidx.lifecycle.Observer;
import com.kaopiz.kprogresshud.KProgressHUD;



/**
 * Shows a non-empty message as a toast, then posts the stored dialog to DismissHudRunnable after 1000
 * ms. Unlike UserNameSuccessObserver, it calls neither onSuccessCallback nor dismiss().
 */
public final class UserNameErrorObserver implements Observer {
    public final ChangeUserNameFragment fragment;

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        boolean hasMessage = message.length() > 0;
        if (hasMessage) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
        }
        KProgressHUD progressHud = fragment.progressDialog;
        if (progressHud != null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a Looper
            // thread such as the main thread.
            new Handler().postDelayed(new DismissHudRunnable(progressHud), 1000);
        }
    }

    public UserNameErrorObserver(ChangeUserNameFragment fragment) {
        this.fragment = fragment;
    }
}
