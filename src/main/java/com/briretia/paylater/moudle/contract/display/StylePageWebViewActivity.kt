/*
 * Web page activity for contracts that turns JavaScript bridge messages into popups or a finished
 * activity result. A JSON event sent through sendEvent is parsed into a ContractLookUpResult,
 * returned under the extra "call_back_contract" with RESULT_OK, and then closes the page. A
 * payload sent through onPayload shows or removes a message popup. Both paths switch to the UI
 * thread before touching the activity.
 */
package com.briretia.paylater.moudle.contract.display

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject
import java.io.Serializable
import wendu.dsbridge.CompletionHandler

@Route(path = "/path/contract_webview")
class StylePageWebViewActivity : WebViewActivity() {

    override fun sendEvent(any: Any, callback: CompletionHandler<Any?>?) {
        // Anything other than a JSONObject is dropped, and the page stays open.
        if (any !is JSONObject) {
            return
        }
        runOnUiThread { finishWithJsResult(this, any) }
    }

    override fun onPayload(any: Any) {
        runOnUiThread { handleDialogResult(any, this) }
    }

    private fun finishWithResult(argSer: Serializable?) {
        val intent = Intent()
        // The extra is added only for a non-null result, but the result code is RESULT_OK either
        // way.
        argSer?.let { data ->
            intent.putExtra("call_back_contract", data)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        private fun finishWithJsResult(activity: StylePageWebViewActivity, value: Any?) {
            activity.onPayload(true)
            // Gson maps the JSON keys type, code and message onto the result's fields.
            activity.finishWithResult(GsonUtils.fromJson((value as JSONObject).toString(), ContractLookUpResult::class.java))
        }

        private fun handleDialogResult(data: Any?, activity: StylePageWebViewActivity) {
            if (data is JSONObject) {
                // A missing type reads as false, which removes the popup instead of showing one.
                val type = data.optBoolean("type", false)
                val message = data.optString("message")
                if (type) {
                    // An empty message, which optString also returns for a missing key, is passed
                    // as null.
                    activity.showMessagePopup(message.ifEmpty { null }, false)
                } else {
                    unregisterPopup(activity)
                }
                return
            }
        }
    }
}
