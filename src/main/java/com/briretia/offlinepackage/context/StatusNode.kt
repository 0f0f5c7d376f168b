/*
 * Four progress stages, each carrying a mutable flag.
 */
package com.briretia.offlinepackage.context

/**
 * Enum constants are singletons, so a change to data is seen everywhere that constant is used.
 */
internal enum class StatusNode(var data: Boolean = false) {
    Pending, Started, Updated, Finished
}
