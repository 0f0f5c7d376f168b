/*
 * Sends native-side events and queries to the Flutter layer through the container stack held by
 * FlutterEngineManager. One-way notifications go through the stack's broadcast, most of them
 * launched on the main dispatcher. Two calls attach a MethodChannel.Result to read Flutter's
 * reply: getAddressInfo asks only the latest container, and the guide-area query suspends its
 * caller until the reply is parsed. When the stack or its latest container resolves to null, the
 * safe calls skip the send.
 */
package com.briretia.commonbiz.flutter.event

import app.boost.FlutterEngineManager
import app.bridge.ChannelRegistry
import app.bridge.PaylaterChannel
import com.briretia.commonbiz.flutter.FlutterEngines
import com.briretia.commonbiz.network.GuideArea
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object MethodEvent {

    /**
     * Request/reply calls go to the stack's latest() entry only, so just that one container
     * answers.
     */
    private fun resolveMethodChannel(): PaylaterChannel? =
        FlutterEngineManager.getInstance().containerStack.latest()

    /**
     * Broadcasts go through the stack itself rather than through a single container.
     */
    private fun resolveEventChannel(): ChannelRegistry? =
        FlutterEngineManager.getInstance().containerStack

    /**
     * onSuccess gets the reply's toString(), or null when Flutter replies with null; on error or
     * notImplemented it is never called.
     */
    fun getAddressInfo(onSuccess: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveMethodChannel()?.sendWithResult(
                "getAddressInfo",
                null,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        onSuccess(result?.toString())
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    }

                    override fun notImplemented() {
                    }
                }
            )
        }
    }

    /**
     * Unlike the other notifications, this broadcasts on the calling thread with no dispatcher
     * switch, so it should be called from the main thread, as Flutter platform channels expect.
     */
    fun sendEvent(method: String, callbackInfo: Map<String, Any?>) {
        resolveEventChannel()?.broadcast(method, callbackInfo)
    }

    fun notifyAddressChanged(addressInfo: Map<*, *>?) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast("addressInfoChanged", addressInfo)
        }
    }

    fun onCampaignActionCallback(
        actionType: String,
        url: String?,
        actionCommands: List<String>?
    ) {
        println("mical actionCommands=$actionCommands")

        // MainScope() runs on the main dispatcher, matching the GlobalScope launches elsewhere.
        MainScope().launch {
            resolveEventChannel()?.broadcast(
                "onCampaignActionCallback",
                mapOf(
                    "actionType" to actionType,
                    "actionCommands" to actionCommands,
                    "url" to url
                )
            )
        }
    }

    fun onRocketTabClick(tab: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast(
                "onRocketTabClick",
                mapOf("tabName" to tab)
            )
        }
    }

    fun onSubFlowResult(map: Map<String, Any>?) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast("onSubFlowResult", map)
        }
    }

    fun paymentOrderResult(code: String, message: String) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast(
                "paymentOrderResult",
                mapOf("code" to code, "message" to message)
            )
        }
    }

    fun refreshLanguage() {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast(
                "refreshLocalized",
                mapOf("value" to FlutterEngines.localeCode())
            )
        }
    }

    // Asks Flutter for the guide view area and suspends until the JSON reply is parsed
    suspend fun getGuiderViewLocation(): GuideArea? = withContext(Dispatchers.Main) {
        // The callback is bridged into a suspension; because of the surrounding withContext, the
        // reply arrives and the call resumes on the main thread.
        suspendCancellableCoroutine { cont ->
            resolveEventChannel()?.broadcastWithResult(
                "atomeShowUserGuideView",
                null,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        try {
                            // A null reply becomes the text "null", which Gson parses to a null
                            // area, so the caller gets null rather than an exception.
                            val jsonString = result.toString()
                            val area: GuideArea? = GsonUtils.fromJson<GuideArea>(
                                jsonString,
                                object : TypeToken<GuideArea>() {}.type
                            )
                            cont.resume(area)
                        } catch (e: Exception) {
                            // Malformed JSON surfaces as the parsing exception, rethrown in the
                            // suspended caller.
                            cont.resumeWithException(e)
                        }
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        // The code and message are kept in the exception text; errorDetails is
                        // dropped.
                        cont.resumeWithException(
                            Exception("Flutter method error: $errorCode - $errorMessage")
                        )
                    }

                    override fun notImplemented() {
                        cont.resumeWithException(Exception("Flutter method not implemented"))
                    }
                }
            )
        }
    }

    /** Hands a sub-flow's (challenge's) result to Flutter. */
    fun notifySubFlowResult(result: Map<*, *>) {
        GlobalScope.launch(Dispatchers.Main) {
            // This event name differs from the "onSubFlowResult" broadcast above, so the Flutter
            // side tells the two apart by name even though both carry a map.
            resolveEventChannel()?.broadcast("subFlowResult", result)
        }
    }

    /** Hands a message the native side received (a challenge's outcome) to Flutter. */
    fun sendMessage(messageMap: Map<String, Any?>) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast("receivedMessage", messageMap)
        }
    }

    /** Asks the Flutter tab of that name to scroll back to its top. */
    fun scrollToTop(tab: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            resolveEventChannel()?.broadcast(
                "scrollToTop",
                mapOf("tabName" to tab)
            )
        }
    }
}
