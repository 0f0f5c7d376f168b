package header

/**
 * Told by HeaderViewBehavior where its header is: back at full height, fully collapsed, or moved to a new offset.
 */
interface HeaderScrollListener {
    fun onExpanded()

    fun onCollapsed()

    fun onScroll(offset: Int)
}
