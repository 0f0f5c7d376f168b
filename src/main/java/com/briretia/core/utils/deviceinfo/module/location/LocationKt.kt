/*
 * Sets a CachedLocation's latitude and longitude both to 0.0, in place.
 */
package com.briretia.core.utils.deviceinfo.module.location

fun CachedLocation.resetCoordinates() {
    latitude = 0.0
    longitude = 0.0
}
