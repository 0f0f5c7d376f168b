/*
 * Result callback that prints its result, cast to AddressInfo, as JSON after a plus-sign prefix to
 * standard output.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.commonbiz.user.AddressInfo
import com.briretia.core.utils.GsonUtils

class AddressInfoPrinter : FlutterCallbacks.ResultCallback {
    override fun onResult(result: Any?) {
        printAddressInfo(result as AddressInfo?)
    }
}

private fun printAddressInfo(result: AddressInfo?) {
    // A null result prints the prefix followed by null.
    println("++++++++" + result?.let { GsonUtils.toJson3(it) })
}
