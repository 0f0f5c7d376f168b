/*
 * Acts as an ARouter-registered provider that loads payment method info, caches it per source,
 * scenario and loan flag, and trims it to the channels that PaymentSdk reports. It also starts the
 * add-payment-method flow with a Bundle built from a loosely typed argument map, and deletes
 * payment assets, routing the response type to a follow-up screen or a Flutter event. Calls that
 * need a screen run in the given activity's lifecycleScope, so closing that activity cancels them
 * and their callbacks may never fire. A small store of pending callbacks lets one caller put a
 * value and another take it within ten seconds, after which a main-looper message drops it.
 */
package com.briretia.paylater.moudle.paymentMethod.viewModel

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.network.QueryDeleteBankAccountReq
import com.briretia.commonbiz.network.QueryDeleteBankAccountResp
import com.briretia.commonbiz.router.DelegatingNavigationCallback
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccessWithMsg
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import app.boost.FlutterEngineManager
import payment.config.PaymentSdk

@Route(path = "/path/payment/management")
class PaymentManagementCenter : IProvider {

    /**
     * Event name published to the Flutter route registry after a USER_CARD deletion succeeds.
     */
    private val assetDeleteSuccessKey = "ASSET_DELETE_SUCCESS"
    /**
     * Filled by putPendingCallback and emptied by takePendingCallback or by the handler's expiry
     * message, all on the main looper.
     */
    private val pendingCallbacks = mutableMapOf<String, Any?>()
    // Drops a pending entry once its expiry message is delivered
    private val handler = Handler(Looper.getMainLooper()) {
        // The message's obj carries the key, and returning true marks the message as handled.
        pendingCallbacks.remove(it.obj?.toString() ?: "")
        true
    }
    /**
     * Lazy, so the Hilt entry point is resolved on first repository use rather than when the
     * provider is created.
     */
    private val paymentMethodRepo by lazy { createPaymentMethodRepo() }

    override fun init(context: Context) {
    }

    /**
     * Holds responses already passed through filterSupportedMethods, and no code here ever removes
     * an entry.
     */
    private val paymentMethodInfoCache = mutableMapOf<String, PaymentMethodsResp>()

    fun getCachedPaymentMethodInfo(source: String, scenario: String, isScbLoan: Boolean) = paymentMethodInfoCache[cacheKey(source, scenario, isScbLoan)]

    fun getPaymentMethodInfo(
        activity: FragmentActivity?,
        source: String,
        scenario: String,
        isScbLoan: Boolean,
        callback: (String, String?, Any?) -> Unit
    ) {
        // On a cache hit the callback gets "SUCCESS" with a null message and no request is made.
        getCachedPaymentMethodInfo(source, scenario, isScbLoan)?.let {
            callback("SUCCESS", null, it)
            return
        }
        (activity ?: ActivityUtils.getTopActivity()).let {
            // A null activity falls back to the top activity, and if that is not a
            // FragmentActivity the caller gets "FAILED".
            if (it is FragmentActivity) {
                getPaymentMethodInfoFromNetwork(it, source, scenario, isScbLoan, callback)
            } else {
                callback("FAILED", null, null)
            }
        }
    }

    fun getPaymentMethodInfoFromNetwork(
        activity: FragmentActivity,
        source: String,
        scenario: String,
        isScbLoan: Boolean,
        callback: (String, String?, Any?) -> Unit
    ) {
        activity.lifecycleScope.launch {
            paymentMethodRepo.getPaymentMethodInfo(source = source, scenario = scenario, isScbLoan = isScbLoan)
                .flowOn(Dispatchers.IO)
                .asFlowResource()
                .onSuccessWithMsg { response, code, message ->
                    if (response != null) {
                        // Filtering happens before caching, so later cache hits return the trimmed
                        // lists.
                        filterSupportedMethods(response)
                        paymentMethodInfoCache[cacheKey(source, scenario, isScbLoan)] = response
                    }
                    // A null response is not cached but still reaches the callback, with a missing
                    // code defaulting to "SUCCESS" and a missing message to "".
                    callback(code ?: "SUCCESS", message ?: "", response)
                }
                .onError { _, code, message ->
                    callback(code ?: "FAILED", message ?: "", null)
                }
                .collect()
        }
    }

