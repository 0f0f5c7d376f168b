/*
 * Models the installment and loyalty details of a payment transaction and converts them to and
 * from kotlinx.serialization formats through a hand-written serializer. Decoding reads up to
 * sixteen elements, four inherited from BaseTransactionInfo and twelve declared here. It records
 * which ones arrived in a bit mask, then passes the values and the mask to the masked constructor,
 * which keeps defaults for anything absent. Encoding goes through the companion's write, which
 * lets the base class write its part first and then emits each local field only when it differs
 * from its default or the encoder asks for defaults. The descriptor's element order, the decode
 * indices, the mask bits and the write indices must all stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonNames

/**
 * Points serialization at the nested Serializer object, so formats asking for this type's
 * serializer get that object and its descriptor.
 */
@Serializable(with = TransactionAdditionalInfo.Serializer::class)
class TransactionAdditionalInfo : BaseTransactionInfo {
    /**
     * Every property has a private setter, so values are set only inside this class, and decoded
     * values arrive through the masked constructor. The defaults here ("", 0, 0.0 and an empty
     * list) are the same values that write treats as defaults and omits.
     */
    var dateTime: String = ""
        private set
    var agentCode: String = ""
        private set
    var channelCode: String = ""
        private set
    var data: String = ""
        private set
    var interestType: String = ""
        private set
    var interestRate: Double = 0.0
        private set
    /**
     * This property is element 10 and appears on the wire as monthlyPayment, not under its
     * property name.
     */
    var monthlyAmount: Double = 0.0
        private set
    var installmentPeriod: Int = 0
        private set
    var remainderChargeAmount: Double = 0.0
        private set
    var remainderChargeMode: String = ""
        private set
    /**
     * On the wire this is ippAdditionalInfo, element 14.
     */
    var installmentPlanAdditionalInfo: String = ""
        private set
    /**
     * Element 15 is the only non-primitive element and is encoded with the list serializer kept in
     * the companion's serializers table.
     */
    var loyaltyPoints: ArrayList<LoyaltyPoint> = ArrayList()
        private set

    /**
     * Leaves every field at its default. ParcelCreator builds instances with this constructor.
     */
    constructor() : super()

