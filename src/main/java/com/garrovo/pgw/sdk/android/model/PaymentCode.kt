/*
 * Holds three string codes, each defaulting to empty, and moves them through kotlinx.serialization
 * and Android Parcels. PaymentCodeSerializer decodes elements into locals while setting one bit
 * per element seen, then the marker constructor keeps a decoded value only where its bit is set
 * and otherwise restores the empty default. Encoding goes through writeSelf in the companion,
 * which skips empty fields unless the format asks for defaults, so an omitted field decodes back
 * to the same empty value. Parceling pairs writeToParcel with PaymentCodeCreator, which must read
 * exactly what was written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = PaymentCode.PaymentCodeSerializer::class)
class PaymentCode: Parcelable {

    /**
     * Each code is readable anywhere but set only by the constructors; the empty string is its
     * default and the value writeSelf treats as omittable.
     */
    var channelCode = ""
        private set
    var agentCode = ""
        private set
    var agentChannelCode = ""
        private set

    /**
     * Private, so outside code must use the public constructors; PaymentCodeCreator, being nested,
     * can still call it.
     */
    private constructor()

    // Used by the serializer; the bits of seen1 tell which fields were present.
    @Deprecated("Synthesized for serialization, not for direct use")
    constructor(
        seen1: Int,
        channelCode: String?,
        agentCode: String?,
        agentChannelCode: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ): this() {
        // A clear bit means the element was absent, so the field gets the empty default, while a
        // set bit asserts the value non-null with !!. For seen1 = 5 (bits 1 and 4) channelCode and
        // agentChannelCode are taken and agentCode stays empty.
        this.channelCode = if (seen1 and 1 == 0) "" else channelCode!!
        this.agentCode = if (seen1 and 2 == 0) "" else agentCode!!
        this.agentChannelCode = if (seen1 and 4 == 0) "" else agentChannelCode!!
    }

    /**
     * A null channelCode leaves the field at its empty default rather than storing null.
     */
    constructor(channelCode: String?): this() {
        channelCode?.let {
            this.channelCode = it
        }
    }

    /**
     * Delegates to the one-argument constructor for channelCode; each null argument leaves its
     * field empty, so PaymentCode(null, "A", null) ends with only agentCode set.
     */
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?): this(channelCode) {
        channelCode?.let {
            this.channelCode = it
        }
        agentCode?.let {
            this.agentCode = it
        }
        agentChannelCode?.let {
            this.agentChannelCode = it
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int, 1; PaymentCodeCreator.createFromParcel reads back exactly this int, so
     * both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCode> = PaymentCodeCreator()

        // Writes a field only when it differs from its default or the format asks for defaults.
        @JvmStatic
        fun writeSelf(self: PaymentCode, compositeEncoder: CompositeEncoder?, serialDescriptor: SerialDescriptor) {
            // compositeEncoder is dereferenced with !! below, so a null encoder throws
            // NullPointerException before anything is written.
            val emptyString = ""

            // shouldEncodeElementDefault is true when the format is set to emit defaults, as Json
            // with encodeDefaults; otherwise an empty channelCode is skipped, and on decoding its
            // clear bit restores the empty default.
            if (compositeEncoder!!.shouldEncodeElementDefault(serialDescriptor, 0)
                || self.channelCode != emptyString) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, self.channelCode)
            }
            // Same rule for index 1 and then 2; the indices must match the descriptor order
            // channelCode, agentCode, agentChannelCode.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)
                || self.agentCode != emptyString) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, self.agentCode)
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)
                || self.agentChannelCode != emptyString) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, self.agentChannelCode)
            }
        }
    }

    class PaymentCodeCreator: Parcelable.Creator<PaymentCode> {
        override fun createFromParcel(parcel: Parcel): PaymentCode {
            // Reads the int written by writeToParcel and returns an instance with all three codes
            // empty.
            parcel.readInt()
            return PaymentCode()
        }

        override fun newArray(size: Int): Array<PaymentCode?> {
            return arrayOfNulls(size)
        }
    }

    @Deprecated("Synthesized for serialization, not for direct use")
    object PaymentCodeSerializer : GeneratedSerializer<PaymentCode> {
        /**
         * Three string serializers, one for each descriptor index 0 to 2.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                StringSerializer,
                StringSerializer,
                StringSerializer
            )
        }

        /**
         * All three elements are optional, so input missing any of them decodes without error.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garrovo.pgw.sdk.android.model.PaymentCode",
            this,
            3
        ).apply {
            addElement("channelCode", true)
            addElement("agentCode", true)
            addElement("agentChannelCode", true)
        }

        override fun deserialize(decoder: Decoder): PaymentCode {
            val compositeDecoder = decoder.beginStructure(descriptor)
            var channelCode: String? = null
            var agentCode: String? = null
            var agentChannelCode: String? = null
            var seen1: Int

            // Sequential formats supply all three elements in order, so seen1 is 7, every bit set.
            if (compositeDecoder.decodeSequentially()) {
                channelCode = compositeDecoder.decodeStringElement(descriptor, 0)
                agentCode = compositeDecoder.decodeStringElement(descriptor, 1)
                agentChannelCode = compositeDecoder.decodeStringElement(descriptor, 2)
                seen1 = 7
            } else {

                val flag = true
                seen1 = 0

                // Loops until decodeElementIndex returns -1; a repeated element overwrites the
                // earlier value and just sets its bit again.
                while (flag) {
                    when (val decodedIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                        -1 -> break

                        0 -> {
                            channelCode = compositeDecoder.decodeStringElement(descriptor, 0)
                            seen1 = seen1 or 1
                        }

                        1 -> {
                            agentCode = compositeDecoder.decodeStringElement(descriptor, 1)
                            seen1 = seen1 or 2
                        }

                        2 -> {
                            agentChannelCode = compositeDecoder.decodeStringElement(descriptor, 2)
                            seen1 = seen1 or 4
                        }

                        else -> throw UnknownFieldException(decodedIndex)
                    }
                }
            }
            // Closes the structure before the result is built; it must follow the last element
            // read.
            compositeDecoder.endStructure(descriptor)

            // For input with only agentCode the mask is 2, so the constructor keeps agentCode and
            // leaves the other two empty.
            return PaymentCode(seen1, channelCode, agentCode, agentChannelCode, null)
        }

        /**
         * Opens a structure, writes the non-default fields through writeSelf with this descriptor,
         * then closes it.
         */
        override fun serialize(encoder: Encoder, value: PaymentCode) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }
    }
}
