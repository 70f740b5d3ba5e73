package app.galvotra.model

import com.google.gson.annotations.SerializedName

/**
 * isCheck marks the selected tab that LiveAdapter highlights.
 */
data class LiveModel(
    var title: String = "",
    var isCheck: Boolean = false,
    @SerializedName("Meter")
    private var meter: Any = Any(),
    @SerializedName("RaceID")
    var raceID: String = "",
    @SerializedName("rowid")
    private var rowid: String = "",
)
