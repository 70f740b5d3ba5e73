/*
 * Shows a dialog that lists the fixed set of countries from buildCountryList, with one of them
 * pre-checked from the FLAG argument. onCreateView resolves selectedCountry, fills the adapter and
 * registers CountrySelectHandler as its position callback. That handler and the OK and cancel
 * listener objects work through this fragment's public fields, such as selectedCountry and mRv.
 * onCountrySelected is left for the caller to set.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.model.CountryModel
import app.util.AppUtils
import com.torderix.hkandroid.R

class CountryDialogFragment : BaseFragment() {

    lateinit var mRv: RecyclerView
    lateinit var mBtnCancel: Button
    lateinit var mBtnOk: Button
    @JvmField
    val adapter: CountryAdapter = CountryAdapter()
    @JvmField
    var onCountrySelected: ((CountryModel) -> Unit)? = null

    @JvmField
    var selectedCountry = CountryModel()

    var flag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_option, container, false)

        arguments?.let {
            flag = it.getString("FLAG", "HK")
            // A missing FLAG means "HK". An unknown flag such as "de" matches nothing and falls
            // back to index 0, the Hong Kong entry. With no arguments at all, flag and
            // selectedCountry keep their defaults.
            selectedCountry = buildCountryList().findLast { it.flag == flag } ?: buildCountryList()[0]
        }

        mRv = view.findViewById(R.id.rv)
        mBtnCancel = view.findViewById(R.id.btnCancel)
        mBtnOk = view.findViewById(R.id.btnOk)

        mBtnCancel.setOnClickListener(CountryDialogCancelClickListener(this))
        mBtnOk.setOnClickListener(CountryDialogOkClickListener(this))

        mRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Rows are matched by flag, so with FLAG "uk" only the UK copy gets isCheck true. New rows
        // are appended to data, which is not cleared first.
        adapter.data.addAll(buildCountryList().map { country ->
            if (country.flag == selectedCountry.flag) country.apply { isCheck = true }
            else country
        })
        mRv.adapter = adapter
        adapter.onItemSelected = CountrySelectHandler(this)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getDialogWidthPercent returns the same 70, so changing the width means changing both.
        AppUtils.setDialogWidthPercent(this, 70)
    }

    override fun getDialogWidthPercent(): Int
        = 70

    /**
     * Each call builds new objects in a fixed order. Code that looks up an entry by adapter
     * position depends on this order matching the adapter's rows.
     */
    fun buildCountryList(): List<CountryModel> {

        val list = mutableListOf<CountryModel>()

        list.add(CountryModel("+852", "HK", 1, R.string.hong_kong))
        list.add(CountryModel("+853", "MO", 4, R.string.macau))
        list.add(CountryModel("+61", "australia", 2, R.string.australia))
        list.add(CountryModel("+44", "uk", 3, R.string.uk))
        list.add(CountryModel("+33", "france", 4, R.string.france))
        list.add(CountryModel("+1", "usa", 5, R.string.usa))
        list.add(CountryModel("+39", "italia", 6, R.string.italia))
        list.add(CountryModel("+353", "ireland", 7, R.string.ireland))
        list.add(CountryModel("+81", "japan", 8, R.string.japan))
        list.add(CountryModel("+971", "uae", 9, R.string.uae))

        return list
    }
}
