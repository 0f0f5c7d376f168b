/*
 * Holds ten values (three Ints, three Doubles and four Strings) that a kotlinx.serialization
 * format reads and writes through the nested Serializer, and that travel as an Android Parcelable.
 * Decoding fills local variables and a ten-bit mask of element indices that were present. It then
 * calls the marker constructor, which stores present values and resets absent ones to 0, 0.0 or
 * "". Encoding runs through writeSelf, which leaves out elements equal to their default unless the
 * format asks for defaults. Instances order by sequenceNo, so a sorted list follows ascending
 * sequence numbers.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = InstallmentPlan.Serializer::class)
public class InstallmentPlan() : Parcelable, Comparable<Any> {

    /**
     * All setters are private; apart from the defaults, values come only through the serialization
     * constructor.
     */
    @get:JvmName("getSequenceNo")
    public var sequenceNo: Int = 0
        private set

    @get:JvmName("getPeriod")
    public var period: Int = 0
        private set

    @get:JvmName("getInterestType")
    public var interestType: String = ""
        private set

    @get:JvmName("getInterestRate")
    public var interestRate: Double = 0.0
        private set

    @get:JvmName("getMonthlyAmount")
    public var monthlyAmount: Double = 0.0
        private set

    @get:JvmName("getMonthlyInterest")
    public var monthlyInterest: Double = 0.0
        private set

    @get:JvmName("getCurrencyCode")
    public var currencyCode: String = ""
        private set

    @get:JvmName("getLabel")
    public var label: String = ""
        private set

    @get:JvmName("getTerms")
    public var terms: String = ""
        private set

    @get:JvmName("getPayLaterPeriod")
    public var payLaterPeriod: Int = 0
        private set

    /**
     * Subtracts sequence numbers, so a negative result means this plan sorts first, e.g. 1 against
     * 4 gives -3. The argument must be an InstallmentPlan or the cast throws ClassCastException.
     */
    override fun compareTo(other: Any): Int = this.sequenceNo - (other as InstallmentPlan).sequenceNo

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker Int is written; createFromParcel reads the same single Int back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InstallmentPlan> =
            object : Parcelable.Creator<InstallmentPlan> {
                // Reads the marker Int and returns an instance holding the default values.
                override fun createFromParcel(source: Parcel): InstallmentPlan {
                    source.readInt()
                    return InstallmentPlan()
                }

                override fun newArray(size: Int): Array<InstallmentPlan?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * Each element index here must match its position in the descriptor and in deserialize's
         * when branches; a mismatch would put a value under the wrong name.
         */
        @JvmStatic
        public fun writeSelf(
            self: InstallmentPlan,
            d: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            with(self) {
                // A value equal to its default, e.g. sequenceNo 0, is left out unless the format
                // encodes defaults; any other value is always written.
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    0) || sequenceNo != 0) {
                    d.encodeIntElement(
                        serialDesc, 0, sequenceNo)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    1) || period != 0) {
                    d.encodeIntElement(
                        serialDesc, 1, period)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    2) || interestType != "") {
                    d.encodeStringElement(
                        serialDesc, 2, interestType)
                }
                // Double.compareTo orders by total order, so -0.0 and NaN are treated as
                // non-default and written, while exactly 0.0 is left out; the same holds for the
                // two following Doubles.
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    3) || interestRate.compareTo(0.0) != 0) {
                    d.encodeDoubleElement(
                        serialDesc, 3, interestRate)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    4) || monthlyAmount.compareTo(0.0) != 0) {
                    d.encodeDoubleElement(
                        serialDesc, 4, monthlyAmount)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    5) || monthlyInterest.compareTo(0.0) != 0) {
                    d.encodeDoubleElement(
                        serialDesc, 5, monthlyInterest)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    6) || currencyCode != "") {
                    d.encodeStringElement(
                        serialDesc, 6, currencyCode)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    7) || label != "") {
                    d.encodeStringElement(
                        serialDesc, 7, label)
                }
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    8) || terms != "") {
                    d.encodeStringElement(
                        serialDesc, 8, terms)
                }
                // Last element, index 9; it corresponds to bit 0x200 in the constructor.
                if (d.shouldEncodeElementDefault(
                    serialDesc,
                    9) || payLaterPeriod != 0) {
                    d.encodeIntElement(
                        serialDesc, 9, payLaterPeriod)
                }
            }
        }
    }

    /**
     * Descriptor, child serializers, decode loop and constructor bits all rely on the same ten
     * indices; changes to one must be mirrored in all.
     */
    public object Serializer : GeneratedSerializer<InstallmentPlan> {
        override val descriptor: SerialDescriptor = run {
            // Must equal the ten addElement calls; true marks each element optional, so input may
            // omit any of them.
            val elementsCount: Int = 10
            val initializer: PluginGeneratedSerialDescriptor =
                PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.InstallmentPlan",
                    Serializer, elementsCount)
            initializer.addElement("sequenceNo", true)
            initializer.addElement("period", true)
            initializer.addElement("interestType", true)
            initializer.addElement("interestRate", true)
            initializer.addElement("monthlyAmount", true)
            initializer.addElement("monthlyInterest", true)
            initializer.addElement("currencyCode", true)
            initializer.addElement("label", true)
            initializer.addElement("terms", true)
            initializer.addElement("payLaterPeriod", true)
            initializer
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers(
            )

        /**
         * One serializer per index in order: Int at 0, 1 and 9, Double at 3 to 5, String at 2 and
         * 6 to 8.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer(),
            Int.serializer(), String.serializer(), Double.serializer(), Double.serializer(),
            Double.serializer(), String.serializer(), String.serializer(), String.serializer(),
            Int.serializer())

        override fun deserialize(decoder: Decoder): InstallmentPlan {
            var sequenceNo: Int
            var period: Int
            var interestType: String
            var interestRate: Double
            var monthlyAmount: Double
            var monthlyInterest: Double
            var currencyCode: String
            var label: String
            var terms: String
            var payLaterPeriod: Int
            var seen: Int
            // Every element decode happens between beginStructure and the matching endStructure
            // below.
            with(decoder.beginStructure(this.descriptor)) {
                // A sequential decoder delivers all ten elements in index order, so no index
                // lookup is done.
                if (decodeSequentially()) {
                    sequenceNo = decodeIntElement(descriptor, 0)
                    period = decodeIntElement(descriptor, 1)
                    interestType = decodeStringElement(descriptor, 2)
                    interestRate = decodeDoubleElement(descriptor, 3)
                    monthlyAmount = decodeDoubleElement(descriptor, 4)
                    monthlyInterest = decodeDoubleElement(descriptor, 5)
                    currencyCode = decodeStringElement(descriptor, 6)
                    label = decodeStringElement(descriptor, 7)
                    terms = decodeStringElement(descriptor, 8)
                    payLaterPeriod = decodeIntElement(descriptor, 9)
                    // 1023 is 0x3FF, the ten low bits, so the constructor keeps every decoded
                    // value.
                    seen = 1023
                } else {
                    var index: Int
                    var seenFlags: Int = 0
                    // Defaults match the property defaults, so an omitted element leaves the same
                    // value the no-arg constructor would.
                    sequenceNo = 0
                    period = 0
                    interestType = ""
                    interestRate = 0.0
                    monthlyAmount = 0.0
                    monthlyInterest = 0.0
                    currencyCode = ""
                    label = ""
                    terms = ""
                    payLaterPeriod = 0
                    // Reads element indices until DECODE_DONE; order is free and a repeated index
                    // overwrites the earlier value.
                    index = decodeElementIndex(descriptor)
                    while (index != CompositeDecoder.DECODE_DONE) {
                        // Each branch reads its element and sets bit 1 shl index; an index outside
                        // 0 to 9 throws UnknownFieldException.
                        when (index) {
                            0 -> {
                                sequenceNo = decodeIntElement(descriptor, 0)
                                seenFlags = seenFlags or 1
                            }
                            1 -> {
                                period = decodeIntElement(descriptor, 1)
                                seenFlags = seenFlags or 2
                            }
                            2 -> {
                                interestType = decodeStringElement(descriptor, 2)
                                seenFlags = seenFlags or 4
                            }
                            3 -> {
                                interestRate = decodeDoubleElement(descriptor, 3)
                                seenFlags = seenFlags or 8
                            }
                            4 -> {
                                monthlyAmount = decodeDoubleElement(descriptor, 4)
                                seenFlags = seenFlags or 16
                            }
                            5 -> {
                                monthlyInterest = decodeDoubleElement(descriptor, 5)
                                seenFlags = seenFlags or 32
                            }
                            6 -> {
                                currencyCode = decodeStringElement(descriptor, 6)
                                seenFlags = seenFlags or 64
                            }
                            7 -> {
                                label = decodeStringElement(descriptor, 7)
                                seenFlags = seenFlags or 128
                            }
                            8 -> {
                                terms = decodeStringElement(descriptor, 8)
                                seenFlags = seenFlags or 256
                            }
                            9 -> {
                                payLaterPeriod = decodeIntElement(descriptor, 9)
                                seenFlags = seenFlags or 512
                            }
                            else -> throw UnknownFieldException(index)
                        }
                        // Fetches the next index; the loop stops on DECODE_DONE.
                        index = decodeElementIndex(descriptor)
                    }
                    seen = seenFlags
                }
                // Closes the structure opened above before the instance is built.
                endStructure(descriptor)
                // The null marker selects the serialization constructor; seen carries which
                // elements were present.
                return InstallmentPlan(seen, sequenceNo, period, interestType, interestRate, monthlyAmount, monthlyInterest, currencyCode, label, terms, payLaterPeriod, null)
            }
        }

        override fun serialize(encoder: Encoder, value: InstallmentPlan) {
            with(encoder.beginStructure(this.descriptor)) {
                InstallmentPlan.writeSelf(value, this, descriptor)
                endStructure(descriptor)
            }
        }
    }

    /**
     * For each element n, a set bit (1 shl n) in seen keeps the passed value and a clear bit
     * stores the default, ignoring the argument.
     */
    public constructor(
        seen: Int,
        sequenceNo: Int,
        period: Int,
        interestType: String,
        interestRate: Double,
        monthlyAmount: Double,
        monthlyInterest: Double,
        currencyCode: String,
        label: String,
        terms: String,
        payLaterPeriod: Int,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this() {
        // E.g. input with only period and label gives seen = 2 or 128 = 130; bits 0x2 and 0x80 are
        // set, so period and label are kept and every other property stays at 0, 0.0 or "".
        this.sequenceNo = if (seen and 0x1 == 0) {
            0
        } else sequenceNo

        this.period = if (seen and 0x2 == 0) {
            0
        } else period

        this.interestType = if (seen and 0x4 == 0) {
            ""
        } else interestType

        this.interestRate = if (seen and 0x8 == 0) {
            0.0
        } else interestRate

        this.monthlyAmount = if (seen and 0x10 == 0) {
            0.0
        } else monthlyAmount

        this.monthlyInterest = if (seen and 0x20 == 0) {
            0.0
        } else monthlyInterest

        this.currencyCode = if (seen and 0x40 == 0) {
            ""
        } else currencyCode

        this.label = if (seen and 0x80 == 0) {
            ""
        } else label

        this.terms = if (seen and 0x100 == 0) {
            ""
        } else terms

        // Bit 0x200 is the highest in use; with seen = 1023 from the sequential path, this and
        // every other check keep the decoded value.
        this.payLaterPeriod = if (seen and 0x200 == 0) {
            0
        } else payLaterPeriod
    }
}
