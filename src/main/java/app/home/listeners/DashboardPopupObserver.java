/*
 * Parses the string form of each emission as JSON into a PopupModel with Gson. It then shows the
 * model's title and content in the activity's error-text dialog, with a callback that does
 * nothing.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import app.event.ExtensionsKt;
import app.model.PopupModel;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.Unit;


final public class DashboardPopupObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        // A null emission throws here before parsing, and malformed JSON makes Gson throw
        // JsonSyntaxException.
        final PopupModel model = new Gson().fromJson(value.toString(), PopupModel.class);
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
    }

    public DashboardPopupObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
