package app.webpage

/**
 * Hears a web page's loading progress and title; override what is needed.
 */
open class WebPageListener {

    open fun onProgressChanged(progress: Int) {
    }

    open fun onTitleChanged(title: String?) {
    }
}
