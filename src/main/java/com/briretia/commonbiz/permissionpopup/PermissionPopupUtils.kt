/*
 * Maps optional source strings to trimmed upper-case codes and uses fixed defaults when the input
 * is null or blank.
 */
package com.briretia.commonbiz.permissionpopup

object PermissionPopupUtils {

    private fun normalize(value: String): String {
        return value.trim().uppercase()
    }

    fun normalizeFlutterSource(source: String?): String {
        return source?.takeIf { it.isNotBlank() }
            ?.let { normalize(it) }
            ?: "FLUTTER"
    }

    /**
     * Precedence: a non-blank kycCode is returned unchanged; otherwise a non-blank source becomes
     * a code, e.g. "card" gives "CARD_KYC"; otherwise type CARD or VA_PAYLATER gives "CARD_KYC";
     * anything else gives an empty string.
     */
    fun resolveKycCode(source: String?, type: String? = null, kycCode: String? = null): String {
        return kycCode?.takeIf { it.isNotBlank() } ?: source?.takeIf { it.isNotBlank() }?.let {
            normalize("${it}_KYC")
        } ?: if (type == "CARD" || type == "VA_PAYLATER") {
            "CARD_KYC"
        } else {
            ""
        }
    }

    fun normalizeWebviewSource(source: String?): String {
        return source?.takeIf { it.isNotBlank() }?.let { normalize(it) } ?: "WEBVIEW"
    }
}
