package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.cryptography.CryptographyType

/**
 * Bundles algorithm, operation type, key and text for one cryptography call.
 */
internal class CryptographyParams(
    private val algorithm: CryptographyAlgorithm,
    private val cryptographyType: CryptographyType,
    private val key: ByteArray,
    private val text: String,
)
