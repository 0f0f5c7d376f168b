/*
 * Marks a gift card and a party voucher as used through the styled web page and checks that the
 * server agrees. open routes with ARouter through greenChannel and builds the activity from the
 * Intent Robolectric recorded. It passes the transaction id and an ACTIVE status as JSON in the
 * extra. After the UI shows the used state, statusOf reads the voucher's detail back through
 * VoucherPartyRepo, so each test checks both the view and what the backend stored.
 */
package com.briretia.paylater.moudle.stylewebview

import android.os.Looper
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import backend.Backend
import com.briretia.commonbiz.R
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.VoucherDetail
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragment
import com.briretia.paylater.moudle.stylewebview.vocher.UsedRewardDialog
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyFragment
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyRepo
import com.briretia.paylater.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DigitalGoodsFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()
    private val backend get() = loggedIn.backend
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(style: String, transactionId: String): StyleWebViewActivity {
        ARouter.getInstance().build("/path/StyleWebViewActivity").withString("styleName", style).withString("initialUrl", "https://example.com/page")
            .withString("extra", """{"transactionId":"$transactionId","status":"ACTIVE"}""").greenChannel().navigation()
        // navigation() only records an Intent here, so it is taken from the shadow application and
        // built into a live activity.
        return Robolectric.buildActivity(StyleWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * data!! fails the test if the detail read returns no data.
     */
    private fun statusOf(transactionId: String) =
        runBlocking { VoucherPartyRepo((app as BaseApplication).apiFactory).voucherDetail(transactionId).first() }.data!!.status

    /** Gift cards web: a gift card marked used (confirmed in the popup) shows "used", and the server says so on the next read. */
    @Test
    fun giftCardMarkedUsedStaysUsed() {
        val page = open("giftCard", "gc1")
        val fragment = page.supportFragmentManager.findFragmentByTag("StyleWebViewActivity.Fragment") as GiftCardFragment
        // Tapping subtitleView asks for confirmation in a popup whose confirm button sits in the
        // window's decor view, not in the fragment's own views.
        fragment.dataBinding.subtitleView.performClick()
        waitUntil { page.window.decorView.findViewById<Button>(com.briretia.core.R.id.bt_confirm) != null }
        page.window.decorView.findViewById<Button>(com.briretia.core.R.id.bt_confirm).performClick()
        // Waits until the subtitle is both disabled and labelled used, the state a confirmed mark
        // ends in.
        waitUntil { !fragment.dataBinding.subtitleView.isEnabled && fragment.dataBinding.subtitleView.text == page.getString(R.string.voucher_tabbar_used) }
        assertEquals(VoucherDetail.VoucherStatus.USED, statusOf("gc1"))
    }

    /** Voucher party web: the voucher's status comes from the server; marked used in the dialog, the button turns off and the next read says USED. */
    @Test
    fun voucherMarkedUsedStaysUsed() {
        val page = open("voucher", "dg1")
        val fragment = page.supportFragmentManager.findFragmentByTag("StyleWebViewActivity.Fragment") as VoucherPartyFragment
        // The button's starting state follows the status the server returns, so the test waits
        // until it is enabled with the used label before tapping.
        waitUntil { fragment.dataBinding.btnUsed.isEnabled && fragment.dataBinding.btnUsed.text == page.getString(R.string.voucher_party_fragment_used) }
        fragment.dataBinding.btnUsed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its tag only after the looper has drained the fragment
        // transaction.
        val dialog = page.supportFragmentManager.findFragmentByTag("UsedRewardDialog") as UsedRewardDialog
        dialog.requireView().findViewById<Button>(R.id.btn_used).performClick()
        waitUntil { !fragment.dataBinding.btnUsed.isEnabled }
        // The status is read from the server, so a change made only in the UI would not satisfy
        // this check.
        assertEquals(VoucherDetail.VoucherStatus.USED, statusOf("dg1"))
    }
}
