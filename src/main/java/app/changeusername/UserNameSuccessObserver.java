package app.changeusername;

import android.os.Handler;
import android.widget.Toast;

import app.base.ApplyRunnable;

import androidx.lifecycle.Observer;
import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;



/**
 * Unlike UserNameErrorObserver, this also runs onSuccessCallback when one is set and then calls
 * dismiss(), whether the message is empty or not.
 */
public final class UserNameSuccessObserver implements Observer {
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
            // The dialog goes to ApplyRunnable after 1000 ms rather than at once. Nothing is
            // posted if no dialog was ever shown.
            new Handler().postDelayed(new ApplyRunnable(progressHud), 1000);
        }
        Function0<Unit> callback = changeUserNameFragment.onSuccessCallback;
        if (callback != null) {
            callback.invoke();
        }
        changeUserNameFragment.dismiss();
    }

    public UserNameSuccessObserver(ChangeUserNameFragment changeUserNameFragment) {
        this.fragment = changeUserNameFragment;
    }
}
