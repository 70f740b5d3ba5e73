/*
 * Month-and-year picker dialog built from two vertical RecyclerViews. Each list has a snap helper
 * that stores the index it snaps to in selectedMonth or selectedYear. onCreateView fills the month
 * list with twelve names and the year list with five years around the current one, and pads each
 * list with a blank row at both ends. It then scrolls each list near the value passed in the
 * arguments. The Cancel and OK buttons get listeners that receive this fragment. onDateSelected is
 * a public callback that nothing in this class invokes.
 */
package app.home.listeners.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.event.AppSettings
import com.torderix.hk_android.ui.home.video.VideoFragment
import com.torderix.hkandroid.R
import androidx.recyclerview.widget.LinearSnapHelper
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class CalendarDialogFragment : BaseFragment(){
    @JvmField
    var onDateSelected: ((month: Int, year: Int) -> Unit)? = null

    lateinit var mRvMonth: RecyclerView
    lateinit var mRvYear: RecyclerView

    var monthAdapter = MonthAdapter()
    @JvmField
    var yearAdapter = YearAdapter()

    var selectedMonth = -1
    var selectedYear = -1

    @JvmField
    var monthSnapHelper: LinearSnapHelper = object : LinearSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            val currentPosition = layoutManager.getPosition(currentView)
            var targetPosition = -1
            if (layoutManager.canScrollHorizontally()) targetPosition = if (velocityX < 0) currentPosition - 1 else currentPosition + 1
            if (layoutManager.canScrollVertically()) targetPosition = if (velocityY < 0) currentPosition - 1 else currentPosition + 1
            // Clamps to 0..itemCount-1; with zero items this gives -1.
            targetPosition = min(layoutManager.itemCount - 1, max(targetPosition, 0))
            // This is a row index in the padded list, so January is 1 and December is 12, matching
            // the MONTH argument stored at setup. Clamping still allows the blank rows 0 and 13.
            selectedMonth = targetPosition
            Timber.d("INDEX MONTH $targetPosition")
            return targetPosition
        }
    }

    @JvmField
    var yearSnapHelper: LinearSnapHelper = object : LinearSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            val currentPosition = layoutManager.getPosition(currentView)
            var targetPosition = -1
            if (layoutManager.canScrollHorizontally()) targetPosition = if (velocityX < 0) currentPosition - 1 else currentPosition + 1
            if (layoutManager.canScrollVertically()) targetPosition = if (velocityY < 0) currentPosition - 1 else currentPosition + 1
            targetPosition = min(layoutManager.itemCount - 1, max(targetPosition, 0))
            // This is an index into yearAdapter.data, not a year. With the list [-1, y-2, y-1, y,
            // y+1, y+2, -1], index 3 is the current year.
            selectedYear = targetPosition
            Timber.d("INDEX YEAR $targetPosition")
            return targetPosition
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getDialogWidthPercent(): Int {
        return 70
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_calender, container, false)
        mRvMonth= view.findViewById(R.id.rvMonth)
        mRvYear= view.findViewById(R.id.rvYear)
        val btnCancel= view.findViewById<Button>(R.id.btnCancel)
        val btnOk= view.findViewById<Button>(R.id.btnOk)

        btnCancel.setOnClickListener(MonthYearPickerCancelListener(this))
        btnOk.setOnClickListener(MonthYearPickerConfirmListener(this))

        // If arguments exist but lack the key, the defaults 1 and 2021 apply. If there are no
        // arguments at all, both values become 0.
        val month = arguments?.getInt("MONTH",1) ?: 0
        val year = arguments?.getInt("YEAR",2021) ?: 0

        mRvMonth.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The adapters are fields that outlive the view, so a second onCreateView on the same
        // fragment would duplicate rows without this clear.
        monthAdapter.data.clear()
        // The leading blank row shifts the real months to indices 1 to 12, so a row index equals a
        // month number.
        monthAdapter.data.add("")
        val monthList = mutableListOf<VideoFragment.MonthModel>()
        val shortMonth = listOf("一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月")
        // start++ yields 1 then leaves start at 2, so shortMonth[start-2] is index 0 and
        // number is 1; the loop breaks after the twelfth entry.
        var start = 1
        while (true) {
            monthList.add(VideoFragment.MonthModel(
                monthEn = when (start++) {
                    1 -> "January"
                    2 -> "February"
                    3 -> "March"
                    4 -> "April"
                    5 -> "May"
                    6 -> "June"
                    7 -> "July"
                    8 -> "August"
                    9 -> "September"
                    10 -> "October"
                    11 -> "November"
                    else -> "December"
                },
                monthCn = shortMonth[start-2],
                number = start-1
            ))
            if (start > 12) break
        }
        // Language "1" selects the English names; any other value selects the Chinese ones.
        monthAdapter.data.addAll(if (AppSettings.language== "1") monthList.map { it.monthEn } else monthList.map { it.monthCn })
        monthAdapter.data.add("")
        mRvMonth.adapter = monthAdapter
        monthSnapHelper.attachToRecyclerView(mRvMonth)
        // Scrolls to the row just above the selected month. For month 3 it scrolls to index 2.
        selectedMonth = month
        (mRvMonth.layoutManager as LinearLayoutManager).scrollToPosition( selectedMonth - 1)

        mRvYear.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        yearAdapter.data.clear()
        // Formatted with the default locale and time zone. For a current year of 2024, yearList
        // becomes [-1, 2022, 2023, 2024, 2025, 2026, -1].
        val currentYear = SimpleDateFormat("yyyy").format(Date()).toInt()
        // -1 entries are blank padding rows around the selectable years
        val yearList = mutableListOf<Int>(-1,currentYear-2,currentYear-1,currentYear,currentYear+1,currentYear+2,-1)
        yearAdapter.data.addAll(yearList)
        mRvYear.adapter = yearAdapter
        yearSnapHelper.attachToRecyclerView(mRvYear)
        // indexOf returns -1 when the requested year is outside the five listed years, and then
        // selectedYear is -1.
        selectedYear = yearAdapter.data.indexOf(year)
        (mRvYear.layoutManager as LinearLayoutManager).scrollToPosition(selectedYear - 1)

        return view
    }
}
