/*
 * Models a payment transaction that adds a recurring plan, a list of payment items and an FX-rate
 * display flag on top of the fields inherited from BaseTransactionInfo, and converts it to and
 * from kotlinx.serialization formats through a hand-written serializer. Serialization runs from
 * Serializer.serialize into the companion's writeSelf, which calls the base writeSelf first and
 * then writes elements 4 to 6. Deserialization reads elements into locals, records each one seen
 * as a bit in seen1, and passes that mask to the serializer constructor. Any element whose bit is
 * clear takes its default.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonNames

/**
 * Routes all kotlinx.serialization of this type through the hand-written Serializer object below,
 * so its descriptor and element indices are the serial format.
 */
@Serializable(with = TransactionInfo.Serializer::class)
class TransactionInfo : BaseTransactionInfo {
    /**
     * Serial element 4, "recurring". When it is missing from the input it becomes a fresh
     * RecurringInfo().
     */
    val recurring: RecurringInfo
    /**
     * Serial element 5, written under the name "paymentItems" rather than the property name. When
     * it is missing from the input it becomes an empty list.
     */
    val paymentItemInfos: ArrayList<PaymentItemInfo>
    /**
     * Serial element 6, written under the name "showFxRate". Its default is false.
     */
    val showFXRate: Boolean

    /**
     * These three defaults must stay equal to the fallbacks in the serializer constructor and to
     * the comparisons in writeSelf. If they differ, a value would be skipped on write and come
     * back different on read.
     */
    constructor() : super() {
        recurring = RecurringInfo()
        paymentItemInfos = arrayListOf()
        showFXRate = false
    }

    // Used by the serializer; properties missing from the input keep their defaults
    constructor(
        seen1: Int,
        amount: String?,
        currencyCode: String?,
        invoiceNo: String?,
        productDescription: String?,
        recurring: RecurringInfo?,
        paymentItemInfos: ArrayList<PaymentItemInfo>?,
        showFXRate: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : super(seen1, amount, currencyCode, invoiceNo, productDescription, serializationConstructorMarker) {
        // Bit 0x10 marks element 4 as seen. The lower bits 1, 2, 4 and 8 cover the inherited
        // elements and are handled by the super constructor. For example, seen1 = 33 (amount plus
        // paymentItems) clears 0x10, so recurring falls back to RecurringInfo().
        this.recurring = if ((seen1 and 0x10) == 0) RecurringInfo() else recurring!!
        this.paymentItemInfos = if ((seen1 and 0x20) == 0) arrayListOf() else paymentItemInfos!!
        this.showFXRate = if ((seen1 and 0x40) == 0) false else showFXRate
    }

    /**
     * Only the single int 1 goes into the parcel, and CREATOR.createFromParcel reads that one int
     * back. Any change here must keep the write and the read in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    /**
     * Holds the Parcelable creator, the per-element serializer table and the writeSelf routine
     * that Serializer.serialize relies on.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInfo> = object : Parcelable.Creator<TransactionInfo> {
            override fun createFromParcel(parcel: Parcel): TransactionInfo {
                parcel.readInt()
                return TransactionInfo()
            }

            override fun newArray(size: Int) = arrayOfNulls<TransactionInfo>(size)
        }

        /**
         * One slot per descriptor element. Only index 5 needs a prebuilt serializer, for the
         * ArrayList of PaymentItemInfo. The other slots are null because plain serializers are
         * used directly, so both childSerializers and deserialize dereference slot 5 with !!.
         */
        private val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
            null,
            null,
            null,
            null,
            null,
            ArrayListSerializer(PaymentItemInfo.serializer()),
            null
        )

        /**
         * Static so that Serializer.serialize can call it between beginStructure and endStructure.
         * The inherited elements must be written before indices 4 to 6, to keep the order the
         * descriptor declares.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @OptIn(ExperimentalSerializationApi::class)
        fun writeSelf(self: TransactionInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            BaseTransactionInfo.writeSelf(self, output, serialDesc)
            val serializers = TransactionInfo.serializers
            // Each element is written only when the format asks for defaults or the value differs
            // from its default. So with default settings, a fresh RecurringInfo() is left out of
            // the output.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.recurring != RecurringInfo()) {
                output.encodeSerializableElement(serialDesc, 4, RecurringInfo.serializer(), self.recurring)
            }
            // An empty list equals arrayListOf<Any>() under list equality, so an empty
            // paymentItemInfos is skipped unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.paymentItemInfos != arrayListOf<Any>()) {
                output.encodeSerializableElement(
                    serialDesc,
                    5,
                    serializers[5] as KSerializer<ArrayList<PaymentItemInfo>>,
                    self.paymentItemInfos
                )
            }
            // Since false is the default, only true is written unless the format requests
            // defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.showFXRate) {
                output.encodeBooleanElement(serialDesc, 6, self.showFXRate)
            }
        }
    }

    /**
     * Descriptor, child serializers and the encode/decode logic for TransactionInfo. Element
     * indices 0 to 6 follow the order of the addElement calls.
     */
    object Serializer : GeneratedSerializer<TransactionInfo> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.TransactionInfo", Serializer, 7).apply {
                addElement("amount", true)
                addElement("currencyCode", true)
                addElement("invoiceNo", true)
                addElement("productDescription", true)

