/*
 * Opens a contract preview for a web page request and sends its result back through the bridge
 * handler.
 */
package com.briretia.paylater.widget.webview.common

import androidx.fragment.app.FragmentActivity
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.contract.ContractHandler
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

class OpenRouterCoroutine(
    private val activity: Any,
    private val obj: JSONObject,
    private val handler: CompletionHandler<Any>
) {
    fun run() {
        // activity must be a FragmentActivity or the cast throws; the request JSONObject is passed
        // in its string form.
        ContractHandler.showContractPreview(activity as FragmentActivity, obj.toString()) { result ->
            result?.let {
                handler.complete(JSONObject(GsonUtils.toJson(it)))
            }
        }
    }
}
