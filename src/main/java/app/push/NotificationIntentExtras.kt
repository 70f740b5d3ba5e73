/*
 * Holds a notification's JSON data array and JSON object as one mutable value. equals and hashCode
 * both use the two fields, with a null field hashing as 0, so hash = 31 × array hash + object
 * hash.
 */
package app.push

import org.json.JSONArray
import org.json.JSONObject

class NotificationIntentExtras(var dataArray: JSONArray?, var jsonData: JSONObject?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationIntentExtras) return false

        return dataArray == other.dataArray && jsonData == other.jsonData
    }

    override fun hashCode(): Int {
        var result = dataArray?.hashCode() ?: 0
        result = 31 * result + (jsonData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OSNotificationIntentExtras(dataArray=$dataArray, jsonData=$jsonData)"
    }
}
