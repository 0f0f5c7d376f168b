/*
 * Names how QR data is given: as a URL, as Base64 text or as raw content.
 */
package com.garrovo.pgw.sdk.android.enums

object QRTypeCode {
        const val URL = "URL"
        const val Base64 = "BASE64"
        const val Raw = "RAW"
}
