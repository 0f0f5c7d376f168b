/*
 * Holds a single optional token string that kotlinx.serialization reads and writes through the
 * nested Serializer, and that also travels as an Android Parcelable. The token property never
 * stores null: its setter turns null into an empty string. Deserialize decodes the token as a
 * nullable string, records in a bit whether it was present, and passes both to the marker
 * constructor. Serialize delegates to writeSelf, which writes the token only when it is non-empty
 * or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = InfoFilter.Serializer::class)
public class InfoFilter() : Parcelable {

    // A null token is stored as an empty string.
    @get:JvmName("getToken")
    public var token: String? = ""
        set(value) {
            // Because the getter returns this field, reading token after any assignment yields a
            // non-null String, even though the declared type is nullable.
            field = value ?: ""
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one marker Int that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InfoFilter> =
            object : Parcelable.Creator<InfoFilter> {
                // Reads the marker so the parcel stays aligned, then returns an instance with the
                // default empty token.
                override fun createFromParcel(source: Parcel): InfoFilter {
                    source.readInt()
                    return InfoFilter()
                }

                override fun newArray(size: Int): Array<InfoFilter?> {
                    return arrayOfNulls(size)
                }
            }
        @JvmStatic
        public fun writeSelf(
            self: InfoFilter,
            d: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            with(self) {
                // An empty token is the default and is left out unless the format encodes
                // defaults.
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    0) || token != "") {
                    d.encodeNullableSerializableElement(serialDesc, 0, String.serializer(),
                        token)
                }
            }
        }
    }

    public object Serializer : GeneratedSerializer<InfoFilter> {
        override val descriptor: SerialDescriptor = run {
            val elementsCount: Int = 1
            val initializer: PluginGeneratedSerialDescriptor =
                PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.InfoFilter",
                    Serializer, elementsCount)
            initializer.addElement("token", true)
            initializer
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers(
            )

        /**
         * Nullable, so an explicit null in the input decodes without error; the setter later
         * stores it as "".
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable)

        override fun deserialize(decoder: Decoder): InfoFilter {
            var token: String?
            var seen: Int
            with(decoder.beginStructure(this.descriptor)) {
                // A sequential decoder supplies the single element directly, so its bit is set
                // without checking indices.
                if (decodeSequentially()) {
                    token = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                    seen = 1
                } else {
                    var index: Int
                    seen = 0
                    // Starts at null; if the element never arrives, the constructor's clear bit
                    // stores "" instead.
                    token = null
                    index = decodeElementIndex(descriptor)
                    while (index != CompositeDecoder.DECODE_DONE) {
                        when (index) {
                            0 -> {
                                // Bit 1 marks index 0 as present; any other index throws
                                // UnknownFieldException.
                                seen = seen or 1
                                // The current token is passed as the previous value for the
                                // decoder to use.
                                token = decodeNullableSerializableElement(descriptor, 0, String.serializer(), token)
                            }
                            else -> throw UnknownFieldException(index)
                        }
                        index = decodeElementIndex(descriptor)
                    }
                }
                endStructure(descriptor)
                // The null marker selects the serialization constructor.
                return InfoFilter(seen, token, null)
            }
        }

        override fun serialize(encoder: Encoder, value: InfoFilter) {
            with(encoder.beginStructure(this.descriptor)) {
                InfoFilter.writeSelf(value, this, descriptor)
                endStructure(descriptor)
            }
        }
    }

    public constructor(
        seen: Int,
        token: String?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this() {
        // Assignment goes through the setter, so both a clear bit and a decoded null end up as "".
        this.token = if (seen and 0x1 == 0) {
            ""
        } else token

        if (this.token == null) {
            this.token = ""
        }
    }
}
