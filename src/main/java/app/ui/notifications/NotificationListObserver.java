/*
 * On each change of the observed value, refills the notification history adapter from
 * AppSettings.messages, redraws it, and then launches SaveNotificationsJob on a main-dispatcher
 * scope. The observed value is ignored, and the list always comes from AppSettings.messages.
 */
package app.ui.notifications;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import app.event.AppSettings;
import app.talbedex.ui.SaveNotificationsJob;
import app.util.AppUtils;
import app.model.NewsItem;

import androidx.lifecycle.Observer;


import java.util.List;

import kotlinx.coroutines.Dispatchers;

public final class NotificationListObserver implements Observer {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // Clearing first means each change shows the current messages once instead of appending
        // them to what was already listed.
        fragment.getMAdapter().getNotifications().clear();
        List<NewsItem> items = fragment.getMAdapter().getNotifications();
        items.addAll(AppSettings.messages);
        // The whole list was replaced, so every row is redrawn.
        fragment.getMAdapter().notifyDataSetChanged();
        // Shown now, so they count as seen (KEY_NOTI) and the race board's unread count drops.
        AppUtils.launch(AppUtils.createScope(Dispatchers.getMain()), null, null, new SaveNotificationsJob(null), 3, null);
    }

    public NotificationListObserver(NotificationHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
