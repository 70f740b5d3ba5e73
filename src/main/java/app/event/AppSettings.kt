package app.event

import app.model.NewsItem
import app.prefs.UserPrefs
import com.google.gson.reflect.TypeToken

object AppSettings {
  var activeCount = 0
  val updateEvent = SingleLiveEvent<Int>()
  var messages: MutableList<NewsItem> = ArrayList()
  fun getLanguage(): String {
    return UserPrefs.getPrefs().getString("LANGUAGE", "2") ?: "2"
  }

  val notificationMap: Map<String, String>
    get() {
      val json = UserPrefs.getPrefs().getString("KEY_NOTI", "{}")
      return UserPrefs.getGson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }
}
