/*
 * PayBillsType pairs each bill scope with its lowercase string value.
 */
package com.briretia.commonbiz.flutter

object NativeMethod {
    enum class PayBillsType(val value: String) {
        Current("current"), All("all")
    }
}
