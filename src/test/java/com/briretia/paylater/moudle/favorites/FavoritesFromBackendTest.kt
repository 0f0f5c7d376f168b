/*
 * Runs the favourites page against a logged-in backend rule. One unfollow is followed through the
 * row's label, an idle refresh layout and a fresh read that drops the brand.
 */
package com.briretia.paylater.moudle.favorites

import android.view.View
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.shownTexts
import com.briretia.paylater.waitUntil
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class FavoritesFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()

    /** Favourite merchants: the followed brands are listed; one unfollowed on its row is gone from the next read. */
    @Test
    fun unfollowedBrandLeavesTheNextRead() {
        val page = RouterHere.launch<FavoriteListActivity>("/path/FavoriteList")
        val list = page.favoriteBinding.recyclerView
        waitUntil { list.adapter!!.itemCount == 2 }
        // shownTexts gives each row's texts in order, so two rows give four entries: a name, then
        // its follow label.
        assertEquals(listOf("Kopi Corner", "Following", "Pixel Gadgets", "Following"), shownTexts(list))
        list.getChildAt(0).findViewById<View>(R.id.tvFollow).performClick()
        val refreshLayout = page.favoriteBinding.refreshLayout
        // autoRefresh below starts only from the None state, so the wait covers both the
        // relabelled row and an idle refresh layout.
        waitUntil { shownTexts(list)[1] == "Follow" && refreshLayout.state == RefreshState.None }
        refreshLayout.autoRefresh()
        // The unfollowed brand stays on screen as Follow until this fresh read drops it.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Pixel Gadgets", "Following"), shownTexts(list))
    }
}
