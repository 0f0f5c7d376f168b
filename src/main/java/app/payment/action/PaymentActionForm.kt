/*
 * Turns an ActionForm into the PaymentAction to run, or throws when the combination is not
 * supported. toPaymentAction asks resolveChannel for a channel tag, then checks operateType,
 * actionType and sdkInfo for that tag, partly through the gate checks, and returns the action. An
 * unknown tag raises PaymentSdkUnSupportException, while a known tag with the wrong operation or
 * action raises PaymentOperationUnSupportException, both with the same localized message.
 * getConfirmRequired stands apart and maps confirmType to true, false or null.
 */
package app.payment.action

import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.utils.ViewUtils
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.v1.R
import com.briretia.payment.v1.link.PaymentOperationUnSupportException
import com.briretia.payment.v1.link.PaymentSdkUnSupportException

/* ── Gate checks ─────────────────────────────────────────────── */

fun ActionForm.checkCcppForm() {
    // Any other operateType returns without a check; toPaymentAction calls this only from its
    // PAYMENT_METHOD and THREE_DS branches.
    when (operateType) {
        "PAYMENT_METHOD" -> {
            // A null sdkInfo makes ?. yield null, so the form is rejected.
            val ok = actionType == "SDK" && sdkInfo?.sdkType == "CCPP"
            if (!ok) throw PaymentOperationUnSupportException(
                ViewUtils.getString2(R.string.general_the_payment_method_not_available)
            )
        }
        "THREE_DS" -> if (actionType != "REDIRECT") throw PaymentOperationUnSupportException(
            ViewUtils.getString2(R.string.general_the_payment_method_not_available)
        )
    }
}

fun ActionForm.requireDoNothingShow() {
    if (!(operateType == "DO_NOTHING" && actionType == "SHOW"))
        throw PaymentOperationUnSupportException(
            ViewUtils.getString2(R.string.general_the_payment_method_not_available)
        )
}

/**
 * Same test as requireDoNothingShow; DYNAMIC_QR uses this one and PC uses the other.
 */
fun ActionForm.requireDoNothingShowAlt() {
    if (!(operateType == "DO_NOTHING" && actionType == "SHOW"))
        throw PaymentOperationUnSupportException(
            ViewUtils.getString2(R.string.general_the_payment_method_not_available)
        )
}

fun ActionForm.checkStripeSdk() {
    if (!(actionType == "SDK" && sdkInfo?.sdkType == "STRIPE"))
        throw PaymentOperationUnSupportException(
            ViewUtils.getString2(R.string.general_the_payment_method_not_available)
        )
}

/* ── Channel detection ───────────────────────────────────────── */

fun ActionForm.resolveChannel(): String {
    // The payment method type decides first, and for card and savings types the channel refines
    // it. Tags must match the dispatcher's strings exactly, including the mixed-case LongBridge.
    // Example: USER_CARD with channel STRIPE gives STRIPE, but with channel FASS_PAY it gives
    // None.
    val tag = when (paymentMethodType) {

        "CREDIT_CARD" -> when (channel) {
            "FASS_PAY" -> "FASS_PAY"
            else -> "None"
        }

        "USER_CARD" -> when (channel) {
            "STRIPE" -> "STRIPE"
            "CCPP" -> "CCPP"
            else -> "None"
        }

        "PC" -> "PC"
        "EDDA" -> "EDDA"
        "NETWORK_VA", "INHOUSE_VA", "VA" -> "None"
        "EWALLET_PAY" -> "XENDIT"
        "SAVINGS_CUSTOMER" -> "SAVINGS_CUSTOMER"
        "SAVINGS_ACCOUNT" -> when (channel) {
            "LONGBRIDGE" -> "LongBridge"
            else -> "SAVINGS_ACCOUNT"
        }
        "ONLINE_BANKING" -> "RAZER"
        "DYNAMIC_QR" -> "DYNAMIC_QR"

        else -> "None"
    }
    // None means the type alone gave no channel, so the fallback runs; for example VA with channel
    // CCPP ends as CCPP.
    if (tag != "None") return tag

    // No channel from the payment method type: fall back to channel and action type
    return when {
        // Checked before actionType, so a CCPP channel wins over any action type.
        channel == "CCPP" -> "CCPP"

        actionType == "REDIRECT" -> when {
            paymentMethodType == "EDDA" -> "EDDA"
            else -> "None"
        }

        actionType == "SDK" -> when {
            // Example: an SDK action with STRIPE sdkType and APPLE_PAY type misses this arm and
            // gives None, and the dispatcher then throws PaymentSdkUnSupportException.
            sdkInfo?.sdkType == "STRIPE" &&
                    paymentMethodType != "APPLE_PAY" -> "STRIPE"

            sdkInfo?.sdkType == "CCPP" -> "CCPP"

            else -> "None"
        }

        actionType == "SHOW" && paymentMethodType == "PC" -> "PC"

        else -> "None"
    }
}

