package app.ui.home.video

/**
 * One cell of the video page's day grid. eventAble is false for the blank cells before day 1;
 * isCheck marks a race day that has replays.
 */
data class DateModel(
    val dateStr: String = "",
    val timestamp: Long = 0L,
    var isCheck: Boolean = false,
    val dayOfWeek: Int = 0,
    val eventAble: Boolean = true,
)
