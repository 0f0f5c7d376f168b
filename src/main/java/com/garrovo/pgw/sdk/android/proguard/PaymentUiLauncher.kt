/*
 * Shows the payment UI in a Flutter activity and reports the outcome to the callback as a
 * TransactionResultResponse. launch validates the request. On the caller activity's UI thread,
 * startFlutterActivity then gets the cached or a newly started engine, registers a handler on the
 * payment method channel and starts a FlutterActivity bound to that engine. Calls from Dart go to
 * handleMethodCall. It hands over the payment token, reports a cancel or a result, or on a
 * channel-connection error drops the cached engine and relaunches. Every reported outcome is built
 * locally by sendResult.
 */
package com.garrovo.pgw.sdk.android.proguard

import android.content.Context
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import org.json.JSONObject

class PaymentUiLauncher(
    request: TransactionResultRequest?,
    callback: APIResponseCallback<TransactionResultResponse>?
) {
    private val request: TransactionResultRequest? = request
    private val callback: APIResponseCallback<TransactionResultResponse>? = callback
    /**
     * The context comes from a weak reference in the SDK params and may be null. flutterEngine and
     * the intent builder both dereference it with !!.
     */
    private val context: Context? =
        PGWSDK.instance.getPGWSDKParams().context?.get() as Context?
    private var retryCount = 3

    /**
     * Nothing more happens when validation fails, because validateRequest has already sent 0099 to
     * the callback.
     */
    fun launch() {
        if (validateRequest()) {
            val activity = request?.paymentUI?.activity?.get()
            activity?.runOnUiThread { startFlutterActivity(this) }
        }
    }

    /**
     * Reuses the engine cached under the UI key. A new engine runs the default Dart entrypoint
     * before it is cached, so Dart is already running when the activity attaches.
     */
    private val flutterEngine: FlutterEngine?
        get() {
            var engine: FlutterEngine? = null
            if (!FlutterEngineCache.getInstance()
                    .contains("com.garrovo.pgw.sdk.android.ui")
            ) {
                engine = FlutterEngine(context!!)
                engine.dartExecutor
                    .executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                FlutterEngineCache.getInstance()
                    .put("com.garrovo.pgw.sdk.android.ui", engine)
            } else {
                engine = FlutterEngineCache.getInstance()
                    .get("com.garrovo.pgw.sdk.android.ui")
            }
            return engine
        }

    /**
     * Collects each missing item in order, separated by commas. With a null request all four
     * checks fail, because the later ones use safe calls and also see null, giving
     * "transactionResultRequest, paymentUIRequest, activity, paymentToken".
     */
    private fun validateRequest(): Boolean {
        val errMsg = StringBuilder()
        if (request == null) errMsg.append(if (errMsg.isNotEmpty()) ", " else "")
            .append("transactionResultRequest")
        if (request?.paymentUI == null) errMsg.append(if (errMsg.isNotEmpty()) ", " else "")
            .append("paymentUIRequest")
        if (request?.paymentUI?.activity?.get() == null) errMsg.append(if (errMsg.isNotEmpty()) ", " else "")
            .append("activity")
        if (request?.paymentToken.isNullOrEmpty()) errMsg.append(if (errMsg.isNotEmpty()) ", " else "")
            .append("paymentToken")

        val validationFailed = errMsg.isNotEmpty()
        if (validationFailed) {
            val desc = String.format(
                "Validation failed due to invalid value for %s, these value are required for the payment.",
                errMsg
            )
            sendResult("0099", desc)
        }
        return !validationFailed
    }

    /**
     * A missing token is sent as an empty string. If building the object throws, "{}" is parsed
     * instead, so the callback still receives a response.
     */
    private fun sendResult(respCode: String, respDesc: String) {
        var result = "{}"
        try {
            val resultObject = JSONObject()
            val paymentToken = request?.paymentToken ?: ""
            resultObject.putOpt("paymentToken", paymentToken)
            resultObject.putOpt("respCode", respCode)
            resultObject.putOpt("respDesc", respDesc)
            result = resultObject.toString()
        } catch (e: Exception) {
            // Fall back to an empty result object.
        }
        callback?.onResponse(JSONHelper.fromJson(result, TransactionResultResponse::class.java))
    }

    companion object {
        /**
         * Reading flutterEngine first makes sure the UI-key cache entry exists, and
         * CachedEngineIntentBuilder looks up that same key. destroyEngineWithActivity(true) ties
         * the engine's lifetime to the activity. Any exception, including a null context, goes to
         * onFailure.
         */
        private fun startFlutterActivity(launcher: PaymentUiLauncher) {
            try {
                /* Channel to launch payment Flutter. */
                val flutterEngine = launcher.flutterEngine!!
                val messenger = flutterEngine.dartExecutor
                val channelPayment = MethodChannel(messenger, "com.garrovo.pgw.sdk.ui/payment")
                // The handler is registered on the engine's executor before the activity starts,
                // so calls from Dart after launch reach it.
                channelPayment.setMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result? -> handleMethodCall(channelPayment, launcher, methodCall, result) }
                /* Launch payment Flutter. */
                launcher.request?.paymentUI?.activity?.get()
                    ?.startActivity(
                        FlutterActivity.CachedEngineIntentBuilder(FlutterActivity::class.java, "com.garrovo.pgw.sdk.android.ui")
                            .destroyEngineWithActivity(true)
                            .build(launcher.context!!)
                    )
            } catch (e: Exception) {
                launcher.callback?.onFailure(e)
            }
        }

        private fun handleMethodCall(
            channelPayment: MethodChannel,
            launcher: PaymentUiLauncher,
            methodCall: MethodCall,
            result: MethodChannel.Result?
        ) {
            // The result argument is never answered. Replies to Dart go back through invokeMethod
            // on the same channel.
            when (methodCall.method) {
                "paymentInitial" -> {
                    val paymentToken = launcher.request?.paymentToken ?: ""
                    channelPayment.invokeMethod("paymentToken", paymentToken)
                }

                "paymentCancel" -> {
                    launcher.sendResult("0001", "The transaction cancelled by user manually.")
                }

                "paymentResult" -> {
                    // Arguments arrive as a JSON string. Null or empty becomes "{}", which yields
                    // an empty code and description and so a 0000 report.
                    val params = methodCall.arguments<String>()
                    try {
                        val paymentResult = JSONObject(if (params.isNullOrEmpty()) "{}" else params)
                        val respCd = JSONHelper.optString(paymentResult, "responseCode", "")
                        val respMsg = JSONHelper.optString(paymentResult, "responseDescription", "")
                        // Both sides are lowercased and the comparison also ignores case, so the
                        // channel-error text is found anywhere in the description.
                        if (respCd == "9993" && respMsg.lowercase(
                                Locale.ROOT
                            ).contains("PlatformException(channel-error, Unable to establish connection on channel:".lowercase(
                                Locale.ROOT), ignoreCase = true)) {
                            // The counter goes 3 to 2 to 1 to 0 over three relaunches. The fourth
                            // matching error finds it at 0 and reports 0003 instead.
                            if (launcher.retryCount == 0) {
                                launcher.sendResult(
                                    "0003",
                                    "The transaction retry failed, please re-submit the ui payment request again."
                                )
                                return
                            }
                            // Clear payment flutter engine.
                            FlutterEngineCache.getInstance().remove("com.garrovo.pgw.sdk.android.ui")
                            // Re-launch payment.
                            launcher.launch()
                            launcher.retryCount--
                            return
                        }
                        // Any other 9993 reports 0002 with the description embedded. Every other
                        // code, including an empty one, reports 0000.
                        if (respCd == "9993") {
                            val desc = String.format("The transaction failed, error: %s.", respMsg)
                            launcher.sendResult("0002", desc)
                        } else {
                            launcher.sendResult(
                                "0000",
                                "The transaction completed, please use payment token for request transaction status inquiry API."
                            )
                        }
                    } catch (e: Exception) {
                        launcher.callback?.onFailure(e)
                    }
                }

                else -> {}
            }
        }
    }
}
