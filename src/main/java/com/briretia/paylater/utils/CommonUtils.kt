/*
 * Independent UI and device helpers: a manufacturer and SDK check, analytics hooks for an input
 * field, visibility switching between content, empty, error and loading views, amount and field
 * validation, image loading with placeholders, opening the store listing, error toasts and QR link
 * detection. Only the QR check reads shared state, the country config from AppBridge.
 */
package com.briretia.paylater.utils

import com.blankj.utilcode.util.SizeUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setGone
import com.briretia.moudle.credit.ui.AACField
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dylanc.loadinghelper.ViewType
import app.image.loadWithPlaceholder
import app.image.loadWithSizedTransforms
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import proto.ActionOuterClass

/**
 * This is true only for the exact, case-sensitive manufacturer string "Xiaomi" on SDK levels 26 or
 * 27.
 */
fun isXiaomiOreo(): Boolean {
    val manufacturer = DeviceUtils.getManufacturer()
    val sdkVersion = DeviceUtils.getSDKVersionCode()
    return manufacturer == "Xiaomi" && (sdkVersion == 26 || sdkVersion == 27)
}

/**
 * Assigning both callbacks replaces any handlers set earlier on the field, and every event carries
 * the given field name.
 */
fun AACField.eventTrack(
    field: String
) {
    onFocusChanged = {
        AnalyticsTracker.trackEvent(
            if (it) ActionOuterClass.Action.InputFocus else ActionOuterClass.Action.InputBlur,
            params = mapOf(Pair("field", field))
        )
    }
    afterTextChanged = setAfterTextChanged@{
        // Null or empty text sends no InputChange event, so clearing a field is not tracked; only
        // the length is logged, so "abc" logs "3".
        if (it.isNullOrEmpty()) return@setAfterTextChanged
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.InputChange, params = mapOf(
            Pair("field", field),
            Pair("length", "${it.length}")
        ))
    }
}

// Switches the content, empty, error and loading views for the given state
fun updateViewState(viewType: ViewType, contentView: View, errorView: View? = null, emptyView: View? = null, loadingView: View? = null) {
    // For LOADING, for example, loadingView is shown and the other three are hidden; null optional
    // views are skipped, and any other ViewType leaves visibility unchanged.
    when(viewType) {
        ViewType.CONTENT -> {
            contentView.setGone(false)
            emptyView?.setGone(true)
            errorView?.setGone(true)
            loadingView?.setGone(true)
        }
        ViewType.EMPTY -> {
            emptyView?.setGone(false)
            contentView.setGone(true)
            errorView?.setGone(true)
            loadingView?.setGone(true)
        }
        ViewType.ERROR -> {
            errorView?.setGone(false)
            contentView.setGone(true)
            emptyView?.setGone(true)
            loadingView?.setGone(true)
        }
        ViewType.LOADING -> {
            loadingView?.setGone(false)
            contentView.setGone(true)
            emptyView?.setGone(true)
            errorView?.setGone(true)
        }
        else -> {}
    }
}

fun isValidAmount(amount: String?): Boolean {
    // The comparison is by exact string, so null, "0", "0.0" and "0.00" are invalid, while
    // "0.000", "" or a negative value count as valid.
    val invalidAmounts = arrayOf(null, "0", "0.0", "0.00")
    return !invalidAmounts.contains(amount)
}

fun ImageView.loadBankIcon(url: String?) {
    loadWithPlaceholder(url, R.drawable.ic_default_bank_account)
}

/**
 * This crops the image to a circle with a 0.5 dp border in color, which defaults to light_white.
 */
fun ImageView.loadMerchantImage(url: String?, color: Int = ViewUtils.getColor(R.color.light_white)) {
    loadWithSizedTransforms(
        url, R.drawable.ic_placeholder_merchant,
        CropCircleWithBorderTransformation(SizeUtils.dp2px(0.5f), color)
    )
}

fun openAppInStore(context: Context) {
    val packageName = AppUtils.getAppPackageName()
    try {
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // It targets com.android.vending when that package is installed, otherwise
        // com.huawei.appmarket. If neither can handle the intent, the exception is only printed.
        if (AppUtils.isAppInstalled("com.android.vending")) {
            intent.setPackage("com.android.vending")
        } else {
            intent.setPackage("com.huawei.appmarket")
        }
        // NEW_TASK lets a non-Activity context start the store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showErrorToast(activity: Activity, message: String?) {
    // A null or blank message falls back to the unknown_error string, and the loading dialog on
    // activity is hidden either way.
    ToastUtils.showToast(if (message.isNullOrBlank()) ViewUtils.getString(R.string.unknown_error) else message, ToastType.FAIL)
    LoadingDialogUtils.hide(activity)
}

fun isFieldValid(view: AACField, validRule: (String) -> String?): Boolean {
    // validRule returns an error message or null, and the field is valid when validateText yields
    // null or a blank message.
    return view.validateText(view.getText(), validRule).isNullOrBlank()
}

fun isQrUrl(url: String): Boolean {
    // The prefixes are joined by plain concatenation, so baseUrl and webHost need a trailing slash
    // for "api/qr/" and "qr/" to form a path segment.
    val apiQrPrefix = AppBridge.getInstance().country.baseUrl() + "api/qr/"
    val webQrPrefix = AppBridge.getInstance().country.webHost() + "qr/"
    return url.startsWith(apiQrPrefix) || url.startsWith(webQrPrefix)
}
