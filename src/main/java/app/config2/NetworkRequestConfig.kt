/*
 * Bundles the data-security settings, an authorization config and a connection-caching flag into
 * one request-level config, with a default factory and a hand-written serializer. The serializer
 * nests the other two configs by delegating to their own Serializer objects, so a
 * NetworkRequestConfig encodes as an object holding two sub-objects and a boolean. Decoding
 * mirrors the encoding indices and accepts elements either in order or by index. It fails with one
 * exception that names every absent field.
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

@Serializable(with = NetworkRequestConfig.Serializer::class)
internal data class NetworkRequestConfig(
    var networkDataSecurityConfig: NetworkDataSecurityConfig,
    val networkAuthorizationConfig: NetworkAuthorizationConfig,
    val shouldCacheConnection: Boolean
) {
    internal companion object {
        /**
         * Composes the two nested defaults, so security starts with encryption off, and turns
         * connection caching on.
         */
        fun defaultConfig(): NetworkRequestConfig {
            return NetworkRequestConfig(
                networkDataSecurityConfig = NetworkDataSecurityConfig.defaultConfig(),
                networkAuthorizationConfig = NetworkAuthorizationConfig.createDefault(),
                shouldCacheConnection = true,
            )
        }
    }

    internal object Serializer : KSerializer<NetworkRequestConfig> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.moengage.core.config.NetworkRequestConfig") {
                element<NetworkDataSecurityConfig>("networkDataSecurityConfig")
                element<NetworkAuthorizationConfig>("networkAuthorizationConfig")
                element<Boolean>("shouldCacheConnection")
            }

        override fun serialize(encoder: Encoder, value: NetworkRequestConfig) {
            encoder.encodeStructure(descriptor) {
                // Nested configs are written through their own serializers, so changing their
                // element layout also changes this object's encoded form.
                encodeSerializableElement(
                    descriptor,
                    0,
                    NetworkDataSecurityConfig.Serializer,
                    value.networkDataSecurityConfig
                )
                encodeSerializableElement(
                    descriptor,
                    1,
                    NetworkAuthorizationConfig.Serializer,
                    value.networkAuthorizationConfig
                )
                encodeBooleanElement(
                    descriptor,
                    2,
                    value.shouldCacheConnection
                )
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): NetworkRequestConfig {
            return decoder.decodeStructure(descriptor) {
                var networkDataSecurityConfig: NetworkDataSecurityConfig? = null
                var networkAuthorizationConfig: NetworkAuthorizationConfig? = null
                var shouldCacheConnection: Boolean? = null
                if (decodeSequentially()) {
                    // In sequential mode no earlier value exists yet, hence the null previous
                    // value.
                    networkDataSecurityConfig = decodeSerializableElement(descriptor, 0, NetworkDataSecurityConfig.Serializer, null)
                    networkAuthorizationConfig = decodeSerializableElement(descriptor, 1, NetworkAuthorizationConfig.Serializer, null)
                    shouldCacheConnection = decodeBooleanElement(descriptor, 2)
                } else {
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            // The value decoded so far is handed back as previousValue, so a
                            // repeated key reaches the decoder together with the earlier result
                            // instead of starting from nothing.
                            0 -> networkDataSecurityConfig = decodeSerializableElement(descriptor, index, NetworkDataSecurityConfig.Serializer, networkDataSecurityConfig)
                            1 -> networkAuthorizationConfig = decodeSerializableElement(descriptor, index, NetworkAuthorizationConfig.Serializer, networkAuthorizationConfig)
                            2 -> shouldCacheConnection = decodeBooleanElement(descriptor, index)
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
                // A nested config that is absent is reported here under this object's serial name.
                // A field missing inside a present nested object fails earlier, in that nested
                // serializer.
                val missingFields = listOfNotNull(
                    "networkDataSecurityConfig".takeIf { networkDataSecurityConfig == null },
                    "networkAuthorizationConfig".takeIf { networkAuthorizationConfig == null },
                    "shouldCacheConnection".takeIf { shouldCacheConnection == null },
                )
                if (missingFields.isNotEmpty()) {
                    throw MissingFieldException(missingFields, descriptor.serialName)
                }
                // All three values are non-null at this point, because the check above throws
                // otherwise.
                NetworkRequestConfig(
                    networkDataSecurityConfig = networkDataSecurityConfig!!,
                    networkAuthorizationConfig = networkAuthorizationConfig!!,
                    shouldCacheConnection = shouldCacheConnection!!,
                )
            }
        }
    }
}
