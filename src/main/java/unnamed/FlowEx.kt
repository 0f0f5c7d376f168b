/*
 * Extension properties on FlowEngine read and write flow settings kept in its passing bundle, each
 * with a fixed key and a default. The handleIvsConfigAlert overloads take either an object, which
 * is serialized to JSON, or a JSON string. Both go to showIvsConfigAlert, which parses an
 * IvsInteractiveExtra and picks a presentation from the alert's showType. Popup buttons are sent
 * to handleAlertButton or handleAlertCancel, which end the flow, open the contact-support web view
 * or navigate to the alternative, depending on the button's action.
 */
package unnamed

import android.content.Context
import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.user.AlertButton
import com.briretia.commonbiz.user.InteractiveAlert
import com.briretia.commonbiz.user.IvsInteractiveExtra
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A missing bundle counts as true, so the flag is false only when the bundle exists and sets it
 * false. It also needs a non-empty alternativeName.
 */
val FlowEngine.isFaceAlternativeDisplayed: Boolean
    get() = (passingBundleOrNull?.getBoolean(
        "displayFaceAlternative", true
    ) ?: true) && !alternativeName.isNullOrEmpty()

val FlowEngine.isOtpAlternativeDisplayed: Boolean
    get() = (passingBundleOrNull?.getBoolean(
        "displayOtpAlternative", true
    ) ?: true) && !alternativeName.isNullOrEmpty()

val FlowEngine.isSwitchToSmsOtpAble
    get() = getPassingBundle().getBoolean("able_switch_to_sms_otp", false)

val FlowEngine.pageAlternativeName: String?
    get() = currentPage?.extraBundle?.getString(
        "alternativeName"
    )

val FlowEngine.email: String
    get() = getPassingBundle().getString("email", "")

val FlowEngine.encryptionMobileNumber: String?
    get() = getPassingBundle().getString("encryptionMobileNumber", null)

/**
 * The setter stores into the bundle returned by getPassingBundle(), and the getter falls back to
 * an empty string.
 */
var FlowEngine.token: String
    get() = getPassingBundle().getString("token", "")
    set(token) = getPassingBundle().putString("token", token)

val FlowEngine.originMobileNumber: String
    get() = getPassingBundle().getString(
        "originMobileNumber", ""
    )

/**
 * Returns -1 when pow_level is absent.
 */
val FlowEngine.powLevel: Int
    get() = getPassingBundle().getInt("pow_level", -1)

val FlowEngine.isShowLeaveDialog: Boolean
    get() = getPassingBundle().getBoolean("showLeaveDialog", true)

/**
 * Both conditions must hold. For example, inProgress[1] = 2 suppresses the toast even when the
 * bundle flag is true.
 */
val FlowEngine.isShowVerifySuccessToast: Boolean
    get() = inProgress[1] < 2 && getPassingBundle().getBoolean("showVerifySuccessToast", true)

val FlowEngine.userId: String
    get() = getPassingBundle().getString("user_id", "")

/**
 * A null or empty id is skipped, so an existing user_id is kept rather than cleared.
 */
fun FlowEngine.saveUserId(userId: String?) {
    if (!userId.isNullOrEmpty()) {
        getPassingBundle().putString("user_id", userId)
    }
}

fun FlowEngine.handleIvsConfigAlert(
    context: Context, alertData: Any?, function: ((String?, String?) -> Unit)? = null
) {
    showIvsConfigAlert(GsonUtils.toJson(alertData), context, function)

}

fun FlowEngine.handleIvsConfigAlert(
    context: Context, json: String?, function: ((String?, String?) -> Unit)? = null
) {
    showIvsConfigAlert(json, context, function)
}


