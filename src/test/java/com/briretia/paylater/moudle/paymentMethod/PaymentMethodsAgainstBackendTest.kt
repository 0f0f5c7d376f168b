package com.briretia.paylater.moudle.paymentMethod

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.payment.binding.PaymentMethodListBinding
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.PaymentBindingInitReq
import com.briretia.commonbiz.network.PaymentBindingResultReq
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.shownTexts
import com.briretia.paylater.moudle.payment.onWorker
import com.briretia.paylater.moudle.payment.waitUntil
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.payment.R
import com.briretia.payment.bind.ui.BindBankAccountActivity
import com.briretia.paylater.R as PaylaterR
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivity
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo
import com.briretia.payment.v1.paymentMethod.ui.DeleteQueryActivity
import kotlinx.coroutines.flow.first
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The payment-method centre against the backend stand-in, logged in as u1 (a Visa card, the default, and a DBS account). */
@RunWith(AppHostRunner::class)
class PaymentMethodsAgainstBackendTest {

    private lateinit var backend: Backend

    @Before
    fun loggedIn() {
        RouterHere.attach()
        backend = BackendHere.start()
        logInTo(backend)
    }

    @After
    fun stop() = BackendHere.stop(backend)

    private fun methods(host: FragmentActivity): PaymentMethodsResp {
        var answer: Any? = null
        PaymentServiceRouter.getPaymentManagementCenter().getPaymentMethodInfoFromNetwork(host, "BNPL", "MANAGE", false) { _, _, resp -> answer = resp ?: "none" }
        waitUntil { answer != null }
        return answer as PaymentMethodsResp
    }

    private fun PaymentMethodsResp.names() = paymentAssets!!.map { "${it.paymentMethodType} ${it.last4} ${it.rank}" }

    /** Payment-method API: a bank account added through the binding (start, then its result once the bank's page is
     *  done) shows in the list; deleting the default card is answered SUCCESS and the list then holds the rest, the
     *  first of them the default. */
    @Test
    fun addedMethodShowsAndDeletedOneGoes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(listOf("USER_CARD 4242 1", "EDDA 6789 2"), methods(host).names())

        val binding = BindPaymentMethodRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
        val started = onWorker { binding.initPaymentMethodBinding(PaymentBindingInitReq(null, "EDDA", "OCBC", null)).first() }.data!!
        assertEquals("ACTION" to "EDDA", started.bindingStatus to started.actionForm!!.channel)
        val done = onWorker {
            binding.verifyPaymentBindingResult(PaymentBindingResultReq(started.referenceNo, "EDDA", false, started.actionForm!!, true)).first()
        }.data!!
        assertEquals("SUCCESS" to "OCBC Bank", done.bindingStatus to done.paymentAsset!!.bankName)

        var deleted: Pair<String?, String?>? = null
        PaymentServiceRouter.getPaymentManagementCenter().deletePaymentAsset(host, "pm-visa-4242", "USER_CARD", null) { code, msg -> deleted = code to msg }
        waitUntil { deleted != null }
        assertEquals("SUCCESS", deleted!!.first)
        assertEquals(listOf("EDDA 6789 1", "EDDA ${done.paymentAsset!!.last4} 2"), methods(host).names())
    }

    /** Link bank account: the form's bank sheet lists the server's banks; a bank picked there and an ID number saved
     *  open the bank's page, and back from it the account is among the user's methods. */
    @Test
    fun bankAccountLinkedOnTheForm() {
        val form = RouterHere.launch<BindBankAccountActivity>("/payment/bank_account")
        form.findViewById<View>(R.id.etBankName).findViewById<View>(R.id.edit).performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val banks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBanks)
        waitUntil { shownTexts(banks) == listOf("DBS Bank", "OCBC Bank", "UOB") }
        banks.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        form.findViewById<View>(PaylaterR.id.layout_bind_bank_account_form_part1).findViewById<EditText>(R.id.edit).setText("A123456789")
        form.findViewById<View>(PaylaterR.id.add_method_submit).performClick()
        waitUntil { form.supportFragmentManager.findFragmentByTag("BindBankAccountTransferPage") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val bankPage = RouterHere.nextStarted()
        shadowOf(form).receiveResult(bankPage, Activity.RESULT_CANCELED, null)
        waitUntil { methods(form).names().size == 3 }
        assertEquals("EDDA OCBC Bank", methods(form).paymentAssets!![2].let { "${it.paymentMethodType} ${it.bankName}" })
    }

    /** A bank account made primary, then removed: on its manage screen the switch sets it as the default; deleting
     *  it opens the bank's unlink page, and back from it the unlink page asks for the result until the account is gone. */
    @Test
    fun bankAccountMadePrimaryThenUnlinked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dbs = methods(host).paymentAssets!!.first { it.paymentMethodType == "EDDA" }
        val manage = RouterHere.launch<FragmentActivity>("/payment/operate_bank_account") { it.withSerializable("PaymentMethodAsset", dbs) }
        manage.findViewById<View>(R.id.rlSwitcherMask).performClick()
        waitUntil { manage.isFinishing }
        assertEquals(listOf("USER_CARD 4242 2", "EDDA 6789 1"), methods(host).names())

        var deleted: Pair<String?, String?>? = null
        PaymentServiceRouter.getPaymentManagementCenter().deletePaymentAsset(host, "pm-dbs-6789", "EDDA", dbs) { code, msg -> deleted = code to msg }
        val bankPage = RouterHere.nextStarted()
        shadowOf(host).receiveResult(bankPage, Activity.RESULT_OK, null)
        val unlink = Robolectric.buildActivity(DeleteQueryActivity::class.java, RouterHere.nextStarted()).setup().get()
        waitUntil { unlink.isFinishing }
        assertEquals("SUCCESS", deleted!!.first)
        assertEquals(listOf("USER_CARD 4242 1"), methods(host).names())
    }

    /** Payment-method list, as u2: the expired card (its status carries the server's suspendConfig) opens the server's
     *  popup instead of a manage screen; its Remove deletes the card, and the list read again shows the Mastercard alone. */
    @Test
    fun expiredCardRemovedFromTheList() {
        logInTo(backend, "u2")
        val list = RouterHere.launch<PaymentMethodListActivity>("/paymentV1/payment_method")
        val rows = (list.dataBinding as PaymentMethodListBinding).recyclerView
        waitUntil { "VISA •••• 0077" in shownTexts(rows) }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { list.window.decorView.findViewById<View>(R.id.bt_confirm)?.isShown == true }
        list.window.decorView.findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil { shownTexts(rows).let { "MASTERCARD •••• 5100" in it && "VISA •••• 0077" !in it } }
        assertEquals(listOf("USER_CARD 5100 1"), methods(list).names())
    }
}
