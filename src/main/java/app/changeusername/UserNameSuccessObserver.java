package app.changeusername;

import android.os.Handler;
import android.widget.Toast;

import app.base.DismissHudRunnable;

import androidx.lifecycle.Observer;
import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;



/**
 * Unlike UserNameErrorObserver, this also runs onSuccessCallback when one is set and then calls
 * dismiss(), whether the message is empty or not.
 */
public final class UserNameSuccessObserver implements Observer {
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
            // The dialog goes to DismissHudRunnable after 1000 ms rather than at once. Nothing is
            // posted if no dialog was ever shown.
            new Handler().postDelayed(new DismissHudRunnable(progressHud), 1000);
        }
        Function0<Unit> callback = fragment.onSuccessCallback;
        if (callback != null) {
            callback.invoke();
        }
        fragment.dismiss();
    }

    public UserNameSuccessObserver(ChangeUserNameFragment fragment) {
        this.fragment = fragment;
    }
}
