/*
 * Broadcast kinds whose names are matched, ignoring case, against a CTA type.
 */
package com.briretia.commonbiz.cache

enum class BroadCastType {
    Announcement,
    Pop_up
}
