/*
 * Holds one untyped, nullable UI model value for display.
 */
package app.webview.model

data class ShowModel(
    val uiModel: Any?
)
