/*
 * Holds the algorithm, cryptography type, raw key bytes and text that are passed together as one
 * cryptography request.
 */
package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.cryptography.CryptographyType

internal class CryptographyParams(
    val algorithm: CryptographyAlgorithm,
    val cryptographyType: CryptographyType,
    val key: ByteArray,
    val text: String,
)
