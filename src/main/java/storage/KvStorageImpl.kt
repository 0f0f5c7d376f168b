package storage

import com.briretia.core.bridge.FormatBridge

/**
 * The bank-card input rules BridgeConfig hands out as bankCardRules: the card number's input mask,
 * the expiry date's mask (getExpiryFormat) and hint (getExpiryHint), and when a typed number is complete.
 */
class KvStorageImpl : FormatBridge {
    override fun getFormat(type: String?): String = "[0000] [0000] [0000] [0000] [000]"

    /** A number is complete with 13 to 19 digits (spaces and dashes are stripped before). */
    override fun isSupported(s: String?): Boolean = s != null && s.length in 13..19 && s.all { it.isDigit() }

    override fun getExpiryFormat(): String = "[00]{/}[00]"

    override fun getExpiryHint(): String = "MM/YY"
}
