/*
 * Holds callback interfaces; ResultCallback hands back one untyped, possibly null result.
 */
package com.briretia.commonbiz.flutter

sealed class FlutterCallbacks {

    interface ResultCallback {
        fun onResult(result: Any?)
    }

    companion object {

    }

}
