package com.briretia.paylater.widget.webview

import android.app.Activity

/**
 * The object the card Jago page (WebViewActivity's uiTheme CARD_JAGO_WEBVIEW) reaches as window.NativeAndroid, bound
 * to the activity that shows it. No code names a method the page calls on it, so it offers none yet.
 */
class CardJagoJsInterface(val activity: Activity)
