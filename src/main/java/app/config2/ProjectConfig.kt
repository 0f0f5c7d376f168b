/*
 * Holds a single project identifier and serializes it as a one-element object through a
 * hand-written serializer, with a default whose id is empty. The serializer writes the id at index
 * 0. On read it accepts the id either sequentially or by index, and fails when the id never
 * appears.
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

@Serializable(with = ProjectConfig.Serializer::class)
internal data class ProjectConfig(
    val projectId: String
) {
    internal companion object {
        fun defaultConfig(): ProjectConfig {
            return ProjectConfig(
                projectId = "",
            )
        }
    }

    internal object Serializer : KSerializer<ProjectConfig> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.moengage.core.config.ProjectConfig") {
                // Index 0 is the only valid element index, so any other index the decoder returns
                // is rejected as unknown.
                element<String>("projectId", isOptional = false)
            }

        override fun serialize(encoder: Encoder, value: ProjectConfig) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(
                    descriptor = descriptor,
                    index = 0,
                    value = value.projectId
                )
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): ProjectConfig {
            return decoder.decodeStructure(descriptor) {
                // The decoded id is held in appId but written back to projectId. The missing-field
                // error uses the serial element name projectId, not this local name.
                var appId: String? = null
                if (decodeSequentially()) {
                    appId = decodeStringElement(descriptor, 0)
                } else {
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            0 -> appId = decodeStringElement(descriptor, index)
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
                // An input without projectId never yields a ProjectConfig, because no default is
                // substituted here.
                if (appId == null) {
                    throw MissingFieldException(listOf("projectId"), descriptor.serialName)
                }
                ProjectConfig(
                    projectId = appId!!,
                )
            }
        }
    }
}