    /**
     * Removes method types absent from PaymentSdk.channels. For example, channels A and B turn
     * supported types [A, C] into [A]. runCatching turns a failed cast of an immutable list into a
     * failed Result instead of a crash.
     */
    fun filterSupportedMethods(response: PaymentMethodsResp?) = kotlin.runCatching {
        response?.apply {
            val types = PaymentSdk.channels.map { it.methodType }
            (paymentConfig.supportedPaymentMethodTypes as MutableList).removeAll { !types.contains(it) }
            (paymentConfig.paymentMethodInfo as MutableList).removeAll { !types.contains(it.paymentMethodType) }
        }
        // Makes the Result a Result<Unit> whatever apply returned.
        Unit
    }

    fun navigateToPaymentMethods(
        activity: FragmentActivity,
        arguments: Map<String, Any?>,
        function: (() -> Unit)? = null,
        callback: (String, String?, Any?) -> Unit
    ) {
        // Each key maps to itself. Only "isScbLoan" gets special handling below, where it becomes
        // a Boolean.
        val encryptedPaths = mapOf(
            "source" to "source",
            "scenario" to "scenario",
            "isScbLoan" to "isScbLoan"
        )
        // Keys are written in order, so cashier entries and then extraData entries overwrite any
        // fixed key of the same name.
        val bundle = Bundle()
        putBundleValue(bundle, "PageStatus", arguments["intent"])
        putBundleValue(bundle, "initialUrl", arguments["path"])
        // Inverted flag: only a real Boolean true gives false, so a missing value or the string
        // "true" gives true.
        putBundleValue(bundle, "isSetAsDefault", !(arguments["defaultToggleEable"] == true))
        putBundleValue(bundle, "SwitchResult", getStringValue(arguments, "switchResult"))
        (arguments["cashier"] as? Map<*, *>)?.forEach { (key, value) ->
            val encryptedKey = encryptedPaths[key.toString()]
            if (encryptedKey != null) {
                if (encryptedKey == "isScbLoan") {
                    // "TRUE" or "true" gives true, and any other value, including null, gives
                    // false.
                    putBundleValue(bundle, encryptedKey, value.toString().equals("true", ignoreCase = true))
                } else {
                    putBundleValue(bundle, encryptedKey, value.toString())
                }
            } else {
                // Other cashier values are stringified, so a null value is stored as the text
                // "null".
                putBundleValue(bundle, key.toString(), value.toString())
            }
        }
        (arguments["extraData"] as? Map<*, *>)?.forEach { (key, value) ->
            putBundleValue(bundle, key.toString(), value)
        }
        (arguments["methodInfo"] as? PaymentMethodConfigInfo)?.let { putBundleValue(bundle, "paymentMethodConfigInfo", it) }

        // Request code 1001 goes to the binding service, and ArrivalCallback runs function once
        // navigation arrives.
        PaymentServiceRouter.getPaymentBindingService().addPaymentMethods(
            activity,
            getStringValue(arguments, "paymentMethodType") ?: "",
            bundle,
            1001,
            { obj ->
                val item = obj?.getSerializableExtra("PaymentMethodAsset")
                val msg = obj?.getStringExtra("MessageContent")
                // The result is "SUCCESS" whenever the asset extra is present. An extra that is
                // not a PaymentAsset still counts as success but is passed on as null.
                callback.invoke(if (item != null) "SUCCESS" else "CANCEL", msg ?: "", item as? PaymentAsset)
            },
            ArrivalCallback(function)
        )
    }

    /**
     * Non-string values, such as a Boolean, give null.
     */
    private fun getStringValue(map: Map<String, Any?>, key: String): String? = map[key] as? String

