/*
 * Loads the deals screen as a logged-in user through the LoggedInBackend rule and checks each
 * tab's grid against the server's deals.
 */
package com.briretia.paylater.moudle.deals

import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.shownTexts
import com.briretia.paylater.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class DealsActivityTest {
    @get:Rule
    val loggedIn = LoggedInBackend()

    /** Deals list: the first tab's grid shows the server's Atome deals; the second tab, once chosen, its merchant deals. */
    @Test
    fun eachTabShowsItsDeals() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        // Finds the DealsFragment whose deal_type argument matches and returns the texts its list
        // shows. The result is empty while that fragment is absent, so waitUntil keeps polling.
        fun shown(type: String) = activity.supportFragmentManager.fragments.filterIsInstance<DealsFragment>()
            .firstOrNull { it.arguments?.getString("deal_type") == type }?.let { shownTexts(it.dataBinding.rvDeals) }.orEmpty()
        waitUntil { shown("ATOME_DEAL").containsAll(listOf("1-for-1 kopi every Friday", "S$20 off phones this week")) }
        // Switching the pager to the second page brings up the merchant tab, whose fragment then
        // loads its deals.
        activity.binding.viewPager.currentItem = 1
        waitUntil { shown("MERCHANT_DEAL").containsAll(listOf("Urban Threads year-end sale: up to 50% off", "Trail & Tent: 15% off backpacks")) }
    }
}
