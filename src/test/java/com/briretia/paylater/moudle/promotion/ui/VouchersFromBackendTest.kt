/*
 * Runs the voucher screens against the backend that the LoggedInBackend rule provides, so list
 * contents and their order come from server answers rather than from values set in the test.
 * waitUntil polls until the adapter holds the expected count, and only then does titles read the
 * rows. One test claims a campaign through MerchantRepo first; this must finish before the list
 * page opens for the claim to show up in the page's read.
 */
package com.briretia.paylater.moudle.promotion.ui

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VoucherHistoryBinding
import app.databinding.VoucherListBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryActivity
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivity
import com.briretia.paylater.shownTexts
import com.briretia.paylater.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class VouchersFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()

    /**
     * Maps each attached child, counted by childCount, to its voucherTitle text, so rows that are
     * not laid out are not included.
     */
    private fun titles(list: RecyclerView): List<String> {
        shownTexts(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.voucherTitle).text.toString() }
    }

    /** My vouchers: a campaign's vouchers, once claimed, lead the next read of the list, and a row's info opens the detail sheet of that voucher. */
    @Test
    fun claimedVouchersLeadTheList() {
        val merchantRepo = MerchantRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
        // first() takes the first emission of the claim flow, and runBlocking makes the claim
        // complete before the page is launched.
        assertEquals(true, runBlocking { merchantRepo.claimVoucher("k1").first() }.data!!.canClaim)
        val page = RouterHere.launch<MyVoucherActivity>("/path/vouchers")
        val list = (page.dataBinding as VoucherListBinding).recyclerView
        waitUntil { list.adapter!!.itemCount == 5 }
        val titles = titles(list)
        // The two claimed vouchers are compared as a set because only their place ahead of the
        // rest is checked, not their order between themselves; the other three must keep this
        // exact order.
        assertEquals(setOf("S$5 off at Kopi Corner", "10% off breakfast sets"), titles.take(2).toSet())
        assertEquals(listOf("S$3 off your next payment", "12% off any store", "S$8 off on weekends"), titles.drop(2))
        list.getChildAt(0).findViewById<android.view.View>(R.id.rlInfo).performClick()
        // The sheet appears asynchronously, so the test waits for its tag in the fragment manager
        // before reading its view.
        waitUntil { page.supportFragmentManager.findFragmentByTag("VoucherDetailDialogFragment") != null }
        val sheet = (page.supportFragmentManager.findFragmentByTag("VoucherDetailDialogFragment") as DialogFragment).requireView()
        assertTrue(titles[0] in shownTexts(sheet))
    }

    /** Voucher history: the used and the expired vouchers are listed, newest first. */
    @Test
    fun historyListsUsedAndExpired() {
        val page = RouterHere.launch<VoucherHistoryActivity>("/path/vouchers/history")
        val list = (page.dataBinding as VoucherHistoryBinding).recyclerView
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("S$20 off Pixel Gadgets", "S$10 off, first order"), titles(list))
    }
}
