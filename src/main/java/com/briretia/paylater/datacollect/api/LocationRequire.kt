package com.briretia.paylater.datacollect.api

/**
 * timeOut has no default and must be given; isFlavor is false unless set.
 */
class LocationRequire(val timeOut: Long, val isFlavor: Boolean = false) : DataRequire {
}
