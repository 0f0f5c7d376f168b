package com.briretia.paylater.moudle.search

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding2
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.favorites.MerchantBrandRecordAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.HashMap
import javax.inject.Inject

/**
 * The merchant-brand search screen (route /path/search). Its SearchArgs come from the intent
 * (MainActivity's Flutter search passes "search_source" and "search_args"); typed input goes to
 * SearchModel. A result picked with the "backPage" action is returned to the caller as
 * "resultMap" with RESULT_OK; "gotoPage" opens the brand's link from the model.
 */
@Route(path = "/path/search")
class SearchActivity : SearchBaseActivity() {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var methodCallHandler: AtomeMethodCallHandler

    private val viewModel by viewModels<SearchModel>()

    private lateinit var binding: SearchBinding2

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initViewBinding(binding: ViewDataBinding) {
        this.binding = binding as SearchBinding2
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        viewModel.args = SearchArgs.fromIntent(intent)

        val suggestionAdapter = SearchSuggestionAdapter(this)
        suggestionAdapter.setOnItemClickListener { _, _, position ->
            suggestionAdapter.data[position].text?.let { viewModel.doSearch(it) }
        }
        binding.brandList.layoutManager = LinearLayoutManager(this)
        binding.brandList.adapter = suggestionAdapter
        viewModel.suggestions.observe(this) { suggestionAdapter.setList(it) }
        // The binding hands the hot words to the list in llHot (shown while idle, state 1), tapped: searched.
        binding.root.findViewById<RecyclerView>(R.id.rvHotSearchList).apply {
            layoutManager = FlexboxLayoutManager(this@SearchActivity)
            adapter = HotSearchAdapter { name, _ -> viewModel.doSearch(name) }
        }
        // The binding hands searchResults to resultList's adapter; resultState 0 is "no result", 2 the results, 5 searching (the skeleton).
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = MerchantBrandRecordAdapter(viewModel::onItemClick, viewModel::onFavoriteClick)
        // The binding hands history (the brands opened from results, kept per user) to historyList, under the hot words.
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = MerchantBrandRecordAdapter(viewModel::onItemClick, viewModel::onFavoriteClick)
        viewModel.resultState.observe(this) { state ->
            binding.emptyLayout.isVisible = state == 5
            binding.historyLayout.isVisible = state == 1
            binding.resultLayout.isVisible = state == 0
            binding.brandList.isVisible = state != 0 && state != 2
            binding.resultList.isVisible = state == 2
        }

        binding.cancelView.setOnClickListener { finish() }
        binding.searchInput.doAfterTextChanged { text ->
            val input = text?.toString().orEmpty()
            viewModel.onInputChanged(input)
            if (input.isNotEmpty()) {
                viewModel.input = input
                viewModel.search(input)
            }
        }
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            val input = v.text?.toString().orEmpty()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && input.isNotEmpty()) {
                viewModel.doSearch(input)
                true
            } else {
                false
            }
        }

        viewModel.navigationEvent.observe(this) { result ->
            setResult(RESULT_OK, Intent().putExtra("resultMap", HashMap(result)))
            finish()
        }

        if (viewModel.args.enableHistory) {
            viewModel.loadSearchHistory()
        }
        if (viewModel.args.showHotWords) {
            viewModel.fetchHotSearch()
        }
    }

    override fun onResume() {
        super.onResume()
        // A brand opened from the results joins the history once the user comes back.
        viewModel.selectedBrand?.let {
            viewModel.addToHistory(it)
            viewModel.selectedBrand = null
        }
    }
}
