package app.webview.model

/**
 * Loading progress of the page, 0 to 100.
 */
data class ProgressModel(val progress: Int)
