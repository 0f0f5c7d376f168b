/*
 * Carries a nullable page title string.
 */
package app.webview.model

data class TitleModel(val title: String?)
