package coordinator

/**
 * A scrolling content view that tells HeaderViewBehavior how tall its content is, so a short list
 * limits how far the header collapses.
 */
interface ContentHeightProvider {
    fun getContentHeight(): Int
}
