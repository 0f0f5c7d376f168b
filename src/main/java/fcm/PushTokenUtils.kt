package fcm

/**
 * Drops the first seven characters of a push token that contains "|ID|".
 *
 * @param token push token to process
 * @return the token without that prefix, or the token unchanged
 */
fun removeIdPrefix(token: String): String =
    if (token.isNotBlank() && token.contains("|ID|")) {
        // Seven characters are dropped wherever the marker sits, e.g. "ab|ID|Xtoken" becomes
        // "token".
        token.substring(7)
    } else {
        token
    }
