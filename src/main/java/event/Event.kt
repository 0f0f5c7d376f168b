package event

/**
 * A value sent once through LiveData: getContentIfNotHandled hands it out the first time and null
 * after that, peekContent reads it without marking it handled.
 */
open class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    fun peekContent(): T = content

    fun hasBeenHandled(): Boolean = handled
}
