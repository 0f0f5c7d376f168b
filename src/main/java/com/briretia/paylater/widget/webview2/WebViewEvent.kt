package com.briretia.paylater.widget.webview2

/**
 * Listener a host may hand to WebViewLayout (setEvent) for its page events.
 */
interface WebViewEvent
