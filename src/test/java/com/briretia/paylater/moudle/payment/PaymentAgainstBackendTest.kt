package com.briretia.paylater.moudle.payment

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.databinding.CreatePaymentBinding
import app.network2.ApiFactory
import app.order.OrderFullyPaidData
import app.order.OrderNormalData
import backend.Backend
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.Order
import com.briretia.commonbiz.network.PaymentIntentReq
import com.briretia.commonbiz.network.PaymentIntentResultReq
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.deeplink.LinkType
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.paylater.moudle.main.data.BillsRepo
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.payment.confirm.ConfirmPageInfo
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivity
import com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel
import com.briretia.paylater.moudle.payment.overdue.ui.OverdueDetailActivity
import com.briretia.paylater.moudle.payment.result.NewPaymentSuccessActivity
import com.briretia.paylater.moudle.paymentService.PaymentRepoProvider
import com.briretia.paylater.moudle.scan.newScan.QrRepo
import com.briretia.paylater.weboffline.WebOfflineEntry
import dagger.hilt.android.EntryPointAccessors
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Idles the main looper until the condition holds (the app's requests answer on OkHttp's threads). */
internal fun waitUntil(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Runs a suspending call of the app on a worker thread while the main looper turns. */
internal fun <T> onWorker(block: suspend () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching { runBlocking { block() } } }
    waitUntil { result != null }
    return result!!.getOrThrow()
}

/** The payment screens and repositories against the backend stand-in, logged in as its user u1 (available credit 1329.40). */
@RunWith(AppHostRunner::class)
class PaymentAgainstBackendTest {

    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val apiFactory: ApiFactory get() = (app as BaseApplication).apiFactory
    private val paymentRepo get() = EntryPointAccessors.fromApplication(app, PaymentRepoProvider::class.java).paymentRepo

    @Before
    fun loggedIn() {
        RouterHere.attach()
        backend = BackendHere.start()
        logInTo(backend)
    }

    @After
    fun stop() = BackendHere.stop(backend)

