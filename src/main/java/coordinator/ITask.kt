package coordinator

/**
 * Told by HeaderViewBehavior how the header moves: a drag starts, the offset changes, a fling ends.
 */
interface ITask {
    fun onDragStart()

    fun onOffsetChanged(offset: Int)

    fun onFlingEnd()
}
