package barcode

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.PaymentCodeBinding
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.moudle.scan.PaymentCodeActivity
import com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class BarcodeSocketSourceTest {

    /** Pay-code WebSocket: the payment-code page opens the barcode socket on start; the unreachable backend shows as a network error. */
    @Test
    fun unreachableSocketIsANetworkError() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/path/payment/code").greenChannel().navigation(app)
        val activity = Robolectric.buildActivity(PaymentCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(activity)[PaymentCodeViewModel::class.java]
        // The socket is opened off the main thread: wait (bounded) for its failure.
        repeat(100) { if (viewModel.networkError.value != true) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(true, viewModel.networkError.value)
    }

    /** Show pay code: against the backend, the logged-in user's page gets a code of its own over the socket and shows it, masked. */
    @Test
    fun payCodeComesFromTheBackend() {
        val backend = BackendHere.start()
        try {
            logInTo(backend, "u2")
            val app = RuntimeEnvironment.getApplication()
            ARouter.getInstance().build("/path/payment/code").greenChannel().navigation(app)
            val activity = Robolectric.buildActivity(PaymentCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val viewModel = ViewModelProvider(activity)[PaymentCodeViewModel::class.java]
            val title = (activity.dataBinding as PaymentCodeBinding).titleText
            repeat(200) { if (title.text.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
            val code = viewModel.barcodeContent.value!!
            assertTrue(BackendHere.log(), BackendHere.log().contains("pay code $code for user u2"))
            assertEquals(code.take(4) + " **** ****", title.text.toString().substringBefore("  "))
        } finally {
            BackendHere.stop(backend)
        }
    }
}
