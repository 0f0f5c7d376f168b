/*
 * Shared UI helpers. They cover a Xiaomi check for Android 8.0/8.1, focus and input-length
 * analytics for AACField inputs, and a ViewType switch that calls setGone(false) on one view and
 * setGone(true) on the rest. They also load bank and merchant logos, open the store listing, show
 * an error toast and check a field's validity. The CommonUiUtils object at the end wraps each
 * top-level function, with the receiver passed as the first argument.
 */
package com.briretia.paylater.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import app.image.loadWithPlaceholder
import app.image.loadWithSizeAndTransforms
import com.briretia.commonbiz.R
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setGone
import com.briretia.core.utils.unregisterPopup
import com.briretia.moudle.credit.ui.AACField
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dylanc.loadinghelper.ViewType
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import proto.ActionOuterClass

fun isXiaomi(): Boolean {
    return DeviceUtils.getManufacturer() == "Xiaomi"
}

fun isAndroidOreoXiaomi(): Boolean {
    val sdkVersion = DeviceUtils.getSDKVersionCode()
    // True only for API 26 (O) and 27 (O_MR1) on a manufacturer string exactly equal to "Xiaomi",
    // so "xiaomi" or a Xiaomi phone on API 28 returns false.
    val isOreo = sdkVersion == Build.VERSION_CODES.O ||
        sdkVersion == Build.VERSION_CODES.O_MR1
    return isXiaomi() && isOreo
}

fun AACField.bindFieldAnalytics(field: String) {
    // Assigns both callback properties, replacing any handlers set on them earlier; each event
    // carries the given field name.
    onFocusChanged = { hasFocus ->
        trackFocus(field, hasFocus)
    }
    afterTextChanged = { text ->
        trackInput(field, text)
    }
}

/**
 * Tracks focus change.
 * @param field field name.
 * @param hasFocus focus status.
 */
private fun trackFocus(field: String, hasFocus: Boolean) {
    // Focus gain and loss map to separate actions, so one focus-then-blur cycle sends two events.
    trackEvent(
        action = if (hasFocus) ActionOuterClass.Action.InputFocus else ActionOuterClass.Action.InputBlur,
        params = mapOf(
            "field" to field,
        )
    )
}

/**
 * Tracks input change.
 * @param field field name.
 * @param s editable text.
 */
private fun trackInput(field: String, s: Editable?) {
    // Null or empty text sends nothing, so clearing a field is never tracked; only the length is
    // sent, never the text.
    if (s.isNullOrEmpty()) return
    trackEvent(
        action = ActionOuterClass.Action.InputChange,
        params = mapOf(
            "field" to field,
            "length" to (s?.length ?: 0).toString(),
        )
    )
}

fun showState(
    viewType: ViewType,
    contentView: View,
    errorView: View? = null,
    noDataView: View? = null,
    loadingView: View? = null
) {
    // Null optional views are skipped, so with only contentView given, EMPTY, ERROR and LOADING
    // just hide contentView; any other ViewType leaves every view as it is.
    when (viewType) {
        ViewType.CONTENT -> {
            contentView.setGone(false)
            noDataView?.setGone(true)
            errorView?.setGone(true)
            loadingView?.setGone(true)
        }

        ViewType.EMPTY -> {
            noDataView?.setGone(false)
            contentView.setGone(true)
            errorView?.setGone(true)
            loadingView?.setGone(true)
        }

        ViewType.ERROR -> {
            errorView?.setGone(false)
            contentView.setGone(true)
            noDataView?.setGone(true)
            loadingView?.setGone(true)
        }
        ViewType.LOADING -> {
            loadingView?.setGone(false)
            contentView.setGone(true)
            noDataView?.setGone(true)
            errorView?.setGone(true)
        }
        else -> {}
    }
}

fun isNonZeroAmount(str: String?): Boolean {
    // Matches only these literal strings: "0.000", "" or " 0" all return true.
    return str !in listOf(null, "0", "0.0", "0.00")
}

