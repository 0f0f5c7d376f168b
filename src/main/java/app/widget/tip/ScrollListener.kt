package app.widget.tip

/**
 * Told when a web view scrolls, with the new and the old offsets.
 */
interface ScrollListener {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
