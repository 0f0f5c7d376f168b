/*
 * Holds four string details returned with a transaction result, namely QR data, barcode data, a
 * reference number and a payment expiry, and serializes them with a hand-written kotlinx
 * serializer. Serializer.deserialize gathers the strings and a seen1 bit mask, then builds the
 * object through the constructor that puts "" in place of any missing field. Serializer.serialize
 * calls writeSelf, which skips fields still equal to "" unless the format asks for defaults. The
 * Parcelable side writes and reads a single int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

/**
 * The primary constructor is private, so outside code builds instances only through the
 * no-argument constructor or through deserialization.
 */
@Serializable(with = TransactionResultAdditionalInfo.Serializer::class)
class TransactionResultAdditionalInfo private constructor(
    val QRData: String,
    val barcodeData: String,
    val referenceNo: String,
    val paymentExpiry: String
) : Parcelable {
    /**
     * Every field defaults to "". writeSelf and the serializer constructor use the same
     * empty-string default.
     */
    constructor() : this("", "", "", "")

    // Used by the serializer; properties missing from the input keep their defaults
    constructor(
        seen1: Int,
        QRData: String?,
        barcodeData: String?,
        referenceNo: String?,
        paymentExpiry: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) "" else QRData!!,
        if ((seen1 and 2) == 0) "" else barcodeData!!,
        if ((seen1 and 4) == 0) "" else referenceNo!!,
        if ((seen1 and 8) == 0) "" else paymentExpiry!!
    )

    /**
     * Writes only the int 1, which CREATOR.createFromParcel reads back in the same order before
     * returning a new default instance.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Static field named CREATOR, as the Android Parcelable contract requires in order to
         * rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResultAdditionalInfo> =
            object : Parcelable.Creator<TransactionResultAdditionalInfo> {
                override fun createFromParcel(parcel: Parcel): TransactionResultAdditionalInfo {
                    parcel.readInt()
                    return TransactionResultAdditionalInfo()
                }

                override fun newArray(size: Int) = arrayOfNulls<TransactionResultAdditionalInfo>(size)
            }

        /**
         * Called by Serializer.serialize between beginStructure and endStructure. Indices 0 to 3
         * match the descriptor's addElement order.
         */
        @JvmStatic
        @OptIn(ExperimentalSerializationApi::class)
        fun writeSelf(self: TransactionResultAdditionalInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A field is written when the format requests defaults or when it is non-empty. For
            // example, a result with only referenceNo set encodes just element 2.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.QRData != "")
                output.encodeStringElement(serialDesc, 0, self.QRData)
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.barcodeData != "")
                output.encodeStringElement(serialDesc, 1, self.barcodeData)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.referenceNo != "")
                output.encodeStringElement(serialDesc, 2, self.referenceNo)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.paymentExpiry != "")
                output.encodeStringElement(serialDesc, 3, self.paymentExpiry)
        }
    }

    object Serializer : GeneratedSerializer<TransactionResultAdditionalInfo> {
        /**
         * Four elements, matching the size passed to PluginGeneratedSerialDescriptor. All are
         * optional, so input may omit any of them.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.garrovo.pgw.sdk.android.model.TransactionResultAdditionalInfo",
                Serializer,
                4
            ).apply {
                // The serial name is "qrData" even though the property is QRData.
                addElement("qrData", true)
                addElement("barcodeData", true)
                addElement("referenceNo", true)
                addElement("paymentExpiry", true)
            }

        /**
         * All four children are plain strings, listed in index order.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

        @ExperimentalSerializationApi
        override fun deserialize(decoder: Decoder): TransactionResultAdditionalInfo {
            val descriptor = this.descriptor
            val input = decoder.beginStructure(descriptor)
            var qrData: String? = null
            var barcodeData: String? = null
            var referenceNo: String? = null
            var paymentExpiry: String? = null
            var seen1 = 0
            // Sequential decoders supply all four strings in order, so every bit is set.
            if (input.decodeSequentially()) {
                qrData = input.decodeStringElement(descriptor, 0)
                barcodeData = input.decodeStringElement(descriptor, 1)
                referenceNo = input.decodeStringElement(descriptor, 2)
                paymentExpiry = input.decodeStringElement(descriptor, 3)
                // 15 is binary 1111, one bit per element, so no field falls back to "".
                seen1 = 15
            } else {
                var decoding = true
                while (decoding) {
                    // Keyed decoding reports element indices in input order. Each branch stores
                    // the string and sets its bit, for example 1 for qrData and 8 for
                    // paymentExpiry.
                    when (val i = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = false
                        }
                        0 -> {
                            qrData = input.decodeStringElement(descriptor, 0)
                            seen1 = seen1 or 1
                        }
                        1 -> {
                            barcodeData = input.decodeStringElement(descriptor, 1)
                            seen1 = seen1 or 2
                        }
                        2 -> {
                            referenceNo = input.decodeStringElement(descriptor, 2)
                            seen1 = seen1 or 4
                        }
                        3 -> {
                            paymentExpiry = input.decodeStringElement(descriptor, 3)
                            seen1 = seen1 or 8
                        }
                        else -> {
                            // An index outside 0 to 3 stops decoding with an exception.
                            throw UnknownFieldException(i)
                        }
                    }
                }
            }
            input.endStructure(descriptor)

            // For example, input containing only barcodeData gives seen1 = 2, so qrData,
            // referenceNo and paymentExpiry become "".
            return TransactionResultAdditionalInfo(seen1, qrData, barcodeData, referenceNo, paymentExpiry, null)
        }

        /**
         * Wraps writeSelf in one structure so the four elements are encoded as a single object.
         */
        override fun serialize(encoder: Encoder, value: TransactionResultAdditionalInfo) {
            val output = encoder.beginStructure(descriptor)
            TransactionResultAdditionalInfo.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
