/*
 * Two scan modes in the deep-link package: online and offline.
 */
package com.briretia.core.deeplink

enum class ScanType {
    ONLINE,
    OFFLINE
}
