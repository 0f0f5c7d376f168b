/*
 * Backs a search screen that shows search history and hot search words while idle, autocomplete
 * suggestions or brand results while the user types, and tracking events for each of them.
 * Searches, suggestions and hot words are fetched from SearchRepo as flow resources; results go
 * into LiveData fields, and resultState tells the screen which panel to show.
 * SearchArgs.showLinkWords, chosen from an A/B config value, decides whether typing first asks for
 * suggestions or searches at once. History is held in memory, kept in key-value storage under a
 * per-user key, and updated whenever a brand is clicked or its favorite flag changes.
 */
package com.briretia.paylater.moudle.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.storage3.MmkvManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.FavoriteMerchantBrandResult
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.ModelExtras
import com.briretia.commonbiz.network.SearchSuggestion
import com.briretia.commonbiz.network.Sku
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.favorites.FavoriteRecordViewModel
import com.briretia.paylater.moudle.favorites.FavoriteRepo
import com.briretia.paylater.utils.cancelJobIfActive
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass.Action
import proto.EventOuterClass
import timber.log.Timber

class SearchModel(
    private val searchRepo: SearchRepo,
    favoriteRepo: FavoriteRepo,
    private val userRepo: UserRepo,
    private val deepLinkHandler: DeepLinkHandler,
    globalConfigUtil: GlobalConfigUtil,
) : FavoriteRecordViewModel(favoriteRepo) {

    /**
     * Set only when a "gotoPage" click happens while args.enableHistory is true.
     */
    var selectedBrand: MerchantBrand? = null

    /**
     * Extras from the most recent successful doSearch response; result click events report its
     * version and extra.
     */
    var modelExtras: ModelExtras? = null
        private set

    /**
     * Version and extra of the last non-empty hot search response, sent with the hot words show
     * event.
     */
    var modelVersion: String? = null
        private set
    var modelExtra: String? = null
        private set
    /**
     * Filled once from suggestion responses by storeRecommender and then sent with each
     * autocomplete event.
     */
    var recommenderVersion: String? = null
        private set
    var recommenderExtra: String? = null
        private set
    /**
     * Current query text, written by callers; null or empty makes onFavoriteUpdated and
     * onItemClick treat the screen as showing history.
     */
    var input: CharSequence? = null

    /**
     * Kept so that a newer request can cancel an older one before its results arrive and overwrite
     * newer ones.
     */
    private var suggestionJob: Job? = null
    private var searchJob: Job? = null

    val loadingState = MutableLiveData<Boolean>()

    // 0: no result, 1: history / hot words, 2: search result, 4: suggestions, 5: searching
    val resultState = MutableLiveData<Int>()

    val brandPosition = MutableLiveData<Int?>()

    val searchResults = MediatorLiveData<List<MerchantBrand>>()

    val suggestions = MutableLiveData<List<SearchSuggestion>>()
    val history = MediatorLiveData<List<MerchantBrand>>()
    val hotSearchList = MediatorLiveData<List<String>>()

    /**
     * Read only by trackHistoryShow, where it is checked before isNeedAll.
     */
    var showAll = true

    var args: SearchArgs

    private val historyList = ArrayList<MerchantBrand>()
    /**
     * Computed once at construction, so history is stored per user ID; when no user info is
     * available, all such sessions share the "history" key.
     */
    private val historyKey = userRepo.getUserInfo()?.userId ?: "history"
    private val historyStore = MmkvManager.getInstance().openMmkv("search_history")

    val navigationEvent = MutableLiveData<Map<String, String?>>()

    init {
        // Suggestions are used only when the cached config has the "Search_Keyword" test set to
        // exactly "Branch A"; a missing config or any other value means searching directly.
        val linkWords: Boolean = globalConfigUtil.getCachedConfig()?.abTest?.get("Search_Keyword") == "Branch A"
        args = SearchArgs(
            -1,
            showLinkWords = linkWords
        )
    }

    /**
     * A null list is passed to the store as null instead of being serialized; clearHistory relies
     * on this.
     */
    private fun saveHistory(list: MutableList<MerchantBrand>?) {
        val json = list?.let { GsonUtils.toJson(it) }
        historyStore.encode(historyKey, json)
    }

    private fun showIdleState() {
        resultState.postValue(1)
    }

    /**
     * Fallback used when suggestions are empty or fail: a single suggestion whose text is the
     * keyword and whose label puts the keyword in quotes between the search and stores strings.
     */
    private fun showKeywordSuggestion(keyword: String) {
        val displayText = ViewUtils.getString(R.string.search) + " \"" + keyword + "\" " + ViewUtils.getString(R.string.stores)

        suggestions.postValue(
            listOf(
                SearchSuggestion(keyword, displayText)
            )
        )

        resultState.postValue(4)
    }

    /**
     * Only writes while either value is still null or empty, so the first response carrying both
     * keys wins and later responses don't change them; non-map extras are ignored.
     */
    private fun storeRecommender(modelExtras: Any?) {
        if (recommenderVersion.isNullOrEmpty() || recommenderExtra.isNullOrEmpty()) {
            if (modelExtras is Map<*, *>) {
                recommenderVersion = modelExtras["dsRecommenderVersion"]?.toString()
                recommenderExtra = modelExtras["dsRecommenderExtra"]?.toString()
            }
        }
    }

    private fun fetchSearchSuggestions(keyword: String) {
        cancelJobIfActive(suggestionJob)
        suggestionJob = viewModelScope.launch(Dispatchers.IO) {
            // An empty or null suggestion list still leaves the screen with one entry by falling
            // back to showKeywordSuggestion, and the event's textList is then an empty string.
            searchRepo.getSearchSuggestions(keyword).asFlowResource()
                .onSuccessWithExtraAndMsg { data, modelExtras, _ ->
                    if (data.isNullOrEmpty()) {
                        showKeywordSuggestion(keyword)
                    } else {
                        suggestions.postValue(data.filterNotNull())
                        resultState.postValue(4)
                    }
                    storeRecommender(modelExtras)
                    EventHelper.trackEvent(
                        action = Action.SearchAutocompleterResult,
                        params = mapOf(
                            "input" to input?.toString(),
                            "textList" to if (data.isNullOrEmpty()) {
                                ""
                            } else {
                                // Null suggestions are joined as the text "null", because only the
                                // posted list uses filterNotNull.
                                data.map { it?.text }.joinToString(",")
                            },
                            "modelVersion" to recommenderVersion,
                            "modelExtras" to recommenderExtra
                        ),
                        urgent = true
                    )
                }
                .onError { ex, _, _ ->
                    Timber.e(ex)
                    showKeywordSuggestion(keyword)
                }
                .collect()
        }
    }

    /**
     * With no query, matching history entries are updated and moved to the front of history, and
     * history is then mirrored into searchResults; with a query, matching results are updated and
     * brandPosition gets the index of the last match so the screen can refresh that row.
     */
    fun onFavoriteUpdated(result: FavoriteMerchantBrandResult) {
        val keyword = input
        if (keyword.isNullOrEmpty()) {
            history.value?.filter {
                it.id == result.merchantBrandId
            }?.forEach {
                it.isFavorite = result.isFavorite
                addToHistory(it)
            }
            searchResults.value = history.value
        } else {
            searchResults.value?.filter {
                it.id == result.merchantBrandId
            }?.forEach {
                it.isFavorite = result.isFavorite
                addToHistory(it)
                brandPosition.value = searchResults.value?.indexOf(it)
            }
        }
    }

    /**
     * A null result means the favorite call gave nothing back, so neither the brand nor history is
     * changed.
     */
    override fun onFavoriteResult(result: FavoriteMerchantBrandResult?, merchantBrand: MerchantBrand) {
        result ?: return
        merchantBrand.isFavorite = result.isFavorite
        addToHistory(merchantBrand)
    }

    fun clearHistory() {
        historyList.clear()
        saveHistory(null)
        // history now holds a fresh empty list, no longer the historyList instance, until
        // addToHistory or loadSearchHistory assigns it again.
        history.value = mutableListOf()
    }

    /**
     * The page name sent with the query comes from args.source through SearchPageTypeMapper; a
     * search already running is cancelled first.
     */
    fun doSearch(key: String) {
        val searchLocation = SearchPageTypeMapper.INSTANCE.getPageName(args.source)

        cancelJobIfActive(searchJob)
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            searchRepo.getSearchResult(key, searchLocation).asFlowResource()
                .onRunning {
                    // The searching state is shown only in suggestion mode, where the user has
                    // picked a suggestion and waits on this request.
                    if (args.showLinkWords) {
                        resultState.postValue(5)
                    }
                }
                .onSuccess { data ->
                    data?.let { result ->
                        modelExtras = result.modelExtras
                        // A null or empty brand list counts as no result: results are cleared,
                        // state 0 is shown and the event reports resultNum "0" before leaving the
                        // success block.
                        if (result.merchantBrands.isNullOrEmpty()) {
                            searchResults.value = mutableListOf()
                            resultState.postValue(0)
                            EventHelper.trackEvent(
                                action = Action.SearchResult,
                                status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                                params = mapOf(
                                    "input" to key,
                                    "resultNum" to "0",
                                    "merchantBrandList" to "",
                                    "modelVersion" to result.modelExtras?.version,
                                    "modelExtras" to result.modelExtras?.extra,
                                    "spuList" to ""
                                ),
                                urgent = true
                            )
                            return@onSuccess
                        }

                        // dataIndex records each brand's position in the response, for example 0,
                        // 1 and 2 for three brands.
                        result.merchantBrands?.forEachIndexed { index, item ->
                            item.dataIndex = index
                        }

                        searchResults.value = result.merchantBrands
                        resultState.postValue(2)

                        // spuList covers only brands with products, as
                        // "brandId:productId,productId" groups joined by ";"; for example brands
                        // b1 with products p1 and p2 and b2 with p3 give "b1:p1,p2;b2:p3", and a
                        // product without an id adds an empty entry.
                        val brands = result.merchantBrands?.filter { brand ->
                            brand.products?.isNotEmpty() == true
                        }

                        EventHelper.trackEvent(
                            action = Action.SearchResult,
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                            params = mapOf(
                                "input" to key,
                                "resultNum" to result.merchantBrands?.size.toString(),
                                "merchantBrandList" to joinBrandIdList(result.merchantBrands),
                                "modelVersion" to result.modelExtras?.version,
                                "modelExtras" to result.modelExtras?.extra,
                                "spuList" to
                                    brands?.joinToString(";") { brand ->
                                        brand.id + ":" + brand.products?.joinToString(",") { product ->
                                            product.id ?: ""
                                        }
                                    }
                            ),
                            urgent = true
                        )
                    }
                }
                .onError { _, errorCode, errorMessage ->
                    searchResults.value = mutableListOf()
                    // Any failure also clears results and shows the no-result state, and the
                    // failure event carries the error message and code.
                    resultState.postValue(0)

                    EventHelper.trackEvent(
                        action = Action.SearchResult,
                        status = ETStatusMessage(
                            EventOuterClass.StatusMessage.Status.Failure,
                            errorMessage,
                            errorCode
                        ),
                        urgent = true
                    )
                }
                .collect()
        }
    }

    /**
     * In suggestion mode the full search runs later through doSearch, once a suggestion is chosen;
     * otherwise each keyword searches at once.
     */
    fun search(keyword: String) {
        if (args.showLinkWords) {
            fetchSearchSuggestions(keyword)
        } else {
            doSearch(keyword)
        }
    }

    fun fetchHotSearch() {
        // Runs on the scope's default dispatcher; statuses other than SUCCESS, and a success with
        // no queries, change nothing.
        viewModelScope.launch {
            searchRepo.fetchHotSearch().asFlowResource()
                .collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val list = resource.data?.queries
                            if (!list.isNullOrEmpty()) {
                                hotSearchList.value = list!!
                                resultState.postValue(1)
                                modelVersion = resource.data?.version
                                modelExtra = resource.data?.extra
                                EventHelper.trackEvent(
                                    action = Action.SearchRecommendKeyWordsShow,
                                    params = mapOf(
                                        "queryList" to if (list.isEmpty()) "" else list.joinToString(","),
                                        "modelVersion" to modelVersion,
                                        "modelExtras" to modelExtra
                                    ),
                                    urgent = true
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Stored entries are appended to whatever historyList already holds, and the idle state is
     * shown even when nothing was stored.
     */
    fun loadSearchHistory() {
        val json = historyStore.decodeString(historyKey)
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<List<MerchantBrand>>() {}.type
            val data = (GsonUtils.fromJson(json, type) as List<MerchantBrand>).toMutableList()
            historyList.addAll(data)
        }
        history.value = historyList
        showIdleState()
    }

    /**
     * Non-empty input only raises the loading flag; emptied input resets the query to "", cancels
     * both request jobs, clears suggestions and returns to the idle panel.
     */
    fun onInputChanged(input: CharSequence) {
        if (input.isNotEmpty()) {
            loadingState.postValue(true)
        } else {
            this.input = ""
            cancelJobIfActive(suggestionJob)
            cancelJobIfActive(searchJob)
            loadingState.postValue(false)
            suggestions.postValue(listOf())
            showIdleState()
        }
    }

    fun onHistoryMoreClick(position: Int) {
        EventHelper.trackEvent(
            action = Action.SearchHistoryMoreClick
        )
        trackHistoryShow(position, true)
    }

    /**
     * Navigation depends on args.searchResultAction: "backPage" posts the brand id and name for
     * the screen to return, "gotoPage" opens the brand's action URL, and any other value navigates
     * nowhere but is still tracked.
     */
    fun onItemClick(result: MerchantBrand, position: Int) {
        when (args.searchResultAction) {
            "backPage" -> {
                navigationEvent.postValue(
                    mapOf(
                        "brandId" to result.id,
                        "brandName" to result.displayName.orEmpty()
                    )
                )
            }
            "gotoPage" -> {
                viewModelScope.launch(Dispatchers.IO) {
                    deepLinkHandler.handleUrl(result.actionUrl)
                }
                if (args.enableHistory) {
                    selectedBrand = result
                }
            }
        }

        // An empty query means the click came from the history list, so a history click is tracked
        // without search model data.
        if (input.isNullOrEmpty()) {
            EventHelper.trackEvent(
                action = Action.SearchHistoryClick,
                params = mapOf(
                    "merchantBrandId" to result.id,
                    "merchantBrandIndex" to position.toString()
                ),
                urgent = true
            )
        } else {
            EventHelper.trackEvent(
                action = Action.SearchResultClick,
                params = mapOf(
                    "input" to input?.toString(),
                    "merchantBrandId" to result.id,
                    "merchantBrandIndex" to position.toString(),
                    "modelVersion" to modelExtras?.version,
                    "modelExtras" to modelExtras?.extra,
                    "productIndex" to "",
                    "productId" to ""
                ),
                urgent = true
            )
        }
    }

    fun trackProductClick(merchantBrand: MerchantBrand, sku: Sku, position: Int) {
        EventHelper.trackEvent(
            action = Action.SearchResultClick,
            params = mapOf(
                "input" to input?.toString(),
                "merchantBrandId" to merchantBrand.id,
                "merchantBrandIndex" to position.toString(),
                "modelVersion" to modelExtras?.version,
                "modelExtras" to modelExtras?.extra,
                "productIndex" to position.toString(),
                "productId" to sku.id.toString()
            ),
            urgent = true
        )
    }

    /**
     * Sends the ids of history entries up to the given row; for example with 5 entries, position 2
     * gives the first 3 ids, position 5 gives all 5, and position 6 or a negative one sends
     * nothing.
     */
    fun trackHistoryShow(position: Int, isNeedAll: Boolean = false) {
        val brands = history.value.orEmpty()
        if (brands.isEmpty() || position < 0 || position >= brands.size + 1) return

        val trackBrands = arrayListOf<MerchantBrand>()

        if (showAll) {
            val subList = brands.subList(0, minOf(position + 1, brands.size))
            trackBrands.addAll(subList)
        } else if (isNeedAll) {
            trackBrands.addAll(brands)
        } else {
            val subList = brands.subList(0, minOf(position + 1, brands.size))
            trackBrands.addAll(subList)
        }

        EventHelper.trackEvent(
            action = Action.SearchHistoryShow,
            params = mapOf(
                "merchantBrandList" to joinBrandIdList(trackBrands)
            ),
            urgent = true
        )
    }

    private fun joinBrandIdList(brandList: List<MerchantBrand>?): String {
        return brandList?.joinToString(",") { it.id } ?: ""
    }

    /**
     * Moves the brand to the front: an entry equal to it is removed first, so history holds no
     * duplicates as judged by MerchantBrand's equality.
     */
    fun addToHistory(result: MerchantBrand) {
        if (historyList.contains(result)) {
            historyList.remove(result)
        }
        historyList.add(0, result)
        // Keeps at most 50 entries by dropping the oldest from the end.
        while (historyList.size > 50) {
            historyList.removeAt(historyList.size - 1)
        }
        // history holds the same ArrayList as historyList, so observers see the very list later
        // calls change; every change is also written to storage.
        history.value = historyList
        saveHistory(historyList)
    }
}
