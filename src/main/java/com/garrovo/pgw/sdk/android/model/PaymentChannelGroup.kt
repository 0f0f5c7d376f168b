/*
 * Gives a BasePaymentChannel subtype an ordering by sequenceNo, Android Parcelable hooks and a
 * hand-built kotlinx.serialization serializer. Decoding goes through
 * PaymentChannelGroupSerializer, which reads up to six elements into locals, records each one read
 * as a bit in a mask and hands the values plus the mask to the marker constructor, which passes
 * them on to BasePaymentChannel. Encoding leaves the per-field writes to
 * BasePaymentChannel.writeSelf. Parceling pairs writeToParcel with PaymentChannelGroupCreator,
 * which must read exactly what was written.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = PaymentChannelGroup.PaymentChannelGroupSerializer::class)
class PaymentChannelGroup : BasePaymentChannel, Comparable<PaymentChannelGroup> {

    // Used by the serializer; the bits of seen1 tell which fields were present.
    @Deprecated("Synthesized for serialization, not for direct use")
    constructor(
        seen1: Int,
        sequenceNo: Int,
        name: String?,
        code: String?,
        iconUrl: String?,
        logoUrl: String?,
        default: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ): super(seen1, sequenceNo, name, code, iconUrl, logoUrl, default, serializationConstructorMarker)

    /**
     * No-argument constructor that PaymentChannelGroupCreator uses to build the instance it
     * returns from a parcel; it delegates to BasePaymentChannel's no-argument constructor.
     */
    constructor(): super()

    /**
     * Orders groups ascending by sequenceNo: a group with 2 compared to one with 5 returns 2 - 5 =
     * -3, so sorting places it first, and equal numbers return 0.
     */
    override fun compareTo(other: PaymentChannelGroup): Int {
        return sequenceNo - other.sequenceNo
    }

    /**
     * Returns 0, telling Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int, 1; PaymentChannelGroupCreator.createFromParcel reads back exactly this
     * int, so a change here must be mirrored there to keep the parcel read in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChannelGroup> = PaymentChannelGroupCreator()

    }

    class PaymentChannelGroupCreator: Parcelable.Creator<PaymentChannelGroup> {
        /**
         * Consumes the one int that writeToParcel wrote, without checking its value, then returns
         * a new instance from the no-argument constructor.
         */
        override fun createFromParcel(parcel: Parcel): PaymentChannelGroup {
            parcel.readInt()
            return PaymentChannelGroup()
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<PaymentChannelGroup?> {
            return arrayOfNulls(size)
        }
    }

    @Deprecated("Synthesized for serialization, not for direct use")
    object PaymentChannelGroupSerializer : GeneratedSerializer<PaymentChannelGroup> {
        /**
         * Element serializers in descriptor index order: 0 is sequenceNo, 1 to 4 are the four
         * strings, 5 is default; reordering either this list or the descriptor breaks decoding by
         * index.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                IntSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                BooleanSerializer
            )
        }

        /**
         * Six elements, each added with isOptional true, so a format does not demand them and an
         * absent element just leaves its bit in the seen mask clear.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garrovo.pgw.sdk.android.model.PaymentChannelGroup",
            this,
            6
        ).apply {
            addElement("sequenceNo", true)
            addElement("name", true)
            addElement("code", true)
            addElement("iconUrl", true)
            addElement("logoUrl", true)
            addElement("default", true)
        }

        override fun deserialize(decoder: Decoder): PaymentChannelGroup {
            val compositeDecoder = decoder.beginStructure(descriptor)
            // Locals start at the values passed on when an element never appears in the input.
            var sequenceNo = 0
            var name: String? = null
            var code: String? = null
            var iconUrl: String? = null
            var logoUrl: String? = null
            var default = false
            var seen: Int

            // True only when the format promises every element in index order, so all six are read
            // directly and the mask is set to 63, which is 1+2+4+8+16+32.
            if (compositeDecoder.decodeSequentially()) {
                sequenceNo = compositeDecoder.decodeIntElement(descriptor, 0)
                name = compositeDecoder.decodeStringElement(descriptor, 1)
                code = compositeDecoder.decodeStringElement(descriptor, 2)
                iconUrl = compositeDecoder.decodeStringElement(descriptor, 3)
                logoUrl = compositeDecoder.decodeStringElement(descriptor, 4)
                default = compositeDecoder.decodeBooleanElement(descriptor, 5)
                seen = 63
            } else {

                // The loop ends only through the break on -1, the index returned once no elements
                // remain.
                val flag = true
                seen = 0

                while (flag) {
                    // Each decoded index sets its own bit; for input holding only name and default
                    // the mask ends as 2 or 32 = 34. An index outside 0 to 5 throws
                    // UnknownFieldException.
                    when (val decodedIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                        -1 -> break

                        0 -> {
                            sequenceNo = compositeDecoder.decodeIntElement(descriptor, 0)
                            seen = seen or 1
                        }

                        1 -> {
                            name = compositeDecoder.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }

                        2 -> {
                            code = compositeDecoder.decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }

                        3 -> {
                            iconUrl = compositeDecoder.decodeStringElement(descriptor, 3)
                            seen = seen or 8
                        }

                        4 -> {
                            logoUrl = compositeDecoder.decodeStringElement(descriptor, 4)
                            seen = seen or 16
                        }

                        5 -> {
                            default = compositeDecoder.decodeBooleanElement(descriptor, 5)
                            seen = seen or 32
                        }

                        else -> throw UnknownFieldException(decodedIndex)
                    }
                }
            }
            // Closes the structure opened above; formats such as JSON consume the closing token
            // here, so it must follow the last element read.
            compositeDecoder.endStructure(descriptor)

            // Passes the mask as seen1 together with every local, including ones never read, and
            // null for the marker.
            return PaymentChannelGroup(
                seen1 = seen,
                sequenceNo,
                name,
                code,
                iconUrl,
                logoUrl,
                default,
                null
            )
        }

        /**
         * Opens the structure, lets BasePaymentChannel.writeSelf emit the elements against this
         * serializer's descriptor, so the indices it writes are the ones listed above, then closes
         * it.
         */
        override fun serialize(encoder: Encoder, value: PaymentChannelGroup) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            BasePaymentChannel.writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }
    }
}
