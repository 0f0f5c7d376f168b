package paymentbase

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.briretia.payment.channel.base.PaymentWebViewContract
import com.briretia.payment.channel.exception.PaymentInitSdkException
import payment.request.PaymentResult

/**
 * The launcher of the payment web page for one host: registered on the host's activity or
 * fragment when it is made (before the host starts), it opens PaymentWebViewActivity and hands
 * the page's result on under the host's id.
 */
class OfflineCallback(
    private val id: String,
    owner: LifecycleOwner,
    private val onResult: (String, PaymentResult) -> Unit
) {
    private val launcher: ActivityResultLauncher<Bundle>? = when (owner) {
        is ComponentActivity -> owner.registerForActivityResult(PaymentWebViewContract()) { onResult(id, it) }
        is Fragment -> owner.registerForActivityResult(PaymentWebViewContract()) { onResult(id, it) }
        else -> null
    }

    /**
     * Opens the page with these arguments (WebViewArgs.create). A host that is neither an
     * activity nor a fragment has no launcher: its payment fails.
     */
    fun deliver(args: Bundle) {
        val launcher = launcher
        if (launcher == null) {
            val channel = WebViewArgs.argsOf(args)
            onResult(id, PaymentResult.Failure(channel, PaymentInitSdkException("${channel.channel} has no launcher on owner [$id]")))
            return
        }
        launcher.launch(args)
    }
}
