/*
 * Result of DeepLinkInfo.linkStatus; UNKNOWN covers both null and unrecognised status text.
 */
package com.briretia.core.deeplink

enum class LinkStatus {
    ENABLED,
    DISABLED,
    UNKNOWN
}