fun ImageView.loadBankLogo(avatar: String?) {
    loadWithPlaceholder(avatar, R.drawable.ic_default_bank_account)
}

/**
 * The default colour is resolved on each call; the image gets a circle crop with a 0.5 dp border
 * in pendingColor.
 */
fun ImageView.loadMerchantLogo(avatar: String?, @ColorInt pendingColor: Int = ViewUtils.getColor(R.color.light_white)) {
    loadWithSizeAndTransforms(
        avatar,
        R.drawable.ic_placeholder_merchant,
        CropCircleWithBorderTransformation(SizeUtils.dp2px(0.5f), pendingColor)
    )
}

fun openStoreListing(context: Context) {
    val pkg = AppUtils.getAppPackageName()
    try {
        // An empty package name returns before any intent is built.
        if (TextUtils.isEmpty(pkg)) {
            return
        }
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$pkg")
            ).apply {
                // Targets com.android.vending when AppUtils.isAppInstalled accepts it, otherwise
                // com.huawei.appmarket.
                if (AppUtils.isAppInstalled("com.android.vending")) {
                    setPackage("com.android.vending")
                } else {
                    setPackage("com.huawei.appmarket")
                }
                // Needed when context is not an Activity, since starting an activity from a
                // non-Activity context without this flag throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    } catch (e: Exception) {
        // Any failure, such as no activity handling the intent for the chosen store package, is
        // printed and swallowed, so callers get no signal.
        e.printStackTrace()
    }
}

fun showErrorAndFinish(activity: Activity, errorMessage: String?) {
    // Null, empty or whitespace-only messages are replaced by the generic unknown-error string.
    val msg = if (errorMessage.isNullOrBlank()) {
        ViewUtils.getString2(R.string.unknown_error)
    } else {
        errorMessage
    }
    ToastUtils.showToast(
        text = msg,
        type = ToastType.FAIL
    )
    unregisterPopup(activity)
}

/**
 * Check whether the AAC field is valid.
 * @return true if no error; false otherwise.
 */
fun isValidField(view: AACField, validRule: (String) -> String?): Boolean {
    // A rule result of null or a blank string counts as valid.
    val error = view.validateText(view.getText(), validRule)
    return error.isNullOrBlank()
}

/**
 * The same helpers in the form most callers use: CommonUiUtils.x(receiver, ...).
 */
object CommonUiUtils {
    /**
     * Fully qualified because an unqualified name inside the object would resolve to this member
     * and recurse.
     */
    fun isAndroidOreoXiaomi(): Boolean = com.briretia.paylater.utils.isAndroidOreoXiaomi()

    fun bindFieldAnalytics(view: AACField, field: String) = view.bindFieldAnalytics(field)

    fun showState(type: ViewType, successView: View, errorView: View? = null, noDataView: View? = null, loadingView: View? = null) =
        com.briretia.paylater.utils.showState(type, successView, errorView, noDataView, loadingView)

    fun isNonZeroAmount(str: String?): Boolean = com.briretia.paylater.utils.isNonZeroAmount(str)

    fun loadBankLogo(view: ImageView, avatar: String?) = view.loadBankLogo(avatar)

    fun loadMerchantLogo(view: ImageView, avatar: String?, @ColorInt pendingColor: Int = ViewUtils.getColor(R.color.light_white)) =
        view.loadMerchantLogo(avatar, pendingColor)

    fun openStoreListing(context: Context) = com.briretia.paylater.utils.openStoreListing(context)

    fun showErrorAndFinish(activity: Activity, errorMessage: String?) = com.briretia.paylater.utils.showErrorAndFinish(activity, errorMessage)

    fun isValidField(view: AACField, validRule: (String) -> String?): Boolean = com.briretia.paylater.utils.isValidField(view, validRule)
}
