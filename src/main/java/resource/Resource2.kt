package resource

/**
 * One result a view model hands to its screen, such as one more page of the home feed; [data] is
 * null when there is nothing to show.
 */
class Resource2<T>(val data: T?)