private fun FlowEngine.showIvsConfigAlert(
    json: String?, context: Context, function: ((String?, String?) -> Unit)? = null
) {
    // Malformed JSON is printed and yields null, which then takes the missing-alert path below.
    val extra: IvsInteractiveExtra? = try {
        GsonUtils.fromJson<IvsInteractiveExtra>(
            json, object : TypeToken<IvsInteractiveExtra?>() {}.type
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    val alert: InteractiveAlert? = extra?.interactiveAlert
    println("FlowEngine.handleIvsConfigAlert: $alert")
    // When the alert or its showType is missing, a failure toast shows alert?.message, which is
    // null if the alert itself is absent.
    if (alert == null || alert.showType == null) {
        ToastUtils.showToast(alert?.message, ToastType.FAIL)
        return
    }
    when (alert.showType) {
        "TOAST" -> {
            ToastUtils.showToast(alert.message, ToastType.FAIL)
        }

        "POPUP" -> {
            // The first button with positive true becomes confirm and the first with positive
            // false becomes cancel. Any further buttons are ignored, and either one may be null.
            val confirmButton: AlertButton? = alert.buttons?.firstOrNull { it.positive }
            val cancelButton: AlertButton? = alert.buttons?.firstOrNull { !it.positive }
            // The close button is hidden and outside touches and cancelling are turned off,
            // leaving confirm or cancel as the way to act on the popup.
            ConfirmPopup.Builder(context).setTitle(alert.title ?: "").setEventName("Error")
                .setContent(alert.message ?: "").setShowClose(false)
                .setOutsideTouchable(false).setCancelable(false)
                .apply {
                    confirmButton?.text?.let {
                        setConfirmText(it)
                    }
                    cancelButton?.text?.let {
                        setCancelText(it)
                    }
                    // Each handler receives its button even when it is null. A null or
                    // unrecognised action does nothing.
                    setOnConfirm { handleAlertButton(confirmButton, this@showIvsConfigAlert, alert) }
                    setOnCancel { handleAlertCancel(cancelButton, this@showIvsConfigAlert, alert) }
                }.showWithDefaults(context)
        }

        "DISPLAY_ON_PAGE" -> {
            // Only this case uses the callback, passing the mode name and the message. Without a
            // callback nothing is shown.
            function?.invoke("DISPLAY_ON_PAGE", alert.message)
        }

        else -> {
            // An unrecognised showType falls back to a failure toast.
            ToastUtils.showToast(alert.message, ToastType.FAIL)
        }
    }
}

private fun handleAlertButton(button: AlertButton?, flowEngine: FlowEngine, alert: InteractiveAlert) {
    when (button?.action) {
        "VERIFICATION_TERMINATED" -> {
            flowEngine.finishFlow(message = alert.message)
        }

        "CONTACT_SUPPORT" -> {
            // The deep link handler is fetched through the Hilt entry point on the application.
            val deepLinkHandler =
                (EntryPointAccessors.fromApplication(
                    Utils.getApp(),
                    DeepLinkHandlerHolder::class.java
                ) as DeepLinkHandlerHolder).getDeepLinkHandler()
            // Runs on the IO dispatcher in GlobalScope, so it is not tied to any screen's
            // lifecycle. The flow finishes only when result.first is true.
            GlobalScope.launch(Dispatchers.IO) {
                val result = deepLinkHandler.handleLinkType(
                    LinkType.WEB_VIEW,
                    mapOf("initialUrl" to BridgeConfig.getInstance().country.getContactSupportUrl())
                )
                if (result.first) {
                    flowEngine.finishFlow(message = alert.message)
                }
            }
        }

        "ALTERNATIVE" -> {
            flowEngine.navigateToAlternative()
        }
    }
}

private fun handleAlertCancel(
    button: AlertButton?, flowEngine: FlowEngine, alert: InteractiveAlert
) {
    // Unlike the confirm handler, cancel has no CONTACT_SUPPORT case, so that action does nothing
    // here.
    when (button?.action) {
        "VERIFICATION_TERMINATED" -> {
            flowEngine.finishFlow(message = alert.message)
        }

        "ALTERNATIVE" -> {
            flowEngine.navigateToAlternative()
        }
    }
}
