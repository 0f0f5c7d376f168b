package app.injection

/**
 * A main-tab fragment that scrolls back to its top when its tab is tapped again (MainActivity).
 */
interface ScrollableTabFragment {
    fun scrollToTop()
}
