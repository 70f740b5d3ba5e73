package app.galvotra.model

import com.google.gson.annotations.SerializedName

/**
 * checked marks the selected tab that LiveAdapter highlights.
 */
data class LiveModel(
    var title: String = "",
    @JvmField
    var checked: Boolean = false,
    @SerializedName("Meter")
    private var meter: Any = Any(),
    @SerializedName("RaceID")
    var raceId: String = "",
    @SerializedName("rowid")
    private var rowid: String = "",
)