    // seenFlags has one bit per element index; elements without their bit keep the default value.
    constructor(
        seenFlags: Int,
        amount: String?,
        currencyCode: String?,
        invoiceNo: String?,
        productDescription: String?,
        dateTime: String?,
        agentCode: String?,
        channelCode: String?,
        data: String?,
        interestType: String?,
        interestRate: Double,
        monthlyAmount: Double,
        installmentPeriod: Int,
        remainderChargeAmount: Double,
        remainderChargeMode: String?,
        installmentPlanAdditionalInfo: String?,
        loyaltyPoints: ArrayList<LoyaltyPoint>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : super(
        seenFlags,
        amount,
        currencyCode,
        invoiceNo,
        productDescription,
        serializationConstructorMarker
    ) {
        // Each bit is 1 shl the element index, so dateTime, element 4, is 0x10. A set bit with a
        // null argument still falls back to the default. Example: seenFlags 0x30 keeps dateTime
        // and agentCode from the arguments and gives every other local field its default. The
        // whole mask is also passed to the base constructor above.
        this.dateTime = if ((seenFlags and 0x10) == 0) "" else dateTime ?: ""
        this.agentCode = if ((seenFlags and 0x20) == 0) "" else agentCode ?: ""
        this.channelCode = if ((seenFlags and 0x40) == 0) "" else channelCode ?: ""
        this.data = if ((seenFlags and 0x80) == 0) "" else data ?: ""
        this.interestType = if ((seenFlags and 0x100) == 0) "" else interestType ?: ""
        this.interestRate = if ((seenFlags and 0x200) == 0) 0.0 else interestRate
        this.monthlyAmount = if ((seenFlags and 0x400) == 0) 0.0 else monthlyAmount
        this.installmentPeriod = if ((seenFlags and 0x800) == 0) 0 else installmentPeriod
        this.remainderChargeAmount = if ((seenFlags and 0x1000) == 0) 0.0 else remainderChargeAmount
        this.remainderChargeMode = if ((seenFlags and 0x2000) == 0) "" else remainderChargeMode ?: ""
        this.installmentPlanAdditionalInfo = if ((seenFlags and 0x4000) == 0) "" else installmentPlanAdditionalInfo ?: ""
        // Bit 0x8000 is element 15, the highest, so the mask uses 16 bits in total.
        this.loyaltyPoints = if ((seenFlags and 0x8000) == 0) ArrayList() else loyaltyPoints ?: ArrayList()
    }

    object Serializer : GeneratedSerializer<TransactionAdditionalInfo> {
        /**
         * Declares sixteen elements in index order. The position of each addElement is the number
         * used by decode, by the mask bit and by write. Every element is optional, so a missing
         * key is not an error and the field keeps its default.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.TransactionAdditionalInfo", this, 16).apply {
                addElement("amount", isOptional = true)
                addElement("currencyCode", isOptional = true)
                addElement("invoiceNo", isOptional = true)
                addElement("productDescription", isOptional = true)
                // pushAnnotation attaches to the most recently added element, productDescription
                // at index 3. This lets Json also match the key description when its
                // alternative-names support is on.
                pushAnnotation(JsonNames("description", "productDescription"))
                addElement("dateTime", isOptional = true)
                addElement("agentCode", isOptional = true)
                addElement("channelCode", isOptional = true)
                addElement("data", isOptional = true)
                addElement("interestType", isOptional = true)
                addElement("interestRate", isOptional = true)
                addElement("monthlyPayment", isOptional = true)
                addElement("installmentPeriod", isOptional = true)
                addElement("remainderChargeAmount", isOptional = true)
                addElement("remainderChargeMode", isOptional = true)
                addElement("ippAdditionalInfo", isOptional = true)
                addElement("loyaltyPoints", isOptional = true)
            }

        /**
         * Returns one serializer per element, in descriptor order. Slot 15 reuses the list
         * serializer from the companion table, so encoding and decoding share one instance.
         */
        override fun childSerializers(): Array<KSerializer<*>> {

            return arrayOf(
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                DoubleSerializer,
                DoubleSerializer,
                IntSerializer,
                DoubleSerializer,
                StringSerializer,
                StringSerializer,
                getSerializers()[15]!!
            )
        }

        override fun deserialize(decoder: Decoder): TransactionAdditionalInfo {
            val decoderInput = decoder.beginStructure(descriptor)
            // Bit mask of the elements actually read, later given to the masked constructor. The
            // locals below start at null or zero, and any element left unread resolves to its
            // default there.
            var seq: Int = 0
            var amount: String? = null
            var currencyCode: String? = null
            var invoiceNo: String? = null
            var productDescription: String? = null
            var dateTime: String? = null
            var agentCode: String? = null
            var channelCode: String? = null
            var data: String? = null
            var interestType: String? = null
            var interestRate: Double = 0.0
            var monthlyAmount: Double = 0.0
            var installmentPeriod: Int = 0
            var remainderChargeAmount: Double = 0.0
            var remainderChargeMode: String? = null
            var ippAdditionalInfo: String? = null
            var loyaltyPoints: ArrayList<LoyaltyPoint>? = null

            // Sequential mode is offered by decoders that guarantee every element in descriptor
            // order. All 16 are therefore read by index without a loop, and the mask is filled at
            // once: 65535 is 0xFFFF, bits 0 through 15.
            if (decoderInput.decodeSequentially()) {
                seq = 65535
                amount = decoderInput.decodeStringElement(descriptor, 0)
                currencyCode = decoderInput.decodeStringElement(descriptor, 1)
                invoiceNo = decoderInput.decodeStringElement(descriptor, 2)
                productDescription = decoderInput.decodeStringElement(descriptor, 3)
                dateTime = decoderInput.decodeStringElement(descriptor, 4)
                agentCode = decoderInput.decodeStringElement(descriptor, 5)
                channelCode = decoderInput.decodeStringElement(descriptor, 6)
                data = decoderInput.decodeStringElement(descriptor, 7)
                interestType = decoderInput.decodeStringElement(descriptor, 8)
                interestRate = decoderInput.decodeDoubleElement(descriptor, 9)
                monthlyAmount = decoderInput.decodeDoubleElement(descriptor, 10)
                installmentPeriod = decoderInput.decodeIntElement(descriptor, 11)
                remainderChargeAmount = decoderInput.decodeDoubleElement(descriptor, 12)
                remainderChargeMode = decoderInput.decodeStringElement(descriptor, 13)
                ippAdditionalInfo = decoderInput.decodeStringElement(descriptor, 14)
                // Passes null as the previous value because in this mode the list is read exactly
                // once.
                loyaltyPoints = (decoderInput.decodeSerializableElement(descriptor, 15, serializers[15]!!, null) as ArrayList<LoyaltyPoint>?)


            } else {

                var readSomething = true
                // Here keys may arrive in any order and any subset, so the loop asks for the next
                // index until the decoder signals the end.
                while (readSomething) {
                    val index = decoderInput.decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> {
                            // -1 means the structure has no more elements.
                            readSomething = false
                        }

                        0 -> {
                            amount = decoderInput.decodeStringElement(descriptor, 0)
                            // Each branch ORs in 1 shl its index. For example, a JSON object
                            // holding only amount and interestRate yields seq = 1 or 512 = 513.
                            seq = seq or 1
                        }

                        1 -> {
                            currencyCode = decoderInput.decodeStringElement(descriptor, 1)
                            seq = seq or 2
                        }

                        2 -> {
                            invoiceNo = decoderInput.decodeStringElement(descriptor, 2)
                            seq = seq or 4
                        }

                        3 -> {
                            productDescription = decoderInput.decodeStringElement(descriptor, 3)
                            seq = seq or 8
                        }

                        4 -> {
                            dateTime = decoderInput.decodeStringElement(descriptor, 4)
                            seq = seq or 16
                        }

                        5 -> {
                            agentCode = decoderInput.decodeStringElement(descriptor, 5)
                            seq = seq or 32
                        }

                        6 -> {
                            channelCode = decoderInput.decodeStringElement(descriptor, 6)
                            seq = seq or 64
                        }

                        7 -> {
                            data = decoderInput.decodeStringElement(descriptor, 7)
                            seq = seq or 128
                        }

                        8 -> {
                            interestType = decoderInput.decodeStringElement(descriptor, 8)
                            seq = seq or 256
                        }

                        9 -> {
                            interestRate = decoderInput.decodeDoubleElement(descriptor, 9)
                            seq = seq or 512
                        }

                        10 -> {
                            monthlyAmount = decoderInput.decodeDoubleElement(descriptor, 10)
                            seq = seq or 1024
                        }

                        11 -> {
                            installmentPeriod = decoderInput.decodeIntElement(descriptor, 11)
                            seq = seq or 2048
                        }

                        12 -> {
                            remainderChargeAmount = decoderInput.decodeDoubleElement(descriptor, 12)
                            seq = seq or 4096
                        }

                        13 -> {
                            remainderChargeMode = decoderInput.decodeStringElement(descriptor, 13)
                            seq = seq or 8192
                        }

                        14 -> {
                            ippAdditionalInfo = decoderInput.decodeStringElement(descriptor, 14)
                            seq = seq or 16384
                        }

                        15 -> {
                            // The list decoded so far is passed as the previous value, so a
                            // repeated key hands the serializer the earlier result instead of
                            // null.
                            loyaltyPoints = (decoderInput.decodeSerializableElement(descriptor, 15, serializers[15]!!, loyaltyPoints) as ArrayList<LoyaltyPoint>?)
                            seq = seq or 32768
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Closes the structure opened by beginStructure. Each begin needs this matching end
            // before the result is built.
            decoderInput.endStructure(descriptor)

            // Builds the result through the masked constructor. The trailing null fills the marker
            // parameter, which only sets this constructor's signature apart from the others.
            return TransactionAdditionalInfo(
                seq,
                amount,
                currencyCode,
                invoiceNo,
                productDescription,
                dateTime,
                agentCode,
                channelCode,
                data,
                interestType,
                interestRate,
                monthlyAmount,
                installmentPeriod,
                remainderChargeAmount,
                remainderChargeMode,
                ippAdditionalInfo,
                loyaltyPoints,
                null
            )
        }

        override fun serialize(encoder: Encoder, value: TransactionAdditionalInfo) {
            val encoderOutput = encoder.beginStructure(descriptor)

            // Field writing lives in the static write, so the base part and this class's part are
            // both emitted between one beginStructure and endStructure pair.
            TransactionAdditionalInfo.write(value, encoderOutput, descriptor)

            encoderOutput.endStructure(descriptor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionAdditionalInfo> = ParcelCreator()


        /**
         * Indexed by element number. Only slot 15 needs a non-primitive serializer, so every other
         * slot is null. Both childSerializers and deserialize read slot 15 with !!, which relies
         * on it being set here.
         */
        private val serializers: Array<KSerializer<*>?> = arrayOf(null,null,null,null,null,null,null,null,null,null,null,null,null,null,null, ArrayListSerializer(LoyaltyPoint.serializer()));

        /**
         * Returns the table itself, so a caller that writes into the array changes the serializers
         * used by decode and encode.
         */
        @JvmStatic
        fun getSerializers(): Array<KSerializer<*>?> {
            return serializers
        }

        @JvmStatic
        fun write(
            self: TransactionAdditionalInfo,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // The base class writes its own part first, so its elements come before indices 4 to
            // 15 in the output.
            BaseTransactionInfo.writeSelf(self, output, serialDesc)

            val serializers = serializers

            // Each element is written only when the encoder asks for defaults or the value differs
            // from its default. With defaults not requested, a field holding its default value
            // produces no output for its element.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    4
                ) || self.dateTime != ""
            ) output.encodeStringElement(serialDesc, 4, self.dateTime)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    5
                ) || self.agentCode != ""
            ) output.encodeStringElement(serialDesc, 5, self.agentCode)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    6
                ) || self.channelCode != ""
            ) output.encodeStringElement(serialDesc, 6, self.channelCode)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    7
                ) || self.data != ""
            ) output.encodeStringElement(serialDesc, 7, self.data)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    8
                ) || self.interestType != ""
            ) output.encodeStringElement(serialDesc, 8, self.interestType)

            // compareTo, unlike ==, tells -0.0 from 0.0, so -0.0 counts as non-default and is
            // written. NaN also compares as unequal to 0.0 and is written.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    9
                ) || self.interestRate.compareTo(0.0) != 0
            ) output.encodeDoubleElement(serialDesc, 9, self.interestRate)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    10
                ) || self.monthlyAmount.compareTo(0.0) != 0
            ) output.encodeDoubleElement(serialDesc, 10, self.monthlyAmount)

            // The only Int element; 0 is its default and is skipped unless defaults are requested.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    11
                ) || self.installmentPeriod != 0
            ) output.encodeIntElement(serialDesc, 11, self.installmentPeriod)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    12
                ) || self.remainderChargeAmount.compareTo(0.0) != 0
            ) output.encodeDoubleElement(serialDesc, 12, self.remainderChargeAmount)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    13
                ) || self.remainderChargeMode != ""
            ) output.encodeStringElement(serialDesc, 13, self.remainderChargeMode)

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    14
                ) || self.installmentPlanAdditionalInfo != ""
            ) output.encodeStringElement(serialDesc, 14, self.installmentPlanAdditionalInfo)

            // List equality compares contents, so any empty list, not only the default instance,
            // is skipped unless defaults are requested.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    15
                ) || self.loyaltyPoints != arrayListOf<LoyaltyPoint>()
            ) output.encodeSerializableElement(
                serialDesc, 15, serializers[15] as SerializationStrategy<ArrayList<LoyaltyPoint>>, self.loyaltyPoints
            )
        }
    }


    class ParcelCreator : Parcelable.Creator<TransactionAdditionalInfo> {
        override fun createFromParcel(source: Parcel): TransactionAdditionalInfo {
            source.readInt()
            return TransactionAdditionalInfo()
        }

        override fun newArray(size: Int): Array<TransactionAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
