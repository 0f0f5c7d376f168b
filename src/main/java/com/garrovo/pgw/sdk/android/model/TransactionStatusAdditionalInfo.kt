/*
 * Groups the merchant, transaction and payment-result details of a transaction status into one
 * object. These serialize under the names merchantDetails, transactionDetails and
 * paymentResultDetails. A hand-written serializer decodes the three nested objects, tracks which
 * were present in a seen1 mask, and builds the instance through a constructor that substitutes a
 * new default object for each missing one. writeSelf omits any nested object equal to a freshly
 * constructed default unless the format asks for defaults. For Parcelable, the whole object is
 * converted to a JSON string with JSONHelper and parsed back on the other side, so parceling
 * depends on the same JSON mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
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

/**
 * The primary constructor is private. Instances come from the no-argument constructor, from
 * deserialization, or from JSONHelper.fromJson when unparceling.
 */
@Serializable(with = TransactionStatusAdditionalInfo.Serializer::class)
class TransactionStatusAdditionalInfo private constructor(
    val merchantInfo: MerchantAdditionalInfo,
    val transactionInfo: TransactionAdditionalInfo,
    val resultInfo: PaymentResultAdditionalInfo
) : Parcelable {
    /**
     * Each default is a new instance of the nested type. writeSelf compares against new instances
     * built the same way, so those types' equality decides what counts as default.
     */
    constructor() : this(MerchantAdditionalInfo(), TransactionAdditionalInfo(), PaymentResultAdditionalInfo())

    // Used by the serializer; properties missing from the input keep their defaults
    constructor(
        seen1: Int,
        merchantInfo: MerchantAdditionalInfo?,
        transactionInfo: TransactionAdditionalInfo?,
        resultInfo: PaymentResultAdditionalInfo?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) MerchantAdditionalInfo() else merchantInfo!!,
        if ((seen1 and 2) == 0) TransactionAdditionalInfo() else transactionInfo!!,
        if ((seen1 and 4) == 0) PaymentResultAdditionalInfo() else resultInfo!!
    )

    // The nested details cross the parcel as JSON, which createFromParcel reads back.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The string written here is the only thing in the parcel, so createFromParcel must read
        // exactly one string.
        out.writeString(JSONHelper.toJson(this))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Static field named CREATOR, which Android requires to recreate the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionStatusAdditionalInfo> =
            object : Parcelable.Creator<TransactionStatusAdditionalInfo> {
                override fun createFromParcel(parcel: Parcel): TransactionStatusAdditionalInfo {
                    // Parses the string written by writeToParcel back into a full instance. The
                    // round trip therefore keeps all three nested objects, unlike a default-only
                    // recreation.
                    return JSONHelper.fromJson(parcel.readString(), TransactionStatusAdditionalInfo::class.java)
                }

                override fun newArray(size: Int) = arrayOfNulls<TransactionStatusAdditionalInfo>(size)
            }

        /**
         * Writes elements 0 to 2 in descriptor order. It is called only from Serializer.serialize,
         * inside an open structure.
         */
        @JvmStatic
        @OptIn(ExperimentalSerializationApi::class)
        fun writeSelf(
            self: TransactionStatusAdditionalInfo,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // The check builds a new MerchantAdditionalInfo() for comparison, so a merchantInfo
            // equal to the default is left out unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.merchantInfo != MerchantAdditionalInfo())
                output.encodeSerializableElement(
                    serialDesc,
                    0,
                    MerchantAdditionalInfo.serializer(),
                    self.merchantInfo
                )
            // TransactionAdditionalInfo is encoded with its Serializer object, and the same
            // serializer is used in childSerializers and deserialize, so all three stay
            // consistent.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.transactionInfo != TransactionAdditionalInfo())
                output.encodeSerializableElement(
                    serialDesc,
                    1,
                    TransactionAdditionalInfo.Serializer,
                    self.transactionInfo
                )
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.resultInfo != PaymentResultAdditionalInfo())
                output.encodeSerializableElement(
                    serialDesc,
                    2,
                    PaymentResultAdditionalInfo.serializer(),
                    self.resultInfo
                )
        }
    }

    object Serializer : GeneratedSerializer<TransactionStatusAdditionalInfo> {
        /**
         * Three optional elements. Their serial names differ from the property names, so JSON keys
         * must use the "...Details" names.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.garrovo.pgw.sdk.android.model.TransactionStatusAdditionalInfo",
                Serializer,
                3
            ).apply {
                addElement("merchantDetails", true)
                addElement("transactionDetails", true)
                addElement("paymentResultDetails", true)
            }

        /**
         * Order must match the element indices: merchant, transaction, then payment result.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            MerchantAdditionalInfo.serializer(),
            TransactionAdditionalInfo.Serializer,
            PaymentResultAdditionalInfo.serializer()
        )

        /**
         * Handles both sequential decoding and keyed decoding in arbitrary order, leaving absent
         * nested objects null until the constructor fills in defaults.
         */
        @ExperimentalSerializationApi
        override fun deserialize(decoder: Decoder): TransactionStatusAdditionalInfo {
            val descriptor = this.descriptor
            val input = decoder.beginStructure(descriptor)
            var merchantInfo: MerchantAdditionalInfo? = null
            var transactionInfo: TransactionAdditionalInfo? = null
            var resultInfo: PaymentResultAdditionalInfo? = null
            var seen1 = 0
            // Sequential mode decodes all three nested objects in index order with no previous
            // value.
            if (input.decodeSequentially()) {
                merchantInfo = input.decodeSerializableElement(
                    descriptor,
                    0,
                    MerchantAdditionalInfo.serializer(),
                    null
                )
                transactionInfo = input.decodeSerializableElement(
                    descriptor,
                    1,
                    TransactionAdditionalInfo.Serializer,
                    null
                )
                resultInfo = input.decodeSerializableElement(
                    descriptor,
                    2,
                    PaymentResultAdditionalInfo.serializer(),
                    null
                )
                // 7 is binary 111, which marks all three nested objects as present.
                seen1 = 7
            } else {
                var decoding = true
                while (decoding) {
                    // Each recognised index decodes its nested object and ORs in its bit.
                    // DECODE_DONE ends the loop.
                    when (val i = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = false
                        }
                        0 -> {
                            // The previously decoded value, null on first sight, is passed back to
                            // the decoder if the key repeats.
                            merchantInfo = input.decodeSerializableElement(
                                descriptor,
                                0,
                                MerchantAdditionalInfo.serializer(),
                                merchantInfo
                            )
                            seen1 = seen1 or 1
                        }
                        1 -> {
                            transactionInfo = input.decodeSerializableElement(
                                descriptor,
                                1,
                                TransactionAdditionalInfo.Serializer,
                                transactionInfo
                            )
                            seen1 = seen1 or 2
                        }
                        2 -> {
                            resultInfo = input.decodeSerializableElement(
                                descriptor,
                                2,
                                PaymentResultAdditionalInfo.serializer(),
                                resultInfo
                            )
                            seen1 = seen1 or 4
                        }
                        else -> {
                            // Indices outside 0 to 2 raise UnknownFieldException instead of being
                            // skipped.
                            throw UnknownFieldException(i)
                        }
                    }
                }
            }
            input.endStructure(descriptor)

            // For example, JSON with only paymentResultDetails yields seen1 = 4, so merchantInfo
            // and transactionInfo become new default objects.
            return TransactionStatusAdditionalInfo(seen1, merchantInfo, transactionInfo, resultInfo, null)
        }

        /**
         * The three nested objects are written by writeSelf within a single structure.
         */
        override fun serialize(encoder: Encoder, value: TransactionStatusAdditionalInfo) {
            val output = encoder.beginStructure(descriptor)
            TransactionStatusAdditionalInfo.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
