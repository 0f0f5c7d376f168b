/*
 * Stores whether network payload encryption is on, plus two encoded key strings, and provides a
 * hand-written kotlinx.serialization serializer for them. defaultConfig builds an instance with
 * encryption off. Serializer writes the three fields by fixed element index and reads them back
 * either in order or by asking which index comes next. Decoding rejects input that lacks any
 * field. The index each property uses in serialize and deserialize has to match its position in
 * the descriptor.
 */
package app.config2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = NetworkDataSecurityConfig.Serializer::class)
data class NetworkDataSecurityConfig(
    val isEncryptionEnabled: Boolean,
    val encryptionEncodedDebugKey: String,
    val encryptionEncodedReleaseKey: String
) {
    internal companion object {
        /**
         * Returns a new instance on each call, with encryption disabled and both key fields empty.
         */
        fun defaultConfig(): NetworkDataSecurityConfig {
            return NetworkDataSecurityConfig(
                isEncryptionEnabled = false,
                encryptionEncodedDebugKey = "",
                encryptionEncodedReleaseKey = "",
            )
        }
    }

    internal object Serializer : KSerializer<NetworkDataSecurityConfig> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.moengage.core.config.NetworkDataSecurityConfig") {
                element<Boolean>("isEncryptionEnabled", isOptional = false)
                element<String>("encryptionEncodedDebugKey", isOptional = false)
                element<String>("encryptionEncodedReleaseKey", isOptional = false)
            }

        override fun serialize(encoder: Encoder, value: NetworkDataSecurityConfig) {
            encoder.encodeStructure(descriptor) {
                encodeBooleanElement(descriptor, 0, value.isEncryptionEnabled)
                encodeStringElement(descriptor, 1, value.encryptionEncodedDebugKey)
                encodeStringElement(descriptor, 2, value.encryptionEncodedReleaseKey)
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): NetworkDataSecurityConfig {
            return decoder.decodeStructure(descriptor) {
                var isEncryptionEnabled: Boolean? = null
                var encryptionEncodedDebugKey: String? = null
                var encryptionEncodedReleaseKey: String? = null
                // decodeSequentially is true only for formats that promise every element in
                // descriptor order, so the values can be read straight by index. JSON takes the
                // loop instead.
                if (decodeSequentially()) {
                    isEncryptionEnabled = decodeBooleanElement(descriptor, 0)
                    encryptionEncodedDebugKey = decodeStringElement(descriptor, 1)
                    encryptionEncodedReleaseKey = decodeStringElement(descriptor, 2)
                } else {
                    while (true) {
                        // Each key read maps to its descriptor index, and DECODE_DONE ends the
                        // object. If a key repeats, the later value overwrites the earlier one.
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            0 -> isEncryptionEnabled = decodeBooleanElement(descriptor, index)
                            1 -> encryptionEncodedDebugKey = decodeStringElement(descriptor, index)
                            2 -> encryptionEncodedReleaseKey = decodeStringElement(descriptor, index)
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
                // Any property still null was never present in the input. For example, reading
                // only isEncryptionEnabled leaves this list holding both key names, and both are
                // reported in one exception.
                val missingFields = listOfNotNull(
                    "isEncryptionEnabled".takeIf { isEncryptionEnabled == null },
                    "encryptionEncodedDebugKey".takeIf { encryptionEncodedDebugKey == null },
                    "encryptionEncodedReleaseKey".takeIf { encryptionEncodedReleaseKey == null },
                )
                if (missingFields.isNotEmpty()) {
                    throw MissingFieldException(missingFields, descriptor.serialName)
                }
                NetworkDataSecurityConfig(
                    isEncryptionEnabled = isEncryptionEnabled!!,
                    encryptionEncodedDebugKey = encryptionEncodedDebugKey!!,
                    encryptionEncodedReleaseKey = encryptionEncodedReleaseKey!!
                )
            }
        }
    }
}
