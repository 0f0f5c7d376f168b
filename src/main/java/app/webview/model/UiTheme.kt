/*
 * Groups theme flags in pairs: each is* value has a modify* flag beside it, and all default to
 * false.
 */
package app.webview.model

data class UiTheme(
    val isImmersion: Boolean = false,
    val modifyImmersion: Boolean = false,
    val isNavigationBarVisible: Boolean = false,
    val modifyNavigationBarVisible: Boolean = false,
    val isStatusBarIconLight: Boolean = false,
    val modifyStatusBarIconLight: Boolean = false,
)
