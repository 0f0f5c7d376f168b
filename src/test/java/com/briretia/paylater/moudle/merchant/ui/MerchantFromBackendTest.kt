package com.briretia.paylater.moudle.merchant.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.briretia.commonbiz.R
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere.launch
import com.briretia.paylater.moudle.favorites.FavoriteRepo
import com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel
import com.briretia.paylater.moudle.promotion.data.PromotionRepo
import com.briretia.paylater.texts
import com.briretia.paylater.shownTexts
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.briretia.paylater.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class MerchantFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()
    private val backend get() = loggedIn.backend
    private val api get() = (RuntimeEnvironment.getApplication() as BaseApplication).apiFactory

    /** Merchant page: the brand's page shows its name and first outlet; a follow and a voucher claim made there show in the next reads of the favourites and the vouchers. */
    @Test
    fun merchantPageFollowAndClaimShowInNextReads() {
        val page = launch<MerchantHomePageV3Activity>("/path/NewMerchantHomePageActivity") { it.withString("merchantBrandId", "b6") }
        waitUntil { "Trail & Tent Bukit Timah" in texts(page.window.decorView) }
        assertTrue("Trail & Tent" in texts(page.window.decorView))
        page.window.decorView.findViewById<View>(R.id.tv_follow).performClick()
        waitUntil { runBlocking { FavoriteRepo(api).fetchFavoriteList().first() }.data!!.any { it?.id == "b6" } }
        ViewModelProvider(page)[MerchantHomePageV2ViewModel::class.java].observeCampaign("k3").observeForever { }
        waitUntil { runBlocking { PromotionRepo(api).voucherList(0, 20).first() }.data!!.any { it?.displayName == "15% off Trail & Tent" } }
    }

    /** Category merchants: the category's brands show, and only those. */
    @Test
    fun categoryPageListsItsBrands() {
        val page = launch<OpsCategoryActivity>("/path/merchant/category") { it.withString("categoryId", "c1").withString("title", "Food & Drinks") }
        waitUntil { "Green Basket" in texts(page.window.decorView) }
        assertTrue("Kopi Corner" in texts(page.window.decorView))
        assertTrue("Pixel Gadgets" !in texts(page.window.decorView))
    }

    /** Offline outlets, opened from the merchant page's in-store row: the brand's outlets show. */
    @Test
    fun inStoreRowOpensTheBrandsOutlets() {
        val merchant = launch<MerchantHomePageV3Activity>("/path/NewMerchantHomePageActivity") { it.withString("merchantBrandId", "b1") }
        waitUntil { merchant.headerDataBinding.contentLayout.visibility == View.VISIBLE }
        merchant.headerDataBinding.contentLayout.performClick()
        val page = Robolectric.buildActivity(OfflineOutletsActivity::class.java, RouterHere.nextStarted()).setup().get()
        waitUntil { shownTexts(page.window.decorView).containsAll(listOf("Kopi Corner Tiong Bahru", "Kopi Corner Raffles Place")) }
    }

    /** Visited merchants: the visits show, with their categories' names; clearing them (the toolbar's action, then confirm) leaves the next read empty. */
    @Test
    fun visitHistoryShowsAndClears() {
        val page = launch<VisitHistoryActivity>("/path/merchant/visit_history")
        waitUntil { shownTexts(page.window.decorView).containsAll(listOf("Kopi Corner", "Urban Threads", "Food & Drinks")) }
        page.window.decorView.findViewById<View>(R.id.caction).performClick()
        waitUntil { page.window.decorView.findViewById<View>(R.id.bt_confirm) != null }
        page.window.decorView.findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil { runBlocking { MerchantRepo(api).fetchVisitHistory().first() }.data!!.isEmpty() }
    }

    /** Merchant SKU tab: a brand with products shows them in its SKU tab. */
    @Test
    fun skuTabListsTheBrandsProducts() {
        val page = launch<MerchantHomePageV3Activity>("/path/NewMerchantHomePageActivity") { it.withString("merchantBrandId", "b4") }
        waitUntil { shownTexts(page.window.decorView).containsAll(listOf("Wireless Earbuds Pro", "65W USB-C Charger")) }
    }
}
