/*
 * Shows a contract page for a value and reports its serializable result to an optional callback.
 */
package app.webview.callback

import androidx.fragment.app.FragmentActivity
import java.io.Serializable


interface PageCallback {

    fun notifyPageResult(
        activity: FragmentActivity,
        any: Any,
        pageType: String? = null,
        onResult: ((Serializable?)-> Unit)?
    )

}
