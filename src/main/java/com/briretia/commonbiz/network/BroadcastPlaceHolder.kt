/*
 * Wraps a mutable Broadcast that may be null and starts as null by default.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BroadcastPlaceHolder (
    var broadcast: Broadcast? = null
): Serializable {

}
