/*
 * Opens a Flutter page in a new activity from a deep-link request. openRoute takes the URI path
 * and lets resolveActivityClass choose the activity. launchActivity then builds an intent whose
 * engine starts at the full URI, and starts it for a result from an Activity or in a new task from
 * any other context.
 */
package com.briretia.commonbiz.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.FlutterNdidIntroduceActivity
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.IDPVerificationResultActivity
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.IdPListActivity
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.NDIDContractActivity
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity
import com.briretia.paylater.moudle.main.ui.NearByFlutterActivity
import com.briretia.paylater.moudle.main.ui.SavingManagementFlutterActivity
import com.briretia.paylater.moudle.me.support.SupportActivity
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity
import com.briretia.paylater.moudle.payment.confirm.FlutterRePaymentActivity
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import io.flutter.embedding.android.FlutterFragmentActivity
import app.bridge.DeepLinkRequest
import kotlin.Pair

class FlutterRouter {

    fun openRoute(
        options: DeepLinkRequest,
        context: Context? = null,
        extras: Bundle? = null,
        flags: IntArray? = null,
        flutterPageAnimation: Pair<Int, Int>? = null,
    ) {
        // A URI without a path opens nothing and reports nothing.
        val path = options.uri.path ?: return
        val target = resolveActivityClass(path)
        launchActivity(context, target, options, extras, flags, flutterPageAnimation)
    }

    private fun launchActivity(
        context: Context?,
        target: Class<out FlutterFragmentActivity>,
        options: DeepLinkRequest,
        extras: Bundle?,
        flags: IntArray?,
        flutterPageAnimation: Pair<Int, Int>?,
    ) {
        // With no context given, falls back to ActivityUtils.getTopActivity() and then to Utils.getApp().
        val ctx = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        // NewEngineIntentBuilder gives each launch a new engine; the initial route is the whole
        // URI, query included, not just the path.
        val intent = FlutterFragmentActivity.NewEngineIntentBuilder(target)
            .initialRoute(options.uri.toString())
            .build(ctx)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Only an Activity can receive the caller's flags, a result under the request code
        // options.flags, and a transition override.
        if (ctx is Activity) {
            flags?.forEach { intent.addFlags(it) }
            ctx.startActivityForResult(intent, options.flags)

            // From native code with an animation pair, that pair is used. From native code without
            // one, nothing is overridden and the default transition runs. Any other call gets no
            // animation.
            if (options.isFromNative) flutterPageAnimation?.apply {
                ctx.overridePendingTransition(first, second)
            } else {
                ctx.overridePendingTransition(0, 0)
            }
        } else {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK; here the caller's flags are
            // dropped and no result comes back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    companion object {

        private fun resolveActivityClass(path: String): Class<out FlutterFragmentActivity> {

            // A route class registered in BridgeConfig takes precedence over the fixed table
            // below, even for paths listed there.
            val customRoute = BridgeConfig.getInstance()
                .commonConfig
                .getRouteClass(path) as Class<out FlutterFragmentActivity>?

            if (customRoute != null)
                return customRoute

            // Paths must match exactly: "/path/card_repayment" opens FlutterRePaymentActivity, but
            // "/path/support/" with a trailing slash falls through to BaseFlutterActivity.
            return when (path) {

                "/path/kyc/idp_list" -> IdPListActivity::class.java
                "/path/kyc/ndid_introduce_page" -> FlutterNdidIntroduceActivity::class.java
                "/path/cash_repayment",
                "/path/cash/repayment_by_pc",
                "/path/bnpl_repayment",
                "/path/card_repayment",
                "/path/otc_payment_details",
                "/path/payment/bnpl_overdue_payment_page" -> FlutterRePaymentActivity::class.java
                "/path/kyc/ndid_idp_verification_page" -> IDPVerificationResultActivity::class.java
                "/path/nearbyPage" -> NearByFlutterActivity::class.java
                "/path/support" -> SupportActivity::class.java
                "/path/payment/confirm_page" -> FlutterConfirmPaymentActivity::class.java
                "/path/kyc/ndid_contract" -> NDIDContractActivity::class.java
                "/path/saving/management" -> SavingManagementFlutterActivity::class.java

                else -> BaseFlutterActivity::class.java
            }
        }


    }

}
