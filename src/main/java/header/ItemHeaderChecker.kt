package header

/** A list adapter that tells which of its rows are section titles (the rows a sticky-header list pins). */
interface ItemHeaderChecker {
    fun isTitleItem(position: Int): Boolean
}
