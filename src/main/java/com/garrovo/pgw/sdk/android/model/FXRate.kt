/*
 * Holds seven values (an Int sequence number, five Strings and one Double) that are read and
 * written by a kotlinx.serialization format through the nested Serializer, and that travel as an
 * Android Parcelable. Deserialize collects each decoded element into a local and sets one bit per
 * element index in a mask. It then passes locals and mask to the marker constructor, which keeps
 * the values whose bit is set and resets the others to their defaults. Serialize delegates to
 * writeSelf, which leaves out elements still at their default unless the format asks for defaults.
 * Instances sort by sequenceNo.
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

@Serializable(with = FXRate.Serializer::class)
public class FXRate() : Parcelable, Comparable<Any> {

    /**
     * Like every property here, the setter is private, so outside the class a value comes only
     * from the serialization constructor; the no-arg constructor leaves the defaults.
     */
    @get:JvmName("getSequenceNo")
    public var sequenceNo: Int = 0
        private set

    @get:JvmName("getId")
    public var id: String = ""
        private set

    @get:JvmName("getName")
    public var name: String = ""
        private set

    @get:JvmName("getIconUrl")
    public var iconUrl: String = ""
        private set

    @get:JvmName("getAmount")
    public var amount: String = ""
        private set

    /**
     * Serialized under the element name "fx", not "fX", so the format key differs from the Kotlin
     * property name.
     */
    @get:JvmName("getFX")
    public var fX: Double = 0.0
        private set

    @get:JvmName("getCurrencyCode")
    public var currencyCode: String = ""
        private set

    /**
     * Ascending by sequenceNo via subtraction, e.g. 3 against 5 gives -2. The argument must be an
     * FXRate, or the cast throws ClassCastException.
     */
    override fun compareTo(other: Any): Int = this.sequenceNo - (other as FXRate).sequenceNo
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one marker Int; createFromParcel must read exactly that one Int so the parcel
     * position stays aligned for whatever follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FXRate> =
            object : Parcelable.Creator<FXRate> {
                // Consumes the marker written by writeToParcel and returns a default-constructed
                // instance.
                override fun createFromParcel(source: Parcel): FXRate {
                    source.readInt()
                    return FXRate()
                }

                override fun newArray(size: Int): Array<FXRate?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * Writes the elements in descriptor index order 0 to 6; each index must match the position
         * used by addElement and by deserialize.
         */
        @JvmStatic
        public fun writeSelf(self: FXRate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            with(self) {
                // An element is written when the format requests defaults or the value differs
                // from its default; e.g. sequenceNo 0 is left out unless defaults are encoded,
                // while 4 is written.
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    0) || sequenceNo != 0) {
                    output.encodeIntElement(
                        serialDesc, 0, sequenceNo)
                }
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    1) || id != "") {
                    output.encodeStringElement(
                        serialDesc, 1, id)
                }
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    2) || name != "") {
                    output.encodeStringElement(
                        serialDesc, 2, name)
                }
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    3) || iconUrl != "") {
                    output.encodeStringElement(
                        serialDesc, 3, iconUrl)
                }
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    4) || amount != "") {
                    output.encodeStringElement(
                        serialDesc, 4, amount)
                }
                // Double.compareTo uses a total order, so -0.0 and NaN count as different from 0.0
                // and are encoded, whereas 0.0 is left out.
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    5) || fX.compareTo(0.0) != 0) {
                    output.encodeDoubleElement(
                        serialDesc, 5, fX)
                }
                if (output.shouldEncodeElementDefault(
                    serialDesc,
                    6) || currencyCode != "") {
                    output.encodeStringElement(
                        serialDesc, 6, currencyCode)
                }
            }
        }
    }

    /**
     * Descriptor, child serializers, deserialize and the constructor's bit checks all share the
     * same seven indices, so adding or reordering an element must change all of them together.
     */
    public object Serializer : GeneratedSerializer<FXRate> {
        override val descriptor: SerialDescriptor = run {
            // Must equal the number of addElement calls below; the second argument true marks each
            // element optional, so it may be absent from input.
            val elementsCount: Int = 7
            val initializer: PluginGeneratedSerialDescriptor =
                PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.FXRate",
                    Serializer, elementsCount)
            initializer.addElement("sequenceNo", true)
            initializer.addElement("id", true)
            initializer.addElement("name", true)
            initializer.addElement("iconUrl", true)
            initializer.addElement("amount", true)
            initializer.addElement("fx", true)
            initializer.addElement("currencyCode", true)
            initializer
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers(
            )

        /**
         * Positions match the element indices: Int for 0, Double for 5, String for the rest.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer(),
            String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            Double.serializer(), String.serializer())

        override fun deserialize(decoder: Decoder): FXRate {
            var sequenceNo: Int
            var id: String
            var name: String
            var iconUrl: String
            var amount: String
            var fx: Double
            var seen: Int
            var currencyCode: String
            // beginStructure is paired with the endStructure call below; each element read happens
            // between them.
            with(decoder.beginStructure(this.descriptor)) {
                // A format that decodes sequentially supplies every element in index order, so all
                // seven are read without index lookups.
                if (decodeSequentially()) {
                    sequenceNo = decodeIntElement(descriptor, 0)
                    id = decodeStringElement(descriptor, 1)
                    name = decodeStringElement(descriptor, 2)
                    iconUrl = decodeStringElement(descriptor, 3)
                    amount = decodeStringElement(descriptor, 4)
                    fx = decodeDoubleElement(descriptor, 5)
                    currencyCode = decodeStringElement(descriptor, 6)
                    // 127 is 0x7F, all seven low bits, so the constructor keeps every decoded
                    // value.
                    seen = 127
                } else {
                    var index: Int
                    var seenFlags: Int = 0
                    // Locals start at the property defaults, so elements missing from the input
                    // still reach the constructor with a value.
                    sequenceNo = 0
                    id = ""
                    name = ""
                    iconUrl = ""
                    amount = ""
                    fx = 0.0
                    currencyCode = ""
                    index = decodeElementIndex(descriptor)
                    while (index != CompositeDecoder.DECODE_DONE) {
                        // Indices may arrive in any order or repeat; a repeated index overwrites
                        // the earlier value and sets the same bit again. Any index outside 0 to 6
                        // throws UnknownFieldException.
                        when (index) {
                            0 -> {
                                sequenceNo = decodeIntElement(descriptor, 0)
                                seenFlags = seenFlags or 1
                            }
                            1 -> {
                                id = decodeStringElement(descriptor, 1)
                                seenFlags = seenFlags or 2
                            }
                            2 -> {
                                name = decodeStringElement(descriptor, 2)
                                seenFlags = seenFlags or 4
                            }
                            3 -> {
                                iconUrl = decodeStringElement(descriptor, 3)
                                seenFlags = seenFlags or 8
                            }
                            4 -> {
                                amount = decodeStringElement(descriptor, 4)
                                seenFlags = seenFlags or 16
                            }
                            5 -> {
                                fx = decodeDoubleElement(descriptor, 5)
                                seenFlags = seenFlags or 32
                            }
                            6 -> {
                                currencyCode = decodeStringElement(descriptor, 6)
                                seenFlags = seenFlags or 64
                            }
                            else -> throw UnknownFieldException(index)
                        }
                        // Loop ends when the decoder reports DECODE_DONE.
                        index = decodeElementIndex(descriptor)
                    }
                    // E.g. input with only id and fx gives 2 or 32 = 34.
                    seen = seenFlags
                }
                endStructure(descriptor)
                // The trailing null is the marker argument that selects the serialization
                // constructor over the no-arg one.
                return FXRate(seen, sequenceNo, id, name, iconUrl, amount, fx, currencyCode, null)
            }
        }

        override fun serialize(encoder: Encoder, value: FXRate) {
            with(encoder.beginStructure(this.descriptor)) {
                // Encoding uses the same descriptor as decoding, so element names and indices
                // agree in both directions.
                FXRate.writeSelf(value, this, descriptor)
                endStructure(descriptor)
            }
        }
    }

    /**
     * Bit n of seen (1 shl n) tells whether element n was decoded; for a clear bit the argument is
     * ignored and the default is stored.
     */
    public constructor(
        seen: Int,
        sequenceNo: Int,
        id: String,
        name: String,
        iconUrl: String,
        amount: String,
        fX: Double,
        currencyCode: String,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this() {
        // With seen = 34, bits 0x2 and 0x20 are set, so only id and fX take the passed values;
        // sequenceNo becomes 0 and the strings become "".
        this.sequenceNo = if (seen and 0x1 == 0) {
            0
        } else sequenceNo

        this.id = if (seen and 0x2 == 0) {
            ""
        } else id

        this.name = if (seen and 0x4 == 0) {
            ""
        } else name

        this.iconUrl = if (seen and 0x8 == 0) {
            ""
        } else iconUrl

        this.amount = if (seen and 0x10 == 0) {
            ""
        } else amount

        this.fX = if (seen and 0x20 == 0) {
            0.0
        } else fX

        this.currencyCode = if (seen and 0x40 == 0) {
            ""
        } else currencyCode
    }
}
