/*
 * Severity values that OfflineLogger.log switches on to choose its logcat or Sentry call.
 */
package com.briretia.offlinepackage

enum class Level {

    E,
    W,
    D,
    I,
}
