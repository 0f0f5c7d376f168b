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
import com.briretia.commonbiz.network.ConfirmOrderRequest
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
import com.briretia.paylater.moudle.payment.confirm.ConfirmOrderPaymentResult
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivity
import com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel
import com.briretia.paylater.moudle.paymentService.PaymentRepoProvider
import com.briretia.paylater.moudle.scan.newScan.QrRepo
import com.briretia.paylater.weboffline.WebOfflineEntry
import dagger.hilt.android.EntryPointAccessors
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** S3 rule: an amount above the available credit gets the server's refusal, shown by the amount screen. */
    @Test
    fun amountAboveAvailableCreditIsRefused() {
        typeAmountAndTapNext("2000")
        waitUntil { toast() != null }
        assertEquals("The amount is above your available credit of MYR 1329.40.", toast())
    }

    /** S3 → S4 → bills: a typed amount becomes a payment, the checkout's order request places its order, which leads the
     *  bills list; the credit it took is gone, so the next payment above what is left is refused. */
    @Test
    fun typedPaymentBecomesAnOrderInTheBills() {
        val amountScreen = typeAmountAndTapNext("300")
        waitUntil { amountScreen.paymentIntentHelper.deepLinkId != null }
        val paymentId = amountScreen.paymentIntentHelper.deepLinkId!!

        val checkout = Robolectric.buildActivity(FlutterConfirmPaymentActivity::class.java, RouterHere.open("/path/payment/confirm_page")).setup().get()
        var answer: ConfirmOrderPaymentResult? = null
        checkout.startConfirmOrder(ConfirmOrderRequest(paymentId, "BNPL_3", null, 0, "pm-visa-4242", "USER_CARD", null, null)) { answer = it }
        waitUntil { answer != null }
        assertEquals("SUCCESS", answer!!.code)
        val order = shadowOf(app).nextStartedActivity.getSerializableExtra("order") as Order
        assertEquals("300.00", order.amountString)

        val bills = BillsViewModel(BillsRepo(apiFactory), WebOfflineEntry.provideUserRepo())
        bills.retryAction()
        waitUntil { bills.orders.value != null }
        val first = bills.orders.value!!.first() as OrderNormalData
        assertEquals(order.id to "Kopi Corner", first.orderID to first.name)
        assertTrue(first.price!!.endsWith("100.00"))

        val refused = onWorker { paymentRepo.createPayment(1100.0, "MYR", "m1").asFlowResource().last() }
        assertEquals(Status.FAILED to "The amount is above your available credit of MYR 1029.40.", refused.status to refused.message)
    }

    /** Y34 start a BNPL payment: a pay-to-merchant link for the logged-in user fetches the user and opens the native amount
     *  screen (S3) for that merchant, which loads the merchant from the server. */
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

    /** S11 scan to pay: a merchant's QR text answers the entry link that pays that merchant; an unknown code is refused as INVALID_FORMAT. */
    @Test
    fun scannedMerchantQrLeadsToItsPayment() {
        val repo = QrRepo(apiFactory)
        val link = onWorker { repo.checkQrPayment("https://qr.example/qr/QR-KOPI-001", null).first() }.data!!.redirectUrl!!
        val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
        assertTrue(handler.isLinkType(android.net.Uri.parse(link), LinkType.PAY_TO_MERCHANT))
        val refused = onWorker { repo.checkQrPayment("https://qr.example/qr/QR-NONE-000", null).asFlowResource().last() }
        assertEquals(Status.FAILED to "INVALID_FORMAT", refused.status to refused.code)
    }

    /** S7 repay (native side): paying an order's bills by card settles them; the result lists the order and the bills show it repaid. */
    @Test
    fun repayingAnOrderMarksItRepaid() {
        val intent = onWorker { paymentRepo.fetchPaymentIntent(PaymentIntentReq("pm-visa-4242", "88342", null, "USER_CARD", "BNPL_REPAYMENT", null)).first() }
        assertEquals("SUCCESS" to 86.0, intent.data!!.status to intent.data!!.amount!!.toDouble())
        val result = onWorker { paymentRepo.fetchPaymentIntentResult(PaymentIntentResultReq(intent.data!!.paymentReferenceId!!)).first() }
        assertEquals("88342", result.data!!.orders!!.single().orderId)

        val bills = BillsViewModel(BillsRepo(apiFactory), WebOfflineEntry.provideUserRepo())
        bills.retryAction()
        waitUntil { bills.orders.value != null }
        assertTrue(bills.orders.value!!.any { it is OrderFullyPaidData && it.orderID == "88342" })
    }
}
