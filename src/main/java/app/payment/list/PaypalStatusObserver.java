/*
 * Shows the account's payment status in the payment activity. Unless the user's foc flag is "1",
 * it maps the status code to a localized label, formats the due date and shows or hides the
 * days-left text, then dismisses the progress indicator in every case. Labels come from a context
 * localized to "en" when the language setting is "1", and to "zh" otherwise.
 */
package app.payment.list;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.event.AppSettings;
import app.event.ExtensionsKt;
import app.model.PaymentStatus;

import com.torderix.hk_android.ui.paypal.PaymentActivity;
import com.torderix.hkandroid.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaypalStatusObserver implements Observer {
    private final PaymentActivity activity;

    public PaypalStatusObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        String str;
        PaymentStatus it = (PaymentStatus) o;
        // Users whose foc is "1" get no status, due date or days-left text; only the progress
        // indicator is dismissed.
        if (!Intrinsics.areEqual(this.activity.getUserModel().getFoc(), "1")) {
            TextView textView = this.activity.tvPaymentStatus;
            if (textView != null) {
                String key = it.getPaymentStatus();
                Context context;
                // A language of "1" selects English; any other value, null included, selects
                // Chinese.
                if (Intrinsics.areEqual(AppSettings.getLanguage(), "1")) {
                    context = AppUtils.localizedContext(this.activity.getBaseContext(), "en");
                } else {
                    context = AppUtils.localizedContext(this.activity.getBaseContext(), "zh");
                }
                String statusText;
                // Only the codes "0A", "1" and "0" have labels; any other code clears the text,
                // and a null code makes the switch throw NullPointerException.
                switch (key) {
                    case "0A":
                        statusText = context.getString(R.string.account_ending_soon);
                        break;
                    case "1":
                        statusText = context.getString(R.string.active);
                        break;
                    case "0":
                        statusText = context.getString(R.string.account_expried);
                        break;
                    default:
                        statusText = "";
                        break;
                }
                textView.setText(statusText);
                // An expired account shows neither the remaining days nor the due date
                if (it.getPaymentStatus().equals("0")) {
                    ExtensionsKt.makeInvisible(this.activity.getTvDayLeft());
                    ExtensionsKt.makeInvisible(this.activity.getTvDueDate());
                }
                TextView textView2 = this.activity.getTvDueDate();
                if (it.getDuedate() == null || it.getDuedate().length() == 0) {
                    str = "";
                } else {
                    // Turns the server's 24-hour date-time text into a form with the month name, a
                    // 12-hour clock and an AM/PM marker.
                    str = ExtensionsKt.formatDate(it.getDuedate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy, hh:mm:ss a");
                }
                textView2.setText(str);
                // dayleft only decides whether the view is shown, and zero or less hides it; the
                // text itself shows the user's stored payment day count.
                if (it.getDayleft() <= 0) {
                    ExtensionsKt.makeInvisible(this.activity.getTvDayLeft());
                } else {
                    TextView dayLeftView = this.activity.getTvDayLeft();
                    String format = this.activity.getResources().getString(R.string.day_left);
                    dayLeftView.setText(String.format(format, Integer.valueOf(this.activity.getUserModel().getPaymentDateCount())));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvPaymentStatus");
                throw null;
            }
        }
        this.activity.dismissProgress();
    }
}
