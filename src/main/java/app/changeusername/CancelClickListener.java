package app.changeusername;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final ChangeUserNameFragment fragment;

    @Override
    public final void onClick(View view) {
        ChangeUserNameFragment changeUserNameFragment = this.fragment;
        int i = ChangeUserNameFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(changeUserNameFragment, "this$0");
        changeUserNameFragment.hideKeyboard();
        // The keyboard is hidden before dismiss(), as on the submit path; nothing typed is
        // sent.
        changeUserNameFragment.dismiss();
    }

    public CancelClickListener(ChangeUserNameFragment changeUserNameFragment) {
        this.fragment = changeUserNameFragment;
    }
}
