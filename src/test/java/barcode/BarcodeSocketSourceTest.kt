package barcode

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.scan.PaymentCodeActivity
import com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class BarcodeSocketSourceTest {

    /** L9 pay-code WebSocket: the payment-code page opens the barcode socket on start; the unreachable backend shows as a network error. */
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
}