/* ── confirmRequired ─────────────────────────────────────────── */

fun ActionForm.getConfirmRequired(): Boolean? = when (confirmType) {
    "REQUIRES_CONFIRM" -> true
    "WITHOUT_CONFIRM" -> false
    else -> null
}

/* ── Main dispatcher ─────────────────────────────────────────── */

fun ActionForm.toPaymentAction(): PaymentAction = when (val tag = resolveChannel()) {

    "STRIPE" -> when (operateType) {
        "PAYMENT_METHOD" -> { checkStripeSdk(); PaymentAction.GetPaymentToken }
        "THREE_DS" -> {
            checkStripeSdk()
            // Exact match: only the scenario Payment starts the payment; any other or null
            // scenario runs the 3DS step.
            if (scenario == "Payment") PaymentAction.StartPayment else PaymentAction.ThreeDs
        }
        else -> throw PaymentOperationUnSupportException(
            ViewUtils.getString2(R.string.general_the_payment_method_not_available)
        )
    }

    "XENDIT", "RAZER" -> {
        // XENDIT and RAZER accept only a PAYMENT redirect, whereas EDDA below needs
        // PAYMENT_METHOD.
        if (operateType != "PAYMENT" || actionType != "REDIRECT")
            throw PaymentOperationUnSupportException(
                ViewUtils.getString2(R.string.general_the_payment_method_not_available)
            )
        PaymentAction.RedirectUrl
    }

    "PC" -> { requireDoNothingShow(); PaymentAction.None }

    "CCPP" -> when (operateType) {
        "PAYMENT_METHOD" -> { checkCcppForm(); PaymentAction.GetPaymentToken }
        "THREE_DS" -> { checkCcppForm(); PaymentAction.RedirectUrl }
        else -> throw PaymentOperationUnSupportException(
            ViewUtils.getString2(R.string.general_the_payment_method_not_available)
        )
    }

    "EDDA" -> {
        if (operateType != "PAYMENT_METHOD" || actionType != "REDIRECT")
            throw PaymentOperationUnSupportException(
                ViewUtils.getString2(R.string.general_the_payment_method_not_available)
            )
        PaymentAction.RedirectUrl
    }

    "DYNAMIC_QR" -> { requireDoNothingShowAlt(); PaymentAction.None }

    "SAVINGS_CUSTOMER", "SAVINGS_ACCOUNT" -> {
        // Only operateType is tested here, so any actionType leads to RedirectUrl.
        if (operateType != "PAYMENT_METHOD")
            throw PaymentOperationUnSupportException(
                ViewUtils.getString2(R.string.general_the_payment_method_not_available)
            )
        PaymentAction.RedirectUrl
    }

    "LongBridge", "FASS_PAY" -> {
        if (operateType != "PAYMENT_METHOD")
            throw PaymentOperationUnSupportException(
                ViewUtils.getString2(R.string.general_the_payment_method_not_available)
            )
        PaymentAction.RedirectUrl
    }

    else -> throw PaymentSdkUnSupportException(
        ViewUtils.getString2(R.string.general_the_payment_method_not_available)
    )
}