                // pushAnnotation attaches to the most recently added element, productDescription.
                // This lets JSON input supply that field under either "description" or
                // "productDescription".
                pushAnnotation(JsonNames("description", "productDescription"))

                addElement("recurring", true)
                addElement("paymentItems", true)
                addElement("showFxRate", true)
            }

        /**
         * Returned in descriptor index order, so each position must match the element added at the
         * same index.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val serializers = TransactionInfo.serializers
            return arrayOf(
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                RecurringInfo.serializer(),
                serializers[5]!!,
                BooleanSerializer
            )
        }

        /**
         * Supports both decoder modes: formats that promise every element in order, and formats
         * that report element indices one at a time.
         */
        @ExperimentalSerializationApi
        override fun deserialize(decoder: Decoder): TransactionInfo {
            val descriptor = this.descriptor
            val input = decoder.beginStructure(descriptor)
            val serializers = TransactionInfo.serializers
            var amount: String? = null
            var currencyCode: String? = null
            var invoiceNo: String? = null
            var productDesc: String? = null
            var recurring: RecurringInfo? = null
            var paymentItemInfos: ArrayList<PaymentItemInfo>? = null
            var showFxRate: Boolean = false
            var seen1 = 0
            // In sequential mode every element is read in index order and all are treated as
            // present.
            if (input.decodeSequentially()) {
                amount = input.decodeStringElement(descriptor, 0)
                currencyCode = input.decodeStringElement(descriptor, 1)
                invoiceNo = input.decodeStringElement(descriptor, 2)
                productDesc = input.decodeStringElement(descriptor, 3)
                recurring = input.decodeSerializableElement(descriptor, 4, RecurringInfo.serializer(), null)
                paymentItemInfos =
                    input.decodeSerializableElement(descriptor, 5, serializers[5]!!, null) as ArrayList<PaymentItemInfo>
                showFxRate = input.decodeBooleanElement(descriptor, 6)
                // 127 is 0x7F, with all seven bits set, so no field falls back to a default.
                seen1 = 127
            } else {
                var decoding = true
                while (decoding) {
                    // Keys may arrive in any order or be absent. Each branch stores the value and
                    // ORs in its bit until the decoder returns DECODE_DONE.
                    when (val i = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = false
                        }
                        0 -> {
                            amount = input.decodeStringElement(descriptor, 0)
                            seen1 = seen1 or 1
                        }
                        1 -> {
                            currencyCode = input.decodeStringElement(descriptor, 1)
                            seen1 = seen1 or 2
                        }
                        2 -> {
                            invoiceNo = input.decodeStringElement(descriptor, 2)
                            seen1 = seen1 or 4
                        }
                        3 -> {
                            productDesc = input.decodeStringElement(descriptor, 3)
                            seen1 = seen1 or 8
                        }
                        4 -> {
                            // The value read so far is handed back to the decoder as the previous
                            // value in case the same key appears again.
                            recurring = input.decodeSerializableElement(descriptor, 4, RecurringInfo.serializer(), recurring)
                            seen1 = seen1 or 16
                        }
                        5 -> {
                            paymentItemInfos = input.decodeSerializableElement(
                                descriptor,
                                5,
                                serializers[5]!!,
                                paymentItemInfos
                            ) as ArrayList<PaymentItemInfo>
                            seen1 = seen1 or 32
                        }
                        6 -> {
                            showFxRate = input.decodeBooleanElement(descriptor, 6)
                            seen1 = seen1 or 64
                        }
                        else -> {
                            // Any index outside 0 to 6 is rejected rather than silently ignored.
                            throw UnknownFieldException(i)
                        }
                    }
                }
            }
            input.endStructure(descriptor)

            // seen1 decides, field by field, whether each decoded value or its default is used.
            return TransactionInfo(seen1, amount, currencyCode, invoiceNo, productDesc, recurring, paymentItemInfos, showFxRate, null)
        }

        /**
         * Encoding is fully delegated to writeSelf inside a single structure.
         */
        override fun serialize(encoder: Encoder, value: TransactionInfo) {
            val output = encoder.beginStructure(descriptor)
            TransactionInfo.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
