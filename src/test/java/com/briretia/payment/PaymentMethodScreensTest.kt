package com.briretia.payment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.network.QueryDeleteBankAccountResp
import com.briretia.moudle.credit.ui.AACField
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.payment.bind.ui.BindBankCardActivity
import com.briretia.payment.bind.ui.BindDebitCardActivity
import com.briretia.payment.bind.ui.DebitCardDescDialogFragment
import com.briretia.payment.v1.bind.ui.LinkBankTransitionPage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PaymentMethodScreensTest {

    @Before
    fun routeHere() = RouterHere.attach()

    /** Opens [path] the way PaymentInterceptor hands it on (its rewrite reaches the table directly). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(path: String, extras: (Postcard) -> Unit = {}): T {
        ARouter.getInstance().build(path).also(extras).greenChannel().navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun <T : View> find(view: View, type: Class<T>): List<T> = (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    private fun texts(activity: Activity) = find(activity.window.decorView, TextView::class.java).map { it.text.toString() }

    private val schemes = """"supportedSchemes":[{"displayName":"Bank A","supportedBrand":"BA"},{"displayName":"Bank B","supportedBrand":"BB"}]"""

    /** Add card (v1): the form shows the authorisation-charge tip, and a caller's isSetAsDefault=false leaves "set as primary" switchable. */
    @Test
    fun cardFormTipAndPrimarySwitch() {
        val activity = start<Activity>("/paymentV1/card") { it.withBoolean("isSetAsDefault", false) }
        assertTrue(texts(activity).contains(activity.getString(com.briretia.payment.v1.R.string.an_authorization_charge_one_dollar)))
        assertTrue(find(activity.window.decorView, SwitchCompat::class.java).single().isEnabled)
    }

    /** Add card (v1) with the progress header: a title given to the header shows, and a blank one hides the title. */
    @Test
    fun progressHeaderShowsItsTitle() {
        val header = find(start<Activity>("/paymentV1/card") { it.withBoolean("showProgressBar", true) }.window.decorView,
            com.briretia.core.view.ImproveInfoProgressIndicatorToolbar::class.java).single()
        header.setToolbarTitle("Add card")
        assertEquals(View.VISIBLE, find(header, TextView::class.java).single { it.text.toString() == "Add card" }.visibility)
        header.setToolbarTitle(" ")
        assertEquals(View.GONE, find(header, TextView::class.java).single { it.text.toString() == "Add card" }.visibility)
    }

    /** Link bank account (v1): the banks of the method config handed in are listed. */
    @Test
    fun bankAccountListsConfiguredBanks() {
        val info = Gson().fromJson("""{"paymentMethodType":"EDDA","bindable":true,$schemes}""", PaymentMethodConfigInfo::class.java)
        val activity = start<Activity>("/paymentV1/bank_account") { it.withSerializable("paymentMethodConfigInfo", info) }
        assertEquals(2, find(activity.window.decorView, RecyclerView::class.java).first { it.adapter != null }.adapter!!.itemCount)
    }

    /** Add debit card: "how to identify" opens the debit-card description sheet. */
    @Test
    fun debitCardHelpOpensDescription() {
        val activity = start<BindDebitCardActivity>("/payment/debit_card")
        activity.layoutDataBinding.tipsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DebitCardDescDialogFragment") is DebitCardDescDialogFragment)
    }

    /** Add card: turned before an expiry is typed, the form comes back with the expiry field empty. */
    @Test
    fun cardFormTurnedKeepsExpiryEmpty() {
        ARouter.getInstance().build("/payment/card").greenChannel().navigation()
        val card = Robolectric.buildActivity(BindBankCardActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        card.recreate()
        assertEquals("", card.get().findViewById<AACField>(R.id.expiryField).getText())
    }

    /** Add card (v1): turned before an expiry is typed, the form comes back with the expiry field empty. */
    @Test
    fun cardFormV1TurnedKeepsExpiryEmpty() {
        ARouter.getInstance().build("/paymentV1/card").greenChannel().navigation()
        val card = Robolectric.buildActivity(com.briretia.payment.v1.bind.ui.BindBankCardActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        card.recreate()
        assertEquals("", card.get().findViewById<AACField>(R.id.et_valid_date).getText())
    }

    /** Card-linked success: "scan QR code" opens the main screen (From=Congratulations) and closes this page. */
    @Test
    fun congratulationsScanGoesToMain() {
        val activity = start<Activity>("/payment/congratulations")
        ((activity as com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity).dataBinding as app.databinding.ScanQrCodeBinding).btnScanQrCode.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("Congratulations", next.getStringExtra("From"))
        assertTrue(activity.isFinishing)
    }

    /** Pick FPX bank: the ONLINE_BANKING banks are listed, and picking one hands it back with RESULT_OK. */
    @Test
    fun fpxBankPickedIsReturned() {
        val methods = Gson().fromJson(
            """{"paymentConfig":{"supportedPaymentMethodTypes":[],"paymentMethodInfo":[{"paymentMethodType":"ONLINE_BANKING","bindable":true,$schemes}]}}""",
            PaymentMethodsResp::class.java,
        )
        val activity = start<Activity>("/paymentV1/select_fpx") { it.withSerializable("PAYMENT_METHOD_LIST", methods) }
        val list = find(activity.window.decorView, RecyclerView::class.java).first { it.adapter != null }
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** Payment-method list (the built copy at /payment/payment_method; the v1 copy stays out): in a MULTI country "add" opens the bank-account page with the list's page status and order. */
    @Test
    fun methodListAddOpensBankAccount() {
        val activity = start<Activity>("/payment/payment_method") { it.withString("PageStatus", "PAYMENT").withString("orderID", "o5") }
        assertTrue(texts(activity).contains(activity.getString(R.string.payment_method_add_bank_account)))
        find(activity.window.decorView, android.widget.Button::class.java)
            .first { it.text.toString() == activity.getString(R.string.payment_method_add_bank_account) }.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.briretia.payment.bind.ui.BindBankAccountActivity", next.component?.className)
        assertEquals("PAYMENT", next.getStringExtra("PageStatus"))
        assertEquals("o5", next.getStringExtra("orderID"))
    }

    /** Manage card (built copy at /payment/operate_card): the card handed in shows its last digits and expiry. */
    @Test
    fun manageCardShowsTheCard() {
        val card = Gson().fromJson("""{"paymentMethodType":"USER_CARD","last4":"4242","expMonth":3,"expYear":2030,"brand":"VISA"}""", PaymentAsset::class.java)
        val texts = texts(start<Activity>("/payment/operate_card") { it.withSerializable("PaymentMethodAsset", card) })
        assertTrue(texts.contains("4242"))
        assertTrue(texts.contains(":03-2030"))
    }

    /** Manage bank account (built copy at /payment/operate_bank_account): the account handed in shows its bank and masked number. */
    @Test
    fun manageBankAccountShowsTheAccount() {
        val account = Gson().fromJson("""{"paymentMethodType":"EDDA","last4":"6789","displayName":"Bank A"}""", PaymentAsset::class.java)
        val texts = texts(start<Activity>("/payment/operate_bank_account") { it.withSerializable("PaymentMethodAsset", account) })
        assertTrue(texts.contains("Bank A"))
        assertTrue(texts.contains("**** 6789"))
    }

    /** Branch: an account with an end date shows the end-date row. */
    @Test
    fun manageBankAccountShowsItsEndDate() {
        val account = Gson().fromJson("""{"paymentMethodType":"EDDA","last4":"6789","displayName":"Bank A","expDate":1900000000000}""", PaymentAsset::class.java)
        val activity = start<Activity>("/payment/operate_bank_account") { it.withSerializable("PaymentMethodAsset", account) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.endDate).visibility)
        assertTrue(activity.findViewById<TextView>(R.id.endDate).text.contains("2030"))
    }

    /** Branch: a method list without ONLINE_BANKING gives no banks to pick. */
    @Test
    fun fpxWithoutOnlineBankingListsNothing() {
        val methods = Gson().fromJson(
            """{"paymentConfig":{"supportedPaymentMethodTypes":[],"paymentMethodInfo":[{"paymentMethodType":"EDDA","bindable":true,$schemes}]}}""",
            PaymentMethodsResp::class.java,
        )
        val activity = start<Activity>("/paymentV1/select_fpx") { it.withSerializable("PAYMENT_METHOD_LIST", methods) }
        assertEquals(0, find(activity.window.decorView, RecyclerView::class.java).first { it.adapter != null }.adapter!!.itemCount)
    }

    /** Confirm deleting method: with the delete query handed in, the unlink transition page shows. */
    @Test
    fun deleteQueryShowsUnlinkTransition() {
        val resp = QueryDeleteBankAccountResp("ref1", "EDDA", null, null, null)
        val activity = start<androidx.fragment.app.FragmentActivity>("/paymentV1/QueryDeleteActivity") { it.withSerializable("QueryDeleteResult", resp) }
        val page = activity.supportFragmentManager.findFragmentByTag(LinkBankTransitionPage::class.java.name)!!
        assertEquals("unlink_account", page.requireArguments().getString("type.page"))
    }

    /** Choose the method type to add (as the payment-method dialog opens it): the add rows of the handed-in list show under its title, and the card row opens the add-card page and closes this one. */
    @Test
    fun multiMethodTypeAddCardOpensCardPage() {
        val methods = Gson().fromJson(
            """{"switchResult":"SUCCESS","paymentConfig":{"supportedPaymentMethodTypes":[],"paymentMethodInfo":[{"paymentMethodType":"USER_CARD","bindable":true,"usable":true},{"paymentMethodType":"EDDA","bindable":true,"usable":true}]}}""",
            PaymentMethodsResp::class.java,
        )
        val activity = start<Activity>("/paymentV1/multi_payment_method_type") {
            it.withSerializable("PAYMENT_METHOD_LIST", methods).withBoolean("needIgnoreNotAssets", true).withString("multi_payment_method_type_title", "Add one")
        }
        assertTrue(texts(activity).contains("Add one"))
        val list = find(activity.window.decorView, RecyclerView::class.java).single()
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.briretia.payment.bind.ui.BindBankCardActivity", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
