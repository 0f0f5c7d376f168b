package paymentbase

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * The page a payment channel shows in PaymentWebViewActivity's container: it takes the back key
 * while it is shown and reloads on the activity's retry.
 */
abstract class ITask : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    abstract fun handleBackPress()

    abstract fun reload()
}
