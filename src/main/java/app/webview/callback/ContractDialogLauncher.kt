/*
 * Opens the contract browser dialog for a PDF URL built from the input, then hands the
 * serializable found in the dialog's result bundle back to the caller. The result travels through
 * the activity's fragment result API under one key.
 */
package app.webview.callback

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.widget.ContractBrowserDialogFragment
import java.io.Serializable

/**
 * @description: Fragment 回调
 */
class ContractDialogLauncher : PageCallback {

    override fun notifyPageResult( activity: FragmentActivity,any: Any, pageType: String?,onResult: ((Serializable?) -> Unit)?) {
        val url = ContractHandler.buildPdfUrl(any, pageType)
        // The listener is tied to the activity's lifecycle, so the result is only delivered while
        // the activity is at least started. Registering it again under the same key replaces the
        // earlier listener.
        activity.supportFragmentManager.setFragmentResultListener(
            "call_back_contract",
            activity
        ) { key: String, bundle: Bundle ->
            handleResult( onResult,key, bundle)
        }
        ContractBrowserDialogFragment.show(
            activity.supportFragmentManager,
            url
        )
    }


    companion object {
        private fun handleResult(
            onResult: ((Serializable?) -> Unit)?,
            key: String,
            result: Bundle,
        ) {
            // Other keys are ignored. A null onResult drops the result, and a bundle without the
            // entry passes null.
            when (key) {
                "call_back_contract" -> {
                    val callback = result.getSerializable("call_back_contract")
                    onResult?.invoke(callback)
                }
            }
        }
    }


}
