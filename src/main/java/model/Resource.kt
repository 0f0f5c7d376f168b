package model

/**
 * A text the remote config publishes (the maintenance notice), compared by its message.
 */
data class Resource(val message: String)
