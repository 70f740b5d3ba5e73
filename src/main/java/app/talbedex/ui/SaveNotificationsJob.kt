package app.talbedex.ui

import app.event.AppSettings
import app.prefs.UserPrefs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the notifications in AppSettings.messages as seen: their ids join the map under KEY_NOTI,
 * which AppSettings.notificationMap reads, and the unread count goes to 0.
 */
class SaveNotificationsJob(continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val seen = AppSettings.notificationMap.toMutableMap()
        AppSettings.messages.forEach { seen[it.itemId] = it.itemId }
        UserPrefs.editor.putString("KEY_NOTI", UserPrefs.gson.toJson(seen)).commit()
        AppSettings.activeCount = 0
    }
}
