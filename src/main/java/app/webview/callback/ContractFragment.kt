/*
 * A headless fragment that opens the contract web view activity through the router and forwards
 * the activity's returned serializable to a callback. notifyPageResult must run first: it stores
 * the URL and callback in fields and then adds the fragment. The fragment's onCreate reads those
 * fields. When the result arrives, the fragment removes itself.
 */
package app.webview.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import java.io.Serializable
import timber.log.Timber

/**
 * @description: 不可见fragment 监听回调
 */
class ContractFragment : Fragment(), PageCallback {

    private var contractUrl: String? = null

    private var onResult: ((Serializable?) -> Unit)? = null


    /**
     * Removal is skipped when the activity is gone, finishing, or has already saved its state. Any
     * exception from the transaction is swallowed by runCatching.
     */
    private fun removeFragment(fragment: Fragment) {
        runCatching {
            activity?.takeIf { !it.isFinishing }?.let {
                // 状态已保存后不再提交移除事务
                if (activity?.supportFragmentManager?.isStateSaved == true) {
                    return
                }
                activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(fragment)
                    ?.commit()
            }
        }
    }

    override fun notifyPageResult(
        activity: FragmentActivity,
        any: Any,
        pageType: String?,
        onResult: ((Serializable?) -> Unit)?
    ) {
        this.contractUrl = ContractHandler.buildPdfUrl(any, pageType)
        this.onResult = onResult
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.supportFragmentManager.beginTransaction().add(this, "StylePageDisplay").commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires it before the
        // fragment is started.
        val requestPermissions =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val callback = result.data?.getSerializableExtra("call_back_contract")
                onResult?.invoke(callback)
                removeFragment(this)
            }
        // The URL and callback are never saved to state. After recreation the URL is null and
        // nothing is launched.
        val url = contractUrl
        if (!url.isNullOrBlank()) {
            val postcard = WebViewActivity.buildPostcard(
                "/path/contract_webview",
                WebViewActivity.Navigator.Arguments(url, "")
            )
            var intent: Intent? = null
            try {
                // Resolves the route to a destination class. A failed lookup throws, is logged,
                // and leaves the intent null, so nothing is launched.
                LogisticsCenter.completion(postcard)

                intent = Intent(context, postcard.destination).apply {
                    putExtras(postcard.extras)
                    if (postcard.flags != 0) flags = postcard.flags
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                Timber.w("No Router found~ ${ex.message}")
            }
            if (intent != null) {
                requestPermissions.launch(intent)
            }
        }
    }


}
