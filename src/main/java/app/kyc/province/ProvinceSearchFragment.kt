/*
 * A search screen over the provinces passed in its arguments. Typing two or more characters
 * filters them by case-insensitive substring, and shorter input restores the full list. Tapping an
 * enabled row sends that Province, and cancel sends null, both as the fragment result under
 * "search_request_key". filteredProvinces is the one list given to the adapter and indexed on
 * click, so every change to it is followed by setList.
 */
package app.kyc.province

import android.view.View
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchBaseBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.commonbiz.network.Province
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Locale

class ProvinceSearchFragment : BaseDataBindingFragment<SearchBaseBinding>() {

    private lateinit var adapter: ProvinceSearchAdapter

    /**
     * The unfiltered source, replaced in initData.
     */
    private var provinces: List<Province> = ArrayList()

    /**
     * The same instance is handed to the adapter each time, and onItemClick reads it by adapter
     * position.
     */
    private val filteredProvinces: MutableList<Province> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_kyc_search

    override fun initData() {
        KeyboardUtils.showSoftInput(dataBinding.etSearch)
        // An absent or non-list value gives an empty list.
        provinces = arguments?.getSerializable(KEY_DATA) as? MutableList<Province> ?: ArrayList()
        val selectItem = arguments?.getSerializable(PARAM_SELECT_ITEM) as? String
        filteredProvinces.addAll(provinces)
        adapter = ProvinceSearchAdapter(selectItem)
        with(dataBinding.rvSearch) {
            layoutManager = LinearLayoutManager(this@ProvinceSearchFragment.context)
            adapter = this@ProvinceSearchFragment.adapter
        }
        adapter.setList(filteredProvinces)
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(quickAdapter, view, position)
        }
    }

    override fun initViewBinding(binding: SearchBaseBinding) {
        binding.ivClear.setOnClickListener {
            onClearClicked(binding, it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClicked()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }

                // One character shows the whole list again, as does an empty field.
                if (s.length >= 2) {
                    filterProvinces(s.toString())
                } else {
                    filteredProvinces.clear()
                    filteredProvinces.addAll(provinces)
                    adapter.setList(filteredProvinces)
                }
            }
        })

        binding.etSearch.requestFocus()
    }

    private fun onCancelClicked() {
        KeyboardUtils.hideSoftInput(dataBinding.etSearch)
        // Null result data, distinct from the Province sent by onItemClick.
        setFragmentResult("search_request_key", bundleOf("search_result_data" to null))
    }

    private fun onClearClicked(binding: SearchBaseBinding, it: View?) {
        // The empty text fires onTextChanged with length 0, which restores the full list.
        binding.etSearch.setText("")
        binding.ivClear.hide()
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        KeyboardUtils.hideSoftInput(dataBinding.etSearch)
        val item = filteredProvinces[position]
        // Disabled rows, including the no-match hint, are ignored, though the keyboard has already
        // been hidden.
        if (item.unenable) return
        setFragmentResult("search_request_key", bundleOf("search_result_data" to item))
    }

    private fun filterProvinces(query: String) {
        filteredProvinces.clear()
        val tempList = mutableListOf<Province>()
        for (province in provinces) {
            if (province.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                tempList.add(province)
            }
        }
        for (province in tempList) {
            // Copies carry the query as searchLetters so the adapter bolds the match; only the
            // name and code are copied over.
            filteredProvinces.add(Province(province.name, province.code, searchLetters = query))
        }
        // With no match, a disabled hint row with code "-1" comes first and the full list follows.
        // For example, "zz" shows the hint and then every province, shifted down by one position,
        // which onItemClick handles because it reads from this same list.
        if (filteredProvinces.isEmpty()) {
            filteredProvinces.add(
                Province(
                    name = ViewUtils.getString(R.string.kyc_search_province_no_match_hint),
                    code = "-1",
                    unenable = true,
                )
            )
            filteredProvinces.addAll(provinces)
        }
        adapter.setList(filteredProvinces)
    }

    companion object {
        private const val KEY_DATA = "province_data"
        private const val PARAM_SELECT_ITEM = "province_selected_item"
    }
}
