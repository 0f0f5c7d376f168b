/*
 * Intercepts ARouter navigation to three payment paths and lets every other path continue
 * untouched. When the feature flag is on and the switch result reads as success, it gets a
 * PaymentConfig and uses it to rewrite the path to a paymentV1 route, stop navigation, or open a
 * Flutter page and interrupt with PaymentInterceptorRedirectException. Otherwise it falls back to
 * the older routes, chosen by the country's payment method types. The config is cached in the
 * postcard extras under "paymentMethodConfig", so the switch check, the path resolution and the
 * target page all share one fetch.
 */
package com.briretia.paylater.moudle.paymentService

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.bridge.DeepLinkRequest
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.PaymentConfig
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.PaymentMethodTypes
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.bundleToJson
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.showToast
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

@Interceptor(priority = 1)
class PaymentInterceptor : IInterceptor {

    /**
     * Lets the loading popup be shown and dismissed on the main thread while the fetch blocks the
     * interceptor's thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 需要拦截的路径 - 统一配置
    private val interceptedPaths = listOf(
        "/payment/card",
        "/payment/bank_account",
        "/paymentV1/multi_payment_method_type"
    )

    // 需要跳转到Flutter的路径配置 - 统一配置 (可选，仅用于需要跳转的路径)
    private val redirectPaths = mapOf(
        // 跳转到 KYC 页面
        "/paymentV1/multi_payment_method_type" to "/path/kyc/payment_method"
    )

    override fun init(context: Context?) {
    }


    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // With no postcard, navigation is interrupted if there is a callback to interrupt.
        if (postcard == null || callback == null) {
            callback?.onInterrupt(Exception())
            return
        }

        // 检查是否在拦截列表中
        if (postcard.path !in interceptedPaths) {
            //不在拦截列表中的下面路径使用路由正常的逻辑
            callback.onContinue(postcard)
            return
        }

        //请求接口走下面逻辑
        if (isSwitchSuccess(postcard)) {
            //动态切换路由web/flutter
            processRedirect(postcard, callback)
        } else {
            //切换未成功时回退到旧版路由
            handleMultiPaymentType(postcard, callback)
        }
    }

    //动态切换路由
    private fun resolveMultiPaymentPath(postcard: Postcard, config: PaymentConfig?): Postcard? {
        // Only bindable methods other than APPLE_PAY count. Two bindable methods lead to the multi
        // page with the config. A single bindable USER_CARD that is usable leads to
        // /paymentV1/card. A single bindable method that is not usable still leads to the multi
        // page.
        if ("/paymentV1/multi_payment_method_type" == postcard.path && config != null) {
            val bindable = config.paymentMethodInfo.filter {
                it.bindable && it.paymentMethodType != "APPLE_PAY"
            }
            // Any "entry_point" string in the extras marks a consolidated entry, and such an entry
            // reaches the multi page whenever a PC method exists, even if it is not bindable.
            val isConsolidated = postcard.extras?.getString("entry_point") != null
            val hasCard = bindable.firstOrNull { it.paymentMethodType == "USER_CARD" && it.bindable } != null
            val hasEdda = bindable.firstOrNull { it.paymentMethodType == "EDDA" && it.bindable } != null
            val hasPc = config.paymentMethodInfo.any { it.paymentMethodType == "PC" }
            val oneElegibleMethod = bindable.size == 1 && !bindable[0].isUsable
            if (bindable.size > 1 || oneElegibleMethod || (isConsolidated && hasPc)) {
                //正常多方式支付流程
                postcard.extras?.apply {
                    // Hands the config to the multi page, so that page does not fetch it again.
                    putSerializable("paymentMethodConfig", config)
                }
            } else if(bindable.size == 1 && hasCard) {
                //单绑卡流程
                postcard.path = "/paymentV1/card"
                postcard.group = "paymentV1"
                // Returns null when the paymentV1 route is not registered, and the caller then
                // interrupts.
                return postcard.lookupRoute()
            } else if(bindable.size == 1 && hasEdda) {
                //单edda流程
                postcard.path = "/paymentV1/bank_account"
                postcard.group = "paymentV1"
                return postcard.lookupRoute()
            } else {
                //错误弹窗终止路由跳转
                "Router error!!!".showToast(ToastType.FAIL)
                // A null result makes processRedirect interrupt navigation.
                return null
            }
        } else if("/payment/card" == postcard.path) {
            postcard.path = "/paymentV1/card"
            postcard.group = "paymentV1"
            return postcard.lookupRoute()
        } else if("/payment/bank_account" == postcard.path ) {
            postcard.path = "/paymentV1/bank_account"
            postcard.group = "paymentV1"
            return postcard.lookupRoute()
        }
        return postcard
    }

    /**
     * Reads ARouter's Warehouse.routes map by reflection and copies the destination of this path.
     * It returns null when the path is not registered.
     */
    private fun Postcard.lookupRoute(): Postcard? {
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        val route = warehouse.getDeclaredField("routes")
        route.isAccessible = true
        val ret = route.get(null) as Map<String, RouteMeta>
        //判断路由是否存在
        destination = ret[this.path]?.destination
        return if (destination == null) null else this
    }

