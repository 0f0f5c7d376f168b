package home

/**
 * Told the page that a paging list settled on.
 */
interface OnItemPageChangeListener {
    fun onPageSelected(position: Int)
}
