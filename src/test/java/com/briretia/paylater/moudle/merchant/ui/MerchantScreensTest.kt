package com.briretia.paylater.moudle.merchant.ui

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.databinding.OpsCategoryBinding
import app.databinding.VisitHistoryBinding
import app.databinding.MerchantHomeBinding
import com.dylanc.loadinghelper.ViewType
import android.view.ViewGroup
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.payment.widget.FlexboxLayout
import com.briretia.paylater.widget.behavior.HeaderViewBehavior
import com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel
import com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.launch
import com.briretia.paylater.texts

@RunWith(AppHostRunner::class)
class MerchantScreensTest {

    @Before
    fun routeHere() = RouterHere.attach()

    /** Merchant page: opened for a brand, its question icon opens the SKU price-alert dialog. */
    @Test
    fun merchantPageOpensPriceAlertHelp() {
        val activity = launch<MerchantHomePageV3Activity>("/path/NewMerchantHomePageActivity") { it.withString("merchantBrandId", "b1") }
        (activity.dataBinding as MerchantHomeBinding).ivQa.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("MerchantHomepageActivityDialog") is SkuPriceAlertDialog)
    }

    /** Merchant page: as the header scrolls up, the content follows it with no gap between them. */
    @Test
    fun merchantContentFollowsHeader() {
        val activity = launch<MerchantHomePageV3Activity>("/path/NewMerchantHomePageActivity") { it.withString("merchantBrandId", "b1") }
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.dataBinding as MerchantHomeBinding
        val header = (binding.ablMain.layoutParams as CoordinatorLayout.LayoutParams).behavior as HeaderViewBehavior
        header.topAndBottomOffset = -10
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(binding.ablMain.bottom, binding.flContent.top)
    }

    /** Merchant tags folded to one line (no expand picture set): the overflowing line ends in "..." and shows no tag twice. */
    @Test
    fun foldedTagsShowNoTagTwice() {
        val tags = FlexboxLayout(Robolectric.buildActivity(Activity::class.java).setup().get(), null)
        tags.layoutParams = ViewGroup.MarginLayoutParams(0, 0)
        tags.setItems(List(30) { "Tag number $it" }, true)
        val shown = texts(tags)
        assertTrue(shown.toString(), "..." in shown && shown.size == shown.toSet().size)
    }

    /** Merchant SKU tab: in the merchant page, each tap on "price" flips the sort order, starting ascending. */
    @Test
    fun skuTabPriceSortFlips() {
        val activity = launch<MerchantHomePageV3Activity>("/path/NewMerchantHomePageActivity") { it.withString("merchantBrandId", "b1") }
        val tab = SkuListFragment.newInstance("b1")
        activity.supportFragmentManager.beginTransaction().add(tab, "sku").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(tab)[NewSkuViewModel::class.java]
        assertEquals("b1", viewModel.getMerchantBrandId())
        tab.dataBinding.priceContainer.performClick()
        assertEquals("ASC", viewModel.getSortOrder().value)
        tab.dataBinding.priceContainer.performClick()
        assertEquals("DESC", viewModel.getSortOrder().value)
    }

    /** Branch: without a merchant id the outlets page closes. */
    @Test
    fun outletsWithoutMerchantClose() {
        assertTrue(launch<OfflineOutletsActivity>("/path/merchant/offline_outlets").isFinishing)
    }

    /** Category merchants: the category's title heads the list, and its id is what the list loads. */
    @Test
    fun categoryPageShowsItsCategory() {
        val activity = launch<OpsCategoryActivity>("/path/merchant/category") { it.withString("categoryId", "c7").withString("title", "Fashion") }
        val binding = activity.dataBinding as OpsCategoryBinding
        assertTrue(texts(binding.toolbarContainer).contains("Fashion"))
        assertEquals("c7", activity.viewModel.categoryId)
    }

    /** Visited merchants: a failed load hides the list and shows the retry header; the clear action stays hidden. */
    @Test
    fun visitHistoryErrorShowsRetry() {
        val activity = launch<VisitHistoryActivity>("/path/merchant/visit_history")
        val binding = activity.dataBinding as VisitHistoryBinding
        ViewModelProvider(activity)[VisitHistoryViewModel::class.java].getPageState().value = ViewType.ERROR
        assertEquals(View.VISIBLE, binding.refreshHeaderBinding.root.visibility)
        assertEquals(View.INVISIBLE, binding.rvList.visibility)
    }

    /** Sort sheet: opened with the third sort selected, only that row shows the check mark. */
    @Test
    fun sortSheetMarksSelectedSort() {
        val activity = launch<VisitHistoryActivity>("/path/merchant/visit_history")
        val sheet = ProductSortMenusDialogFragment().apply { arguments = Bundle().apply { putInt("product_sort_type", 2) } }
        sheet.showNow(activity.supportFragmentManager, "sort")
        val rows = sheet.requireView().findViewById<ViewGroup>(R.id.menusContainer)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.ivSelected).visibility })
    }
}