    private fun isFeatureEnabled(): Boolean = BridgeConfig.getInstance().commonConfig.isEnabled

    private fun resolvePaymentConfig(postcard: Postcard): PaymentConfig? {
        val cached = postcard.extras?.getSerializable("paymentMethodConfig")
        // A fetched null is stored too, but it reads back as no config, so a later call fetches
        // again.
        return (cached as? PaymentConfig) ?: fetchPaymentConfig(postcard).also {
            postcard.extras?.putSerializable("paymentMethodConfig", it)
        }
    }

    /**
     * An explicit "SwitchResult" in the extras wins over the config. A missing string or a missing
     * config counts as "SUCCESS". For example, "success" or an empty string passes, while "FAIL"
     * sends routing to handleMultiPaymentType.
     */
    private fun isSwitchSuccess(postcard: Postcard): Boolean {
        if (!isFeatureEnabled()) return false
        val extras = postcard.extras
        val switchResult = if (extras != null && extras.containsKey("SwitchResult")) {
            extras.getString("SwitchResult") ?: "SUCCESS"
        } else {
            resolvePaymentConfig(postcard)?.switchResult ?: "SUCCESS"
        }
        return switchResult.isEmpty() || "SUCCESS".equals(switchResult, ignoreCase = true)
    }

    private fun handleMultiPaymentType(postcard: Postcard?, callback: InterceptorCallback?) {
        // On this fallback path only the multi path is rewritten, to /payment/card for ONE or
        // /payment/bank_account for MULTI. Any other country setting interrupts navigation.
        val finalPostcard = when (postcard?.path) {
            "/paymentV1/multi_payment_method_type" -> when (BridgeConfig.getInstance().country.getPaymentMethodTypes()) {
                PaymentMethodTypes.ONE -> postcard.apply { path = "/payment/card"; group = "payment" }.lookupRoute()
                PaymentMethodTypes.MULTI -> postcard.apply { path = "/payment/bank_account"; group = "payment" }.lookupRoute()
                else -> null
            }
            else -> postcard
        }
        finalPostcard?.let { callback?.onContinue(it) } ?: callback?.onInterrupt(Exception())
    }

    private fun processRedirect(postcard: Postcard, callback: InterceptorCallback) {
        // With no config, the multi path comes back unchanged and so goes to the Flutter redirect
        // below.
        val paymentConfig = resolvePaymentConfig(postcard)
        val resolvedPostcard = resolveMultiPaymentPath(postcard, paymentConfig)

        // Closes the loading popup, including when the config came from the extras.
        ActivityUtils.getTopActivity()?.runOnUiThread {
            dismissPopup()
        }

        if (resolvedPostcard == null) {
            callback.onInterrupt(Exception())
        } else if (redirectPaths.containsKey(postcard.path)) {
            val builder = DeepLinkRequest.DeepLinkRequestBuilder()
                .setPath(redirectPaths[postcard.path])
                .setContext(postcard.context)
            // The Flutter page receives the config as JSON under "params" and the postcard extras
            // as JSON under "extra".
            builder.putArgument("params", GsonUtils.toJson3(paymentConfig))
            builder.putArgument("extra", bundleToJson(postcard.extras))
            val flutterRouter = FlutterRouter()
            flutterRouter.openRoute(builder.build(), postcard.context)
            postcard.extras.putInt("IntentResult", 1)
            // A distinct exception type separates this redirect from the plain Exception used when
            // navigation fails.
            callback.onInterrupt(PaymentInterceptorRedirectException())
        } else {
            callback.onContinue(postcard)
        }
    }

    //手动请求配置
    private fun fetchPaymentConfig(postcard: Postcard): PaymentConfig? {
        // Missing extras default to source "BNPL" and scenario "DOWNPAYMENT".
        val source = postcard.extras.getString("source") ?: "BNPL"
        val scenario = postcard.extras.getString("scenario") ?: "DOWNPAYMENT"
        val isScbLoan = postcard.extras.getBoolean("isScbLoan")
        postOnMainThread {
            showMessagePopup()
        }
        // Blocks the calling thread until the callback answers or 8000 ms pass. On timeout the
        // result is null.
        return runBlocking {
            withTimeoutOrNull(8000) {
                suspendCancellableCoroutine<PaymentConfig?> { continuation ->
                    PaymentServiceRouter.getPaymentManagementCenter().getPaymentMethodInfo(
                        null,
                        source = source,
                        scenario = scenario,
                        isScbLoan = isScbLoan
                    ) { code, msg, resp ->
                        postOnMainThread {
                            dismissPopup()
                            // The popup is always dismissed, but a toast appears only for a
                            // non-SUCCESS code with a non-empty message.
                            if (code != "SUCCESS" && !msg.isNullOrEmpty()) {
                                msg.showToast(ToastType.FAIL)
                            }
                        }
                        // Resumes with null when the response is not a PaymentMethodsResp.
                        continuation.resume((resp as? PaymentMethodsResp)?.paymentConfig)
                    }
                }
            }
        }
    }

    private fun postOnMainThread(function: () -> Unit) {
        mainHandler.post {
            function.invoke()
        }
    }

}
