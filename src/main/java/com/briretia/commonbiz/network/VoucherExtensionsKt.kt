/*
 * Voucher checks; a null display flag doesn't count as hidden.
 */
package com.briretia.commonbiz.network

fun Voucher.isAvailable() = status == "AVAILABLE"
fun Voucher.isHiddenInMyVoucher() = displayInMyVoucher == false
