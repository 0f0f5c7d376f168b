/*
 * Marks a page load as started or finished and keeps its URL private.
 */
package app.webview2

sealed class PageStatus(private val url: String?) {
  class PageStarted(url: String?) : PageStatus(url)
  class PageFinished(url: String?) : PageStatus(url)
}
