/*
 * Serializable request holding a QR code and scanFrom, both non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardQrReq(
    val qrCode: String,
    val scanFrom: String
) : Serializable
