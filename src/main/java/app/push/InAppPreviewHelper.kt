/*
 * Shows in-app message previews carried in push payloads. getPreviewId reads the id from the
 * custom JSON's "a" object; showPreview, given an id, passes the payload to PushCore as a one-item
 * array and then shows that id.
 */
package app.push

import android.app.Activity

import app.util.AppUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Class used to make showing IAMs from preview push notifications easier.
// IAM preview
object InAppPreviewHelper {
    fun getPreviewId(payload: JSONObject): String? {
        var previewId: String? = null
        val customJson: JSONObject = try {
            AppUtils.parseCustomJsonObject(payload)
        } catch (e: JSONException) {
            return null
        }
        // A missing "a", an "a" that is not an object, or an "a" without the preview key all give
        // null.
        if (!customJson.has("a")) return null
        val customA = customJson.optJSONObject("a")
        if (customA != null && customA.has("os_in_app_message_preview_id")) previewId = customA.optString("os_in_app_message_preview_id")
        return previewId
    }

    fun showPreview(activity: Activity, jsonData: JSONObject): Boolean {
        val msgId = getPreviewId(jsonData)
        if (msgId != null) {
            val messages = JSONArray().put(jsonData)
            PushCore.showMessages(activity, messages)
            PushCore.getInAppController().show(msgId)
            return true
        }
        return false
    }
}
