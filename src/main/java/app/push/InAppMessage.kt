package app.push

import org.json.JSONObject

/**
 * In-app message content read from a JSON payload
 */
open class InAppMessage(jsonObject: JSONObject) {

    var listener: InAppMessageView.Listener? = null

    var priority: Int = 0

    /**
     * Width margin flag, cleared by "remove_width_margin"
     */
    var hasWidthMargin: Boolean = true
    /**
     * Height margin flag, cleared by "remove_height_margin"
     */
    var hasHeightMargin: Boolean = true

    /**
     * HTML as string from payload
     */
    var html = ""
    var displayDuration: Double? = null

    var removeHeightMargin: Boolean = false

    init {
        hasHeightMargin = true
        hasWidthMargin = true

        html = jsonObject.optString("html")
        displayDuration = jsonObject.optDouble("display_duration")

        val style = jsonObject.optJSONObject("styles")
        hasHeightMargin = !(style?.optBoolean("remove_height_margin", false) ?: false)
        hasWidthMargin = !(style?.optBoolean("remove_width_margin", false) ?: false)

        removeHeightMargin = !hasHeightMargin

    }
}
