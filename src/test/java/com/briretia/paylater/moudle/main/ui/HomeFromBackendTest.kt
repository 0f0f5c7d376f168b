package com.briretia.paylater.moudle.main.ui

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import app.storage3.MmkvManager
import com.briretia.commonbiz.widget.CampaignDialogFragment
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.moudle.deals.DealsActivity
import com.briretia.paylater.shownTexts
import com.briretia.paylater.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class HomeFromBackendTest {
    private lateinit var backend: Backend

    @Before
    fun logIn() {
        backend = BackendHere.start()
        logInTo(backend)
    }

    @After
    fun stop() = BackendHere.stop(backend)

    /** E10 native home feed: the feed shows the server's categories, followed and handpicked brands. */
    @Test
    fun homeShowsFeed() {
        val list = homeList()
        waitUntil { "Food & Drinks" in shownTexts(list) }
        assertTrue(shownTexts(list).toString(), shownTexts(list).containsAll(listOf("Electronics", "Following", "Pixel Gadgets", "Urban Threads")))
    }

    /** Y28 campaign popups: on the main screen, once the guide and credit checks have passed, the server's floating campaign shows over the feed with its picture. */
    @Test
    fun campaignPopupShowsOverTheFeed() {
        MmkvManager.getInstance().openMmkv("global_config").encode("GLOBAL_CONFIG", Backend.loadSeed(null).getAsJsonObject("account").get("globalConfig").toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { (main.supportFragmentManager.findFragmentByTag("CampaignDialogFragment") as? CampaignDialogFragment)?.dataBinding?.imageFirst?.drawable != null }
    }

    /** E10: the feed's next page is asked for as the list shows, and its brands follow the first page's. */
    @Test
    fun nextPageFollowsTheFirst() {
        val list = homeList()
        waitUntil { "Trail & Tent" in shownTexts(list) }
        val brands = listOf("Glow Beauty Lab", "Green Basket", "Trail & Tent")
        assertEquals(brands, shownTexts(list).filter { it in brands })
    }

    private fun homeList(): RecyclerView {
        val host = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val home = NewHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home.requireView().findViewById(com.briretia.commonbiz.R.id.recyclerView)!!
    }
}
