/*
 * Pairs a numeric error code with an optional message for a page.
 */
package app.webview.model

data class PageErrorModel(val code:Int, val message:CharSequence?)