    private fun typeAmountAndTapNext(amount: String): CreatePaymentActivity {
        val activity = RouterHere.launch<CreatePaymentActivity>("/path/bnpl/payment_create_page") { it.withString("merchantId", "m1") }
        val viewModel = ViewModelProvider(activity)[CreatePaymentViewModel::class.java]
        waitUntil { viewModel.paymentData.value?.status == Status.SUCCESS }
        val binding = activity.dataBinding as CreatePaymentBinding
        binding.amountInput.setText(amount)
        binding.submitButton.performClick()
        return activity
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { (it.findViewById(android.R.id.message) ?: it as? TextView)?.text?.toString() }

    /** Rule: an amount above the available credit gets the server's refusal, shown by the amount screen. */
    @Test
    fun amountAboveAvailableCreditIsRefused() {
        typeAmountAndTapNext("2000")
        waitUntil { toast() != null }
        assertEquals("The amount is above your available credit of MYR 1329.40.", toast())
    }

    /** Rule: an amount edited down to a lone "." is no amount, so Next turns off. */
    @Test
    fun amountEditedToLoneDotTurnsNextOff() {
        val activity = RouterHere.launch<CreatePaymentActivity>("/path/bnpl/payment_create_page") { it.withString("merchantId", "m1") }
        val viewModel = ViewModelProvider(activity)[CreatePaymentViewModel::class.java]
        waitUntil { viewModel.paymentData.value?.status == Status.SUCCESS }
        val binding = activity.dataBinding as CreatePaymentBinding
        binding.amountInput.setText("300.")
        waitUntil { binding.submitButton.isEnabled }
        binding.amountInput.text.delete(0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(".", binding.amountInput.text.toString())
        assertFalse(binding.submitButton.isEnabled)
    }

    /** Amount → checkout → bills: u2 (credit approved, MYR 1000 available) types an amount; Next makes the payment, the credit check
     *  passes and the checkout opens; its page's order call (a MethodCall, as the engine hands it on) places the order,
     *  which opens the success page and leads the bills list; the credit it took is gone, so more than what is left is refused. */
    @Test
    fun typedPaymentBecomesAnOrderInTheBills() {
        logInTo(backend, "u2")
        onWorker { WebOfflineEntry.provideUserRepo().fetchUserSync() }
        typeAmountAndTapNext("300")
        val opened = RouterHere.nextStarted()
        assertEquals(FlutterConfirmPaymentActivity::class.java.name, opened.component!!.className)
        val page = android.net.Uri.parse(opened.getStringExtra("route")).getQueryParameter("data")!!
        val paymentId = GsonUtils.fromJson(page, ConfirmPageInfo::class.java).paymentId

        val checkout = Robolectric.buildActivity(FlutterConfirmPaymentActivity::class.java, opened).setup().get()
        val data = mapOf("paymentId" to paymentId, "productId" to "BNPL_3", "atomePlusPoints" to 0,
            "aaclubPaymentInstrumentId" to "pm-u2-mc-5100", "paymentMethodType" to "USER_CARD")
        checkout.onMethodCall(MethodCall("paymentOrder", mapOf("data" to data)), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        })
        val success = RouterHere.nextStarted()
        val order = Robolectric.buildActivity(NewPaymentSuccessActivity::class.java, success).setup().get().order!!
        assertEquals("300.00", order.amountString)

        val bills = BillsViewModel(BillsRepo(apiFactory), WebOfflineEntry.provideUserRepo())
        bills.retryAction()
        waitUntil { bills.orders.value != null }
        val first = bills.orders.value!!.first() as OrderNormalData
        assertEquals(order.id to "Kopi Corner", first.orderID to first.name)
        assertTrue(first.price!!.endsWith("100.00"))

        val refused = onWorker { paymentRepo.createPayment(701.0, "MYR", "m1").asFlowResource().last() }
        assertEquals(Status.FAILED to "The amount is above your available credit of MYR 700.00.", refused.status to refused.message)
    }

    /** Start a BNPL payment: a pay-to-merchant link for the logged-in user fetches the user and opens the native amount
     *  screen for that merchant, which loads the merchant from the server. */
    @Test
    fun payToMerchantLinkOpensAmountScreen() {
        val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
        val answer = onWorker { handler.handlePaymentLink(DeepLinkInfo("PAY_TO_MERCHANT", "m1", "ENABLED"), false) }
        assertEquals(true to null, answer.first to answer.second)
        val started = RouterHere.nextStarted()
        assertEquals(CreatePaymentActivity::class.java.name to "m1", started.component!!.className to started.getStringExtra("merchantId"))
        val amountScreen = Robolectric.buildActivity(CreatePaymentActivity::class.java, started).setup().get()
        val viewModel = ViewModelProvider(amountScreen)[CreatePaymentViewModel::class.java]
        waitUntil { viewModel.paymentData.value?.status == Status.SUCCESS }
        assertEquals("Kopi Corner", viewModel.paymentData.value!!.data!!.name)
    }

    /** Scan to pay: a merchant's QR text answers the entry link that pays that merchant; an unknown code is refused as INVALID_FORMAT. */
    @Test
    fun scannedMerchantQrLeadsToItsPayment() {
        val repo = QrRepo(apiFactory)
        val link = onWorker { repo.checkQrPayment("https://qr.example/qr/QR-KOPI-001", null).first() }.data!!.redirectUrl!!
        val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
        assertTrue(handler.isLinkType(android.net.Uri.parse(link), LinkType.PAY_TO_MERCHANT))
        val refused = onWorker { repo.checkQrPayment("https://qr.example/qr/QR-NONE-000", null).asFlowResource().last() }
        assertEquals(Status.FAILED to "INVALID_FORMAT", refused.status to refused.code)
    }

    /** Repay (native side): u1's overdue bill (order 88342) is in the overdue info the overdue detail lists; paying
     *  the order's bills by card settles them: the result lists the order, the bills show it repaid and nothing is overdue. */
    @Test
    fun repayingAnOrderMarksItRepaid() {
        val overdue = onWorker { paymentRepo.fetchOverdueInfo().first() }.data!!
        val detail = RouterHere.launch<OverdueDetailActivity>("/path/payment/overdue/detail") { it.withSerializable("OverdueInfo", overdue) }
        assertEquals(listOf("88342") to "43.00", detail.adapter.data.map { it.orderId } to overdue.totalChargeString)
        val intent = onWorker { paymentRepo.fetchPaymentIntent(PaymentIntentReq("pm-visa-4242", "88342", null, "USER_CARD", "BNPL_REPAYMENT", null)).first() }
        assertEquals("SUCCESS" to 86.0, intent.data!!.status to intent.data!!.amount!!.toDouble())
        val result = onWorker { paymentRepo.fetchPaymentIntentResult(PaymentIntentResultReq(intent.data!!.paymentReferenceId!!)).first() }
        assertEquals("88342", result.data!!.orders!!.single().orderId)

        val bills = BillsViewModel(BillsRepo(apiFactory), WebOfflineEntry.provideUserRepo())
        bills.retryAction()
        waitUntil { bills.orders.value != null }
        assertTrue(bills.orders.value!!.any { it is OrderFullyPaidData && it.orderID == "88342" })
        assertEquals(emptyList<Any>(), onWorker { paymentRepo.fetchOverdueInfo().first() }.data!!.orders)
    }
}
