package com.briretia.commonbiz.widget

/**
 *    type location permission
 */
enum class LocationType {
    FINE,
    COARSE,
    /**
     * Requests both fine and coarse location permissions together.
     */
    FINE_AND_COARSE
}