    private fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
        // Branch order matters: String, Int and Boolean are also Serializable, so they must come
        // first. A Serializable list such as ArrayList takes the Serializable branch, and null or
        // any other type is silently skipped.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is List<*> -> {
                // Elements are stored by their toString form.
                bundle.putStringArrayList(key, value.map { it.toString() }.toArrayList())
            }
        }
    }

    /**
     * Returns the stored value, or null if it was never put or its ten seconds have passed.
     */
    fun takePendingCallback(key: String): Any? {
        handler.removeMessages(key.hashCode(), key)
        return pendingCallbacks.remove(key)
    }

    /**
     * Returns the repository's result as is. Nothing is launched or collected here.
     */
    fun queryDeleteBankAccount(
        referenceNo: String,
        paymentMethodType: String
    ) = paymentMethodRepo.queryDeleteBankAccount(
        QueryDeleteBankAccountReq(
            referenceNo,
            paymentMethodType
        )
    )

    fun putPendingCallback(key: String, value: Any?) {
        // A null value is ignored and leaves any earlier entry under the key in place.
        if (value == null) {
            return
        }
        handler.removeMessages(key.hashCode(), key)
        pendingCallbacks[key] = value
        // Each put schedules a fresh expiry message 10 * 1000 = 10,000 ms ahead, tagged with the
        // key's hash as its what.
        handler.sendMessageDelayed(Message.obtain(handler, key.hashCode(), key), 10 * 1000)
    }

    fun deletePaymentAsset(
        activity: FragmentActivity,
        aaclubPaymentInstrumentId: String,
        paymentMethodType: String,
        asset: PaymentAsset?,
        callback: (String?, String?) -> Unit
    ) {
        // On success the callback is left to navigateDeleteAction, which may call it later or not
        // at all.
        activity.lifecycleScope.launch {
            paymentMethodRepo.deletePaymentAsset(aaclubPaymentInstrumentId, paymentMethodType)
                .asFlowResource()
                .onSuccessWithMsg { resp, code, message ->
                    navigateDeleteAction(activity, resp, asset, code, message, callback)
                }
                .onError { _, code, message ->
                    callback.invoke(code, message)
                }.collect()
        }
    }

    private fun navigateDeleteAction(
        activity: FragmentActivity,
        resp: QueryDeleteBankAccountResp?,
        asset: PaymentAsset?,
        code: String?,
        message: String?,
        callback: (String?, String?) -> Unit
    ) {
        // USER_CARD calls back and notifies Flutter. EDDA with an action form goes through the
        // form, and EDDA without one calls back directly. Any other type, including a null
        // response, only finishes the activity.
        when (resp?.paymentMethodType) {
            "USER_CARD" -> {
                callback.invoke(code, message)
                FlutterEngineManager.getInstance().routeRegistry.publish(assetDeleteSuccessKey, emptyMap<String, Any>())
            }
            "EDDA" -> resp.actionForm?.let {
                PaymentServiceRouter.getPaymentPayService().submitActionForm(
                    activity,
                    resp.actionForm,
                    {
                        // Page options for the action form: a close button and the unlink title.
                        mapOf("extra_show_close_button" to true, "extra_page_title" to ViewUtils.getString(R.string.unlink_bank_account))
                    },
                    {
                        // After the form succeeds, the delete-result screen opens, and the
                        // callback runs when it arrives.
                        navigateToDeleteActivity(activity, resp, asset) {
                            callback.invoke(code, message)
                        }
                    },
                    { actionCode, actionMessage ->
                        callback.invoke(actionCode, actionMessage)
                        // On form failure the caller gets the form's code and message before the
                        // activity closes.
                        activity.finish()
                    }
                )
            } ?: callback.invoke(code, message)
            else -> {
                // No callback is sent on this path.
                activity.finish()
            }
        }
    }

    private fun navigateToDeleteActivity(
        activity: FragmentActivity,
        resp: QueryDeleteBankAccountResp?,
        asset: PaymentAsset?,
        function: (() -> Unit)? = null
    ) {
        // Passes the response and asset as Serializable extras, and FinishOnArrivalCallback closes
        // the calling activity once the screen arrives.
        ARouter.getInstance().build("/paymentV1/QueryDeleteActivity")
            .withSerializable("QueryDeleteResult", resp)
            .withSerializable("PaymentMethodAsset", asset)
            .navigation(activity, FinishOnArrivalCallback(function, activity))
    }

    private fun createPaymentMethodRepo(): PaymentMethodRepo {
        val context = Utils.getApp()
        // Uses the application context, so no activity needs to exist for this lookup.
        return EntryPointAccessors.fromApplication(context, PaymentMethodRepoProvider::class.java)
            .paymentMethodRepo
    }

    /**
     * Runs onArrived first, then finishes the activity that started the navigation.
     */
    private class FinishOnArrivalCallback(
        val onArrived: (() -> Unit)?,
        val activity: FragmentActivity
    ) : DelegatingNavigationCallback() {
        override fun onArrival(postcard: Postcard?) {
            onArrived?.invoke()
            activity.finish()
        }
    }

    private class ArrivalCallback(
        val onArrived: (() -> Unit)?
    ) : DelegatingNavigationCallback() {
        override fun onArrival(postcard: Postcard?) {
            onArrived?.invoke()
        }
    }

    /**
     * Joins the parts with no separator, for example "home", "pay" and false give "homepayfalse".
     */
    private fun cacheKey(source: String, scenario: String, isScbLoan: Boolean) = source + scenario + isScbLoan
}
