/*
 * Parses each emission as PopupModel JSON and shows it in the error-text dialog. The fields are
 * chosen by the app language setting: language "1" uses title and content, and any other value
 * uses the CN title and content.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import java.util.Objects;

import app.event.AppSettings;
import app.event.ExtensionsKt;
import app.model.PopupModel;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.Unit;


final public class DashboardPushNotificationObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        // A null emission throws here, and malformed JSON makes Gson throw JsonSyntaxException.
        final PopupModel model = new Gson().fromJson(value.toString(), PopupModel.class);
        // Objects.equals is null-safe, so an unset language takes the CN branch instead of
        // throwing.
        if (Objects.equals(AppSettings.INSTANCE.getLanguage(), "1")) {
            ExtensionsKt.showErrorTextDialog(
                    activity,
                    String.valueOf(model.getContent()),
                    () -> Unit.INSTANCE,
                    true,
                    "",
                    model.getTitle(),
                    true,
                    5000
            );
        } else {
            // As in the other branch, String.valueOf turns a null CN content into the text "null".
            ExtensionsKt.showErrorTextDialog(
                    activity,
                    String.valueOf(model.getContentCN()),
                    () -> Unit.INSTANCE,
                    true,
                    "",
                    model.getTitleCN(),
                    true,
                    5000
            );
        }
    }

    public DashboardPushNotificationObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
