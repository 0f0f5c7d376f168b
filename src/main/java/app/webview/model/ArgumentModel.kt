package app.webview.model

import com.briretia.paylater.widget.webview2.WebViewArgument

/**
 * The page argument, shared with the views that show it.
 */
data class ArgumentModel(val argument: WebViewArgument)
