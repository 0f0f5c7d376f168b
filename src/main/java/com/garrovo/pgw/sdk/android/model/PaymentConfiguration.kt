/*
 * Carries four boolean payment options and an ExchangeRate, defaulting to false and a new
 * ExchangeRate, and moves them through kotlinx.serialization and Android Parcels.
 * PaymentConfigurationSerializer reads the five elements into locals and builds a bit mask of
 * those seen; the marker constructor keeps each decoded value whose bit is set and restores the
 * default for the rest. writeSelf in the companion emits a field only when it differs from its
 * default or the format wants defaults, which pairs with that decoding so omitted fields come back
 * as defaults. The exchange rate travels under the key fx, and parcels go through
 * PaymentConfigurationCreator.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = PaymentConfiguration.PaymentConfigurationSerializer::class)
class PaymentConfiguration: Parcelable {

    /**
     * Setters are private, so values change only through the constructors.
     */
    var immediatePayment = false
        private set
    var tokenize = false
        private set
    var tokenizeOnly = false
        private set
    var customerTokenOnly = false
        private set
    var exchangeRate = ExchangeRate()
        private set

    /**
     * Public no-argument constructor giving all flags false and a fresh ExchangeRate;
     * PaymentConfigurationCreator returns instances built this way.
     */
    constructor()

    // Used by the serializer; the bits of seen1 tell which fields were present.
    @Deprecated("Synthesized for serialization, not for direct use")
    constructor(
        seen1: Int,
        immediatePayment: Boolean,
        tokenize: Boolean,
        tokenizeOnly: Boolean,
        customerTokenOnly: Boolean,
        exchangeRate: ExchangeRate?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ): this() {
        // Bits 1, 2, 4 and 8 guard the flags and 16 the exchange rate, and a clear bit restores
        // the default; for seen1 = 18 only tokenize and exchangeRate are taken from the arguments.
        this.immediatePayment = if (seen1 and 1 == 0) false else immediatePayment
        this.tokenize = if (seen1 and 2 == 0) false else tokenize
        this.tokenizeOnly = if (seen1 and 4 == 0) false else tokenizeOnly
        this.customerTokenOnly = if (seen1 and 8 == 0) false else customerTokenOnly
        // exchangeRate!! throws NullPointerException if bit 16 is set with a null value; the
        // serializer sets that bit only after decoding the element.
        this.exchangeRate = if (seen1 and 16 == 0) ExchangeRate() else exchangeRate!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int, 1, which PaymentConfigurationCreator.createFromParcel reads back; the
     * two must stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfiguration> = PaymentConfigurationCreator()


        // Writes a field only when it differs from its default or the format asks for defaults.
        @JvmStatic
        fun writeSelf(self: PaymentConfiguration, compositeEncoder: CompositeEncoder?, serialDescriptor: SerialDescriptor) {
            // The shared default for all four flags, compared against each one before writing.
            val default = false

            // A false flag is skipped unless shouldEncodeElementDefault asks for defaults, while a
            // true flag is always written; a null encoder fails at the !! here.
            if (compositeEncoder!!.shouldEncodeElementDefault(serialDescriptor, 0)
                || self.immediatePayment != default) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 0, self.immediatePayment)
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)
                || self.tokenize != default) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 1, self.tokenize)
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)
                || self.tokenizeOnly != default) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 2, self.tokenizeOnly)
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)
                || self.customerTokenOnly != default) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 3, self.customerTokenOnly)
            }

            // The exchange rate is compared with a new ExchangeRate() through ExchangeRate's
            // equals, and written with its own serializer when the two differ or defaults are
            // requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4)
                || self.exchangeRate != ExchangeRate()) {
                compositeEncoder.encodeSerializableElement(
                    serialDescriptor,
                    4,
                    ExchangeRate.serializer(),
                    self.exchangeRate
                )
            }
        }
    }

    class PaymentConfigurationCreator: Parcelable.Creator<PaymentConfiguration> {
        /**
         * Reads the one int from writeToParcel and returns a configuration holding every default.
         */
        override fun createFromParcel(parcel: Parcel): PaymentConfiguration {
            parcel.readInt()
            return PaymentConfiguration()
        }

        override fun newArray(size: Int): Array<PaymentConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    @Deprecated("Synthesized for serialization, not for direct use")
    object PaymentConfigurationSerializer : GeneratedSerializer<PaymentConfiguration> {
        /**
         * Index 4 uses ExchangeRate's serializer, so the exchange rate nests as its own structure.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                BooleanSerializer,
                BooleanSerializer,
                BooleanSerializer,
                BooleanSerializer,
                ExchangeRate.serializer()
            )
        }

        /**
         * Five optional elements; the fifth is named fx on the wire, so input must use fx, not
         * exchangeRate, for the rate to be read.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garrovo.pgw.sdk.android.model.PaymentConfiguration",
        this,
    5
        ).apply {
            addElement("immediatePayment", true)
            addElement("tokenize", true)
            addElement("tokenizeOnly", true)
            addElement("customerTokenOnly", true)
            addElement("fx", true)
        }

        override fun deserialize(decoder: Decoder): PaymentConfiguration {
            val compositeDecoder = decoder.beginStructure(descriptor)
            var immediatePayment = false
            var tokenize = false
            var tokenizeOnly = false
            var customerTokenOnly = false
            var exchangeRate: ExchangeRate? = null
            var seen1: Int

            // Sequential formats deliver all five elements in order, with no previous value for
            // the rate, and the mask becomes 31, bits 1 through 16 all set.
            if (compositeDecoder.decodeSequentially()) {
                immediatePayment = compositeDecoder.decodeBooleanElement(descriptor, 0) != false
                tokenize = compositeDecoder.decodeBooleanElement(descriptor, 1) != false
                tokenizeOnly = compositeDecoder.decodeBooleanElement(descriptor, 2) != false
                customerTokenOnly = compositeDecoder.decodeBooleanElement(descriptor, 3) != false
                exchangeRate = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    4,
                    ExchangeRate.serializer(),
                    null
                )
                seen1 = 31
            } else {
                // The loop ends by setting flag to false on -1, the index returned once no
                // elements remain.
                var flag = true
                seen1 = 0

                while (flag) {
                    // For input holding tokenize and fx the mask ends as 2 or 16 = 18; any index
                    // outside 0 to 4 throws UnknownFieldException.
                    when (val decodedIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                        -1 -> flag = false

                        0 -> {
                            immediatePayment = compositeDecoder.decodeBooleanElement(descriptor, 0) != false
                            seen1 = seen1 or 1
                        }

                        1 -> {
                            tokenize = compositeDecoder.decodeBooleanElement(descriptor, 1) != false
                            seen1 = seen1 or 2
                        }

                        2 -> {
                            tokenizeOnly = compositeDecoder.decodeBooleanElement(
                                descriptor,
                                2
                            ) != false
                            seen1 = seen1 or 4
                        }

                        3 -> {
                            customerTokenOnly = compositeDecoder.decodeBooleanElement(
                                descriptor,
                                3
                            ) != false
                            seen1 = seen1 or 8
                        }

                        // The current exchangeRate is passed as the previous value, so a repeated
                        // fx element hands the decoder what was read before; on first sight it is
                        // null.
                        4 -> {
                            exchangeRate = compositeDecoder.decodeSerializableElement<ExchangeRate>(
                                descriptor,
                                4,
                                ExchangeRate.serializer(),
                                exchangeRate
                            )
                            seen1 = seen1 or 16
                        }

                        else -> throw UnknownFieldException(decodedIndex)
                    }
                }
            }
            // Closes the structure; it must come after the last element read and before the result
            // is built.
            compositeDecoder.endStructure(descriptor)

            // seen1 decides in the constructor which locals are kept, so a null exchangeRate here
            // is replaced by a new ExchangeRate when bit 16 is clear.
            return PaymentConfiguration(
                seen1,
                immediatePayment,
                tokenize,
                tokenizeOnly,
                customerTokenOnly,
                exchangeRate,
                null
            )
        }

        /**
         * Opens the structure, lets writeSelf emit the non-default fields under this descriptor,
         * then closes it.
         */
        override fun serialize(encoder: Encoder, value: PaymentConfiguration) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }

    }
}
