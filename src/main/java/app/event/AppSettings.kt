/*
 * Holds process-wide app state in a single object: a counter, an update event and a message list,
 * plus language and notification-map readers that re-read UserPrefs on every access instead of
 * caching a value.
 */
package app.event

import app.model.NewsItem
import app.prefs.UserPrefs
import com.google.gson.reflect.TypeToken

object AppSettings {
  var activeCount = 0
  val updateEvent = SingleLiveEvent<Int>()
  @JvmField
  var messages: List<NewsItem> = ArrayList()
  val language: String
    @JvmName("language") get() = getLanguage()
  @JvmStatic
  fun getLanguage(): String {
    return UserPrefs.prefs.getString("LANGUAGE", "2") ?: "2"
  }

  val notificationMap: Map<String, String>
    get() {
      val json = UserPrefs.prefs.getString("KEY_NOTI", "{}")
      return UserPrefs.gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }
}
