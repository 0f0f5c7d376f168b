package app.webcache

/**
 * Told when a web container can't set up its WebView or error view.
 */
interface WebErrorCallback {
    fun onError(errorMessage: String?, throwable: Throwable?)
}
