/*
 * Closes the registration activity by calling finish when clicked; the clicked view is not read,
 * so any view can share this listener.
 */
package app.register;

import android.view.View;

import com.torderix.hk_android.ui.register.RegisterActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public FinishClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.finish();
    }
}
