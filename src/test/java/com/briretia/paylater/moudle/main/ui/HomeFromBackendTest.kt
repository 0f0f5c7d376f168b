package com.briretia.paylater.moudle.main.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import app.storage3.MmkvManager
import com.briretia.commonbiz.widget.CampaignDialogFragment
import com.briretia.paylater.helper.popup.MmkvCampaignDisplayRecorder
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.moudle.deals.DealsActivity
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3Activity
import com.briretia.paylater.shownTexts
import com.briretia.paylater.texts
import com.briretia.paylater.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import java.time.Duration
import com.briretia.commonbiz.application.BaseApplication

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

    /** Native home feed: the feed shows the server's categories, followed and handpicked brands. */
    @Test
    fun homeShowsFeed() {
        val list = homeList()
        waitUntil { "Food & Drinks" in shownTexts(list) }
        assertTrue(shownTexts(list).toString(), shownTexts(list).containsAll(listOf("Electronics", "Following", "Pixel Gadgets", "Urban Threads")))
    }

    /** Home view built again (the fragment detached and attached) while its view model stays: the new list shows the feed. */
    @Test
    fun rebuiltHomeViewShowsFeed() {
        val home = FragmentManager.findFragment<NewHomeFragment>(homeList())
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        val list = home.requireView().findViewById<RecyclerView>(com.briretia.commonbiz.R.id.recyclerView)!!
        waitUntil { "Food & Drinks" in shownTexts(list) }
    }

    /** Campaign popups: on the main screen, once the guide and credit checks have passed, the server's floating campaign shows over the feed with its picture. */
    @Test
    fun campaignPopupShowsOverTheFeed() {
        // a device that has not shown it (the store is shared by the tests in one run)
        MmkvCampaignDisplayRecorder("u1").setDisplayCount("year-end-draw", 0L)
        val main = mainScreen()
        waitUntil { (main.supportFragmentManager.findFragmentByTag("CampaignDialogFragment") as? CampaignDialogFragment)?.dataBinding?.imageFirst?.drawable != null }
    }

    /** A blocked account's alert (A/B test Homepage_blocked_popup_display on Branch A), once closed, holds the queue: the campaign popup does not follow it. */
    @Test
    fun closedBlockedAlertHoldsTheCampaignPopup() {
        MmkvCampaignDisplayRecorder("u1").setDisplayCount("year-end-draw", 0L)
        val account = backend.section("account")
        account.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("credit").addProperty("status", "BLOCKED")
        account.getAsJsonObject("globalConfig").getAsJsonObject("abTest").addProperty("Homepage_blocked_popup_display", "Branch A")
        val main = mainScreen(account)
        fun alert() = main.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        waitUntil { texts(alert()).any { it.startsWith("This service isn't available") } }
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } // the campaigns come in
        alert().findViewById<View>(com.briretia.core.R.id.bt_confirm).performClick()
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertNull(main.supportFragmentManager.findFragmentByTag("CampaignDialogFragment"))
    }

    /** Merchant page from the feed: a followed brand's row opens that brand's page. */
    @Test
    fun followingRowOpensBrandPage() {
        RouterHere.attach()
        val list = mainScreen().findViewById<RecyclerView>(com.briretia.commonbiz.R.id.recyclerView)!!
        waitUntil { "Following" in shownTexts(list) && userRepo().isLoggedIn() }
        fun row(v: View): View? = if (v is TextView && v.text.toString() == "Kopi Corner") generateSequence(v as View) { it.parent as? View }.first { it.hasOnClickListeners() }
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        row(list)!!.performClick()
        val page = BackendHere.started(MerchantHomePageV3Activity::class.java)
        assertEquals("b1", page.getStringExtra("merchantBrandId"))
    }

    /** The feed's next page is asked for as the list shows, and its brands follow the first page's. */
    @Test
    fun nextPageFollowsTheFirst() {
        val list = homeList()
        waitUntil { "Trail & Tent" in shownTexts(list) }
        val brands = listOf("Glow Beauty Lab", "Green Basket", "Trail & Tent")
        assertEquals(brands, shownTexts(list).filter { it in brands })
    }

    /** The main screen as the app opens it for a logged-in user, with the server's global config. */
    private fun mainScreen(account: JsonObject = Backend.loadSeed(null).getAsJsonObject("account")): MainActivity {
        MmkvManager.getInstance().openMmkv("global_config").encode("GLOBAL_CONFIG", account.get("globalConfig").toString())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun userRepo() = (RuntimeEnvironment.getApplication() as BaseApplication).userRepo

    private fun homeList(): RecyclerView {
        val host = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val home = NewHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home.requireView().findViewById(com.briretia.commonbiz.R.id.recyclerView)!!
    }
}
