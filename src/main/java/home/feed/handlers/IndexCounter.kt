package home.feed.handlers

/**
 * Hands out the data indexes that the handlers share across feeds and pages.
 */
interface IndexCounter {
    fun next(): Int

    /** Starts counting again from the first index, as on a refresh. */
    fun reset()
}

/**
 * Counts up by one from start: next() gives start, start + 1, ...
 */
class SequentialIndexCounter(private val start: Int) : IndexCounter {
    private var current = start

    override fun next(): Int = current++

    override fun reset() {
        current = start
    }
}
