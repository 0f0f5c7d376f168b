package app.webview.model

import app.webview2.PageStatus

/**
 * Load phase of the page.
 */
data class LoadStatusModel(val status: PageStatus)
