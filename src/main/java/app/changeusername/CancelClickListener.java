package app.changeusername;

import android.view.View;


public final class CancelClickListener implements View.OnClickListener {
    public final ChangeUserNameFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard();
        // The keyboard is hidden before dismiss(), as on the submit path; nothing typed is
        // sent.
        fragment.dismiss();
    }

    public CancelClickListener(ChangeUserNameFragment fragment) {
        this.fragment = fragment;
    }
}
