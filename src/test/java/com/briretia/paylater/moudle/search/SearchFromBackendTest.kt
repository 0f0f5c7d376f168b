package com.briretia.paylater.moudle.search

import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding.SearchBinding2
import backend.Backend
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.RouterHere.launch
import com.briretia.paylater.logInTo
import com.briretia.paylater.texts
import com.briretia.paylater.shownTexts
import com.briretia.commonbiz.R
import androidx.recyclerview.widget.RecyclerView
import com.briretia.paylater.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class SearchFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()
    private val backend get() = loggedIn.backend

    /** Types [keyword], waits for the suggestion the server gives for it (as a user sees it), then taps search. */
    private fun SearchBinding2.search(keyword: String, suggested: String) {
        searchInput.setText(keyword)
        waitUntil { suggested in texts(brandList) }
        searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Search: a typed prefix suggests the brand; a keyword shows the brands that match it; one that matches nothing shows the empty state instead of the list. */
    @Test
    fun matchesShowOrEmptyState() {
        val page = launch<SearchActivity>("/path/search")
        val binding = page.dataBinding as SearchBinding2
        binding.search("gad", "Pixel Gadgets")
        waitUntil { "Pixel Gadgets" in texts(binding.resultList) }
        assertEquals(View.GONE, binding.resultLayout.visibility)
        binding.search("zzz", "Search \"zzz\" stores")
        waitUntil { binding.resultLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.resultList.visibility)
    }

    /** The server's hot words show under the search bar, in their own list; a tapped one is searched. */
    @Test
    fun hotWordTappedIsSearched() {
        val page = launch<SearchActivity>("/path/search")
        val binding = page.dataBinding as SearchBinding2
        val hot = page.findViewById<RecyclerView>(R.id.rvHotSearchList)
        waitUntil { shownTexts(hot) == listOf("coffee", "earbuds", "skincare", "camping", "groceries") }
        hot.getChildAt(0).performClick()
        waitUntil { "Kopi Corner" in texts(binding.resultList) }
        assertEquals(View.GONE, binding.historyLayout.visibility)
    }

    /** Search history: a brand opened from the results is listed under the hot words when the search opens again. */
    @Test
    fun openedBrandIsInHistory() {
        val first = Robolectric.buildActivity(SearchActivity::class.java, RouterHere.open("/path/search")).setup()
        val binding = first.get().dataBinding as SearchBinding2
        binding.search("gadgets", "Pixel Gadgets")
        waitUntil { "Pixel Gadgets" in texts(binding.resultList) }
        binding.resultList.getChildAt(0).performClick()
        first.pause().resume()
        val again = launch<SearchActivity>("/path/search").dataBinding as SearchBinding2
        waitUntil { "Pixel Gadgets" in shownTexts(again.historyList) }
    }
}
