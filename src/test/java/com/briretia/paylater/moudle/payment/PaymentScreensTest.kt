/*
 * Robolectric tests that open payment screens by route path through RouterHere, drive their views
 * and check what is shown or which activity starts next. Each test stands alone. The @Before hook
 * attaches the router before any launch. Tests that show a dialog or start a screen through a
 * fragment transaction or a posted task idle the main looper before asserting.
 */
package com.briretia.paylater.moudle.payment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.AbstractAddCardBinding
import app.databinding.CreatePaymentBinding
import app.databinding.PaymentResultBinding2
import app.databinding.PaymentSummaryBinding
import app.databinding.RecyclerToolbarBaseBinding
import com.alibaba.android.arouter.facade.Postcard
import com.briretia.commonbiz.network.Order
import com.briretia.commonbiz.network.OverdueInfo
import com.briretia.commonbiz.network.OverdueOrder
import com.briretia.commonbiz.network.PaymentIntentResult
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.payment.confirm.InterestTipDialogFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.launch
import com.briretia.paylater.texts

@RunWith(AppHostRunner::class)
class PaymentScreensTest {

    /**
     * Runs before each test, so every launch below resolves its route path with the router already
     * attached.
     */
    @Before
    fun routeHere() = RouterHere.attach()

    /** Enter payment amount: typing shows the clear icon, which empties the field; the help icon opens the interest tip. */
    @Test
    fun createPaymentAmountAndInterestTip() {
        // The Postcard lambda adds the string extra merchantId "m1" to the routed intent before
        // the activity is launched.
        val activity = launch<com.briretia.paylater.moudle.payment.create.CreatePaymentActivity>("/path/bnpl/payment_create_page") { it.withString("merchantId", "m1") }
        val binding = activity.dataBinding as CreatePaymentBinding
        binding.amountInput.setText("12")
        // After "12" is typed, bankIcon acts as the clear icon: it must be visible, and clicking
        // it must leave amountInput as the empty string.
        assertEquals(View.VISIBLE, binding.bankIcon.visibility)
        binding.bankIcon.performClick()
        assertEquals("", binding.amountInput.text.toString())
        binding.helpIcon.performClick()
        // The tip dialog is added through the fragment manager, which commits on the main looper,
        // so the looper is idled before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("InterestTipDialogFragment") is InterestTipDialogFragment)
    }

    /** Credit-card landing: "add card" starts the card-binding screen through the binding service. */
    @Test
    fun landingAddCardOpensBinding() {
        val activity = launch<Activity>("/path/CreditCardLandingPageActivity") { it.withString("source", "BNPL") }
        (activity as com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity).let { (it.dataBinding as AbstractAddCardBinding).btnAddCard.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // The click may start the binding screen either for a result from the activity or plainly
        // from the application; the elvis reads the activity's request first and falls back to the
        // application's next started activity.
        val started = shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.briretia.payment.bind.ui.BindBankCardActivity", started.component?.className)
        assertEquals("ADD_CREDIT_CARD", started.getStringExtra("PageStatus"))
    }

    /** Payment success: an order paid with a first payment shows today's amount and the order id. */
    @Test
    fun successShowsTheOrder() {
        // Gson fills only the fields in the JSON; needFirstPayment true with payTodayAmount "RM
        // 10.00" is the case under test.
        val order = Gson().fromJson(
            """{"id":"o42","currency":"MYR","needFirstPayment":true,"payTodayAmount":"RM 10.00","merchant":{"name":"Shop"}}""",
            Order::class.java,
        )
        val activity = launch<Activity>("/path/payment/success") { it.withSerializable("order", order) }
        val binding = (activity as com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity).dataBinding as PaymentResultBinding2
        // dateText is the view expected to hold today's amount, "RM 10.00", when a first payment
        // is needed.
        assertEquals("RM 10.00", binding.dateText.text.toString())
        // The order id "o42" only has to appear somewhere among the texts collected from
        // footerLayout, not in one particular view.
        assertTrue(texts(binding.footerLayout).contains("o42"))
    }

    /** Overdue detail: the overdue orders handed in are listed. */
    @Test
    fun overdueDetailListsOrders() {
        // Two overdue orders with ids o1 and o2; the other constructor arguments are passed as
        // written, nulls included.
        val orders = listOf(OverdueOrder(null, "A", "1.00", 3, null, "o1"), OverdueOrder(null, "B", "2.00", 3, null, "o2"))
        val info = OverdueInfo("MYR", orders, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        val activity = launch<Activity>("/path/payment/overdue/detail") { it.withSerializable("OverdueInfo", info) }
        val binding = (activity as com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity).dataBinding as RecyclerToolbarBaseBinding
        // An itemCount of 2 means one row for each order handed in through the OverdueInfo extra.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
    }

    /** Branch: the result page opened without a payment result closes itself. */
    @Test
    fun overdueResultWithoutResultCloses() {
        // No paymentIntentResult extra is given, so the screen must already be finishing when
        // launch returns.
        assertTrue(launch<Activity>("/path/payment/overdue/result").isFinishing)
    }

    /** Overdue payment result: a card payment shows its last digits; OK opens the bills tab of the main screen. */
    @Test
    fun overdueResultShowsCardAndGoesToBills() {
        // The result is a SUCCESS of type OVERDUE paid with a USER_CARD whose last4 is 4242;
        // updateTime 0 and an empty extra object fill the remaining fields.
        val result = Gson().fromJson(
            """{"updateTime":0,"amount":12.5,"amountString":"12.50","currency":"MYR","status":"SUCCESS","type":"OVERDUE",
               "paymentMethod":{"type":"USER_CARD","card":{"last4":"4242"}},"extra":{}}""",
            PaymentIntentResult::class.java,
        )
        val activity = launch<Activity>("/path/payment/overdue/result") { it.withSerializable("paymentIntentResult", result) }
        val binding = (activity as com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity).dataBinding as PaymentSummaryBinding
        // The card shows masked: "**** " followed by the last four digits, so 4242 becomes "****
        // 4242".
        assertEquals("**** 4242", binding.tvCardNum.text.toString())
        binding.btnConfirm.performClick()
        // The main screen is read from the application's started activities, and its tab extra
        // must be "bills".
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("bills", next.getStringExtra("tab"))
    }
}
