/*
 * Permission extra that turns a location type into the Android permission strings to request. The
 * defaults are COARSE and checking whether location services are enabled.
 */
package com.briretia.commonbiz.widget

import android.Manifest

/**
 *    define extra data
 */
data class LocationPermissionExtra(val type: LocationType = LocationType.COARSE, val checkLocationServiceEnable: Boolean = true) : PermissionExtra {
    /**
     * filter permissions by location type
     * @return permission list
     */
    fun filterPermissionsByLocationType(): Array<String> {
        // FINE_AND_COARSE requests both permissions, fine first; each other type requests exactly
        // one.
        val arrayOfPermissions = when (type) {
            LocationType.FINE -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            LocationType.COARSE -> arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            LocationType.FINE_AND_COARSE -> arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
        return arrayOfPermissions
    }
}
