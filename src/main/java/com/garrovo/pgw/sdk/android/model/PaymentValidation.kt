/*
 * Holds a payment-validation record of 25 string fields and one nested
 * PaymentValidationAdditional, and converts it to and from kotlinx.serialization formats through a
 * hand-written serializer. The class also declares Android Parcelable support. Serializing goes
 * through Serializer.serialize, which opens a structure and passes the fields to writeSelf.
 * Deserializing goes through Serializer.deserialize, which collects decoded values plus a bit mask
 * of the element indices it saw, then calls the masked constructor so that unseen fields keep
 * their defaults. Element index i, its mask bit 1 shl i, the addElement order, the
 * childSerializers order and the writeSelf order must all agree. The file-level annotations permit
 * use of the library's internal descriptor and serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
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

/**
 * An object consisting of provided Parameters.
 */
@Serializable(with = PaymentValidation.Serializer::class)
class PaymentValidation(): Parcelable {

    /**
     * PaymentValidation Name
     */
    var name: String = ""
        /**
         * Every property has a private setter, and inside this class only the masked constructor
         * assigns them, so outside code can read a decoded instance but not change it. Each
         * default of "" is also the value that writeSelf compares against when it decides whether
         * to omit a field.
         */
        private set

    /**
     * PaymentValidation Email
     */
    var email: String = ""
        private set

    /**
     * Mobile number
     */
    var mobileNo: String = ""
        private set

    /**
     * Card's number
     */
    var cardNo: String = ""
        private set

    /**
     * Card's expiry Date
     */
    var expiryDate: String = ""
        private set

    /**
     * Card's security code
     */
    var securityCode: String = ""
        private set

    /**
     * PIN code
     */
    var pin: String = ""
        private set

    /**
     * Token
     */
    var token: String = ""
        private set

    /**
     * Account Number
     */
    var accountNo: String = ""
        private set

    /**
     * Biling Address 1
     */
    var billingAddress1: String = ""
        private set

    /**
     * Biling Address 2
     */
    var billingAddress2: String = ""
        private set

    /**
     * Biling Address 3
     */
    var billingAddress3: String = ""
        private set

    /**
     * Biling City
     */
    var billingCity: String = ""
        private set

    /**
     * Biling State
     */
    var billingState: String = ""
        private set

    /**
     * Biling Postal Code
     */
    var billingPostalCode: String = ""
        private set

    /**
     * Biling Country Code
     */
    var billingCountryCode: String = ""
        private set

    /**
     * Shipping Address 1
     */
    var shippingAddress1: String = ""
        private set

    /**
     * Shipping Address 2
     */
    var shippingAddress2: String = ""
        private set

    /**
     * Shipping Address 3
     */
    var shippingAddress3: String = ""
        private set

    /**
     * Shipping City
     */
    var shippingCity: String = ""
        private set

    /**
     * Shipping State
     */
    var shippingState: String = ""
        private set

    /**
     * Shipping Postal Code
     */
    var shippingPostalCode: String = ""
        private set

    /**
     * Shipping Country Code
     */
    var shippingCountryCode: String = ""
        private set

    /**
     * Additional validation data
     */
    var additional: PaymentValidationAdditional = PaymentValidationAdditional()
        /**
         * The default is a freshly built PaymentValidationAdditional, so this property is never
         * null after construction. writeSelf compares it against another fresh instance using !=.
         */
        private set

    /**
     * Customer note
     */
    var customerNote: String = ""
        private set

    /**
     * Issued date
     */
    var issuedDate: String = ""
        private set

    /**
     * Used by [Serializer]: an element whose bit in [seen] is clear keeps its default value.
     */
    constructor(
        seen: Int,
        name: String,
        email: String,
        mobileNo: String,
        cardNo: String,
        expiryDate: String,
        securityCode: String,
        pin: String,
        token: String,
        accountNo: String,
        billingAddress1: String,
        billingAddress2: String,
        billingAddress3: String,
        billingCity: String,
        billingState: String,
        billingPostalCode: String,
        billingCountryCode: String,
        shippingAddress1: String,
        shippingAddress2: String,
        shippingAddress3: String,
        shippingCity: String,
        shippingState: String,
        shippingPostalCode: String,
        shippingCountryCode: String,
        additional: PaymentValidationAdditional?,
        customerNote: String,
        issuedDate: String,
        serializationConstructorMarker: SerializationConstructorMarker?
    ): this() {
        // The primary constructor has already run through this(), so every field starts at its
        // default, and each test below overwrites a field only when its bit is set. Example: seen
        // = 0x201 sets bits 0 and 9, so only name and billingAddress1 take the passed values, and
        // the other 24 fields stay at their defaults.
        if ((seen and 0x1) != 0) this.name = name
        if ((seen and 0x2) != 0) this.email = email
        if ((seen and 0x4) != 0) this.mobileNo = mobileNo
        if ((seen and 0x8) != 0) this.cardNo = cardNo
        if ((seen and 0x10) != 0) this.expiryDate = expiryDate
        if ((seen and 0x20) != 0) this.securityCode = securityCode
        if ((seen and 0x40) != 0) this.pin = pin
        if ((seen and 0x80) != 0) this.token = token
        if ((seen and 0x100) != 0) this.accountNo = accountNo
        if ((seen and 0x200) != 0) this.billingAddress1 = billingAddress1
        if ((seen and 0x400) != 0) this.billingAddress2 = billingAddress2
        if ((seen and 0x800) != 0) this.billingAddress3 = billingAddress3
        if ((seen and 0x1000) != 0) this.billingCity = billingCity
        if ((seen and 0x2000) != 0) this.billingState = billingState
        if ((seen and 0x4000) != 0) this.billingPostalCode = billingPostalCode
        if ((seen and 0x8000) != 0) this.billingCountryCode = billingCountryCode
        if ((seen and 0x10000) != 0) this.shippingAddress1 = shippingAddress1
        if ((seen and 0x20000) != 0) this.shippingAddress2 = shippingAddress2
        if ((seen and 0x40000) != 0) this.shippingAddress3 = shippingAddress3
        if ((seen and 0x80000) != 0) this.shippingCity = shippingCity
        if ((seen and 0x100000) != 0) this.shippingState = shippingState
        if ((seen and 0x200000) != 0) this.shippingPostalCode = shippingPostalCode
        if ((seen and 0x400000) != 0) this.shippingCountryCode = shippingCountryCode
        // The !! requires a non-null additional whenever bit 0x800000 is set. deserialize sets
        // that bit only together with a decode of element 23. When the bit is clear, a null
        // argument is ignored.
        if ((seen and 0x800000) != 0) this.additional = additional!!
        if ((seen and 0x1000000) != 0) this.customerNote = customerNote
        if ((seen and 0x2000000) != 0) this.issuedDate = issuedDate
    }

    /**
     * Returning 0 declares that the parcel form contains no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentValidation> = object : Parcelable.Creator<PaymentValidation> {
            override fun createFromParcel(source: Parcel): PaymentValidation = source.run {
                readInt()
                PaymentValidation()
            }
            // Returns an array of the requested size filled with nulls, which the platform uses
            // when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<PaymentValidation?> = arrayOfNulls(size)
        }

        /**
         * Must be called between beginStructure and endStructure on the same descriptor, as
         * serialize does. Each element is written at its fixed index when the format asks for
         * default values or when the value differs from its default. With a format that omits
         * defaults, the record therefore carries only non-empty fields.
         */
        @JvmStatic
        fun  writeSelf(self: PaymentValidation, output: CompositeEncoder, serialDesc: SerialDescriptor){
            // Example: name = "" with a format that does not encode defaults gives false || false,
            // so element 0 is skipped. On decode its bit stays clear, and the constructor leaves
            // name at "".
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.name != "") {
                output.encodeStringElement(serialDesc, 0, self.name)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.email != "") {
                output.encodeStringElement(serialDesc, 1, self.email)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.mobileNo != "") {
                output.encodeStringElement(serialDesc, 2, self.mobileNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.cardNo != "") {
                output.encodeStringElement(serialDesc, 3, self.cardNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.expiryDate != "") {
                output.encodeStringElement(serialDesc, 4, self.expiryDate)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.securityCode != "") {
                output.encodeStringElement(serialDesc, 5, self.securityCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.pin != "") {
                output.encodeStringElement(serialDesc, 6, self.pin)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.token != "") {
                output.encodeStringElement(serialDesc, 7, self.token)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.accountNo != "") {
                output.encodeStringElement(serialDesc, 8, self.accountNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.billingAddress1 != "") {
                output.encodeStringElement(serialDesc, 9, self.billingAddress1)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.billingAddress2 != "") {
                output.encodeStringElement(serialDesc, 10, self.billingAddress2)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.billingAddress3 != "") {
                output.encodeStringElement(serialDesc, 11, self.billingAddress3)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.billingCity != "") {
                output.encodeStringElement(serialDesc, 12, self.billingCity)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.billingState != "") {
                output.encodeStringElement(serialDesc, 13, self.billingState)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.billingPostalCode != "") {
                output.encodeStringElement(serialDesc, 14, self.billingPostalCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 15) || self.billingCountryCode != "") {
                output.encodeStringElement(serialDesc, 15, self.billingCountryCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 16) || self.shippingAddress1 != "") {
                output.encodeStringElement(serialDesc, 16, self.shippingAddress1)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 17) || self.shippingAddress2 != "") {
                output.encodeStringElement(serialDesc, 17, self.shippingAddress2)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 18) || self.shippingAddress3 != "") {
                output.encodeStringElement(serialDesc, 18, self.shippingAddress3)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 19) || self.shippingCity != "") {
                output.encodeStringElement(serialDesc, 19, self.shippingCity)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 20) || self.shippingState != "") {
                output.encodeStringElement(serialDesc, 20, self.shippingState)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 21) || self.shippingPostalCode != "") {
                output.encodeStringElement(serialDesc, 21, self.shippingPostalCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 22) || self.shippingCountryCode != "") {
                output.encodeStringElement(serialDesc, 22, self.shippingCountryCode)
            }
            // Element 23 is the only non-string element. It is written through the nested type's
            // own serializer, and it is skipped only when it compares equal to a newly constructed
            // default instance.
            if (output.shouldEncodeElementDefault(serialDesc, 23) || self.additional != PaymentValidationAdditional()) {
                output.encodeSerializableElement(serialDesc, 23, PaymentValidationAdditional.serializer(), self.additional)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 24) || self.customerNote != "") {
                output.encodeStringElement(serialDesc, 24, self.customerNote)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 25) || self.issuedDate != "") {
                output.encodeStringElement(serialDesc, 25, self.issuedDate)
            }
        }
    }

    /**
     * Implements GeneratedSerializer, so the library can both obtain the element serializers and
     * use the descriptor. The descriptor is built once, in the object's initializer.
     */
    object Serializer : GeneratedSerializer<PaymentValidation> {
        override val descriptor: SerialDescriptor
        init {
            // Must equal the number of addElement calls below and the length of the
            // childSerializers array. Here that number is 26, which covers indices 0 through 25.
            val elementCount = 26
            // Passing this lets the descriptor obtain element descriptors from childSerializers.
            // The string is the serial name that formats see for this type.
            val pluginClass = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentValidation", this, elementCount)
            // The true flag marks each element optional, so input that lacks a key decodes without
            // a missing-field error, and the field keeps its default. The order of these calls
            // fixes each element's index.
            pluginClass.addElement("name", true)
            pluginClass.addElement("email", true)
            pluginClass.addElement("mobileNo", true)
            pluginClass.addElement("cardNo", true)
            pluginClass.addElement("expiryDate", true)
            pluginClass.addElement("securityCode", true)
            pluginClass.addElement("pin", true)
            pluginClass.addElement("token", true)
            pluginClass.addElement("accountNo", true)
            pluginClass.addElement("billingAddress1", true)
            pluginClass.addElement("billingAddress2", true)
            pluginClass.addElement("billingAddress3", true)
            pluginClass.addElement("billingCity", true)
            pluginClass.addElement("billingState", true)
            pluginClass.addElement("billingPostalCode", true)
            pluginClass.addElement("billingCountryCode", true)
            pluginClass.addElement("shippingAddress1", true)
            pluginClass.addElement("shippingAddress2", true)
            pluginClass.addElement("shippingAddress3", true)
            pluginClass.addElement("shippingCity", true)
            pluginClass.addElement("shippingState", true)
            pluginClass.addElement("shippingPostalCode", true)
            pluginClass.addElement("shippingCountryCode", true)
            // The name at index 23 is the only one whose serializer in childSerializers is not the
            // string serializer.
            pluginClass.addElement("additional", true)
            pluginClass.addElement("customerNote", true)
            pluginClass.addElement("issuedDate", true)
            descriptor = pluginClass
        }

        /**
         * Position i in this array must be the serializer for element index i. The one
         * String.serializer() instance is reused for all 25 string slots, and
         * PaymentValidationAdditional's serializer sits at position 23.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = String.serializer()
            return arrayOf<KSerializer<*>>(
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                PaymentValidationAdditional.serializer(),
                stringSerializer,
                stringSerializer
            )
        }

        /**
         * Reads one structure into local variables and records each element index it sees in
         * bitMap. It closes the structure and then builds the result through the masked
         * constructor. Fields absent from the input therefore end up as the class defaults, not as
         * whatever the locals hold.
         */
        override fun deserialize(decoder: Decoder): PaymentValidation {
            // Bit i (value 1 shl i) means element i was decoded. For example, element 12
            // (billingCity) sets 0x1000.
            var bitMap: Int
            val input: CompositeDecoder = decoder.beginStructure(descriptor)
            var bvName = ""
            var bvEmail = ""
            var bvMobileNo = ""
            var bvCardNo = ""
            var bvExpiryDate = ""
            var bvSecurityCode = ""
            var bvPin = ""
            var bvToken = ""
            var bvAccountNo = ""
            var bvBillingAddress1 = ""
            var bvBillingAddress2 = ""
            var bvBillingAddress3 = ""
            var bvBillingCity = ""
            var bvBillingState = ""
            var bvBillingPostalCode = ""
            var bvBillingCountryCode = ""
            var bvShippingAddress1 = ""
            var bvShippingAddress2 = ""
            var bvShippingAddress3 = ""
            var bvShippingCity = ""
            var bvShippingState = ""
            var bvShippingPostalCode = ""
            var bvShippingCountryCode = ""
            // This local starts as null rather than a default instance. The constructor reads it
            // only when bit 0x800000 is set, which happens only after element 23 has been decoded
            // into it.
            var bvAdditional: PaymentValidationAdditional? = null
            var bvCustomerNote = ""
            var bvIssuedDate = ""
            // A decoder that reports sequential decoding supplies every element in index order.
            // All 26 elements are therefore read directly, without asking for indices.
            if (input.decodeSequentially()) {
                bitMap = 0
                bvName = input.decodeStringElement(descriptor, 0)
                bitMap = bitMap or 1
                bvEmail = input.decodeStringElement(descriptor, 1)
                bitMap = bitMap or 2
                bvMobileNo = input.decodeStringElement(descriptor, 2)
                bitMap = bitMap or 4
                bvCardNo = input.decodeStringElement(descriptor, 3)
                bitMap = bitMap or 8
                bvExpiryDate = input.decodeStringElement(descriptor, 4)
                bitMap = bitMap or 16
                bvSecurityCode = input.decodeStringElement(descriptor, 5)
                bitMap = bitMap or 32
                bvPin = input.decodeStringElement(descriptor, 6)
                bitMap = bitMap or 0x40
                bvToken = input.decodeStringElement(descriptor, 7)
                bitMap = bitMap or 0x80
                bvAccountNo = input.decodeStringElement(descriptor, 8)
                bitMap = bitMap or 0x100
                bvBillingAddress1 = input.decodeStringElement(descriptor, 9)
                bitMap = bitMap or 0x200
                bvBillingAddress2 = input.decodeStringElement(descriptor, 10)
                bitMap = bitMap or 0x400
                bvBillingAddress3 = input.decodeStringElement(descriptor, 11)
                bitMap = bitMap or 0x800
                bvBillingCity = input.decodeStringElement(descriptor, 12)
                bitMap = bitMap or 0x1000
                bvBillingState = input.decodeStringElement(descriptor, 13)
                bitMap = bitMap or 0x2000
                bvBillingPostalCode = input.decodeStringElement(descriptor, 14)
                bitMap = bitMap or 0x4000
                bvBillingCountryCode = input.decodeStringElement(descriptor, 15)
                bitMap = bitMap or 0x8000
                bvShippingAddress1 = input.decodeStringElement(descriptor, 16)
                bitMap = bitMap or 0x10000
                bvShippingAddress2 = input.decodeStringElement(descriptor, 17)
                bitMap = bitMap or 0x20000
                bvShippingAddress3 = input.decodeStringElement(descriptor, 18)
                bitMap = bitMap or 0x40000
                bvShippingCity = input.decodeStringElement(descriptor, 19)
                bitMap = bitMap or 0x80000
                bvShippingState = input.decodeStringElement(descriptor, 20)
                bitMap = bitMap or 0x100000
                bvShippingPostalCode = input.decodeStringElement(descriptor, 21)
                bitMap = bitMap or 0x200000
                bvShippingCountryCode = input.decodeStringElement(descriptor, 22)
                bitMap = bitMap or 0x400000
                // The old value passed is null, because in sequential mode each element is read
                // exactly once.
                bvAdditional = input.decodeSerializableElement(descriptor, 23, PaymentValidationAdditional.serializer(), null)
                bitMap = bitMap or 0x800000
                bvCustomerNote = input.decodeStringElement(descriptor, 24)
                bitMap = bitMap or 0x1000000
                bvIssuedDate = input.decodeStringElement(descriptor, 25)
                // After all 26 steps, bitMap equals 0x3FFFFFF, with bits 0 through 25 set. The
                // constructor then copies every decoded value.
                bitMap = bitMap or 0x2000000
            } else {
                // Otherwise the decoder picks the order. The loop asks for the next index until it
                // gets -1, which ends the structure, and it dispatches each index to the matching
                // field and bit.
                var loopIndex = 0
                bitMap = 0
                while (loopIndex != -1) {
                    // An index outside 0 to 25, other than -1, reaches the else branch and throws
                    // UnknownFieldException. When an index repeats, the later value overwrites the
                    // earlier one, and the bit stays set.
                    val index = input.decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> {
                            // no more elements
                            loopIndex = -1
                        }
                        0 -> {
                            bitMap = bitMap or 1
                            bvName = input.decodeStringElement(descriptor, 0)
                        }
                        1 -> {
                            bitMap = bitMap or 2
                            bvEmail = input.decodeStringElement(descriptor, 1)
                        }
                        2 -> {
                            bitMap = bitMap or 4
                            bvMobileNo = input.decodeStringElement(descriptor, 2)
                        }
                        3 -> {
                            bitMap = bitMap or 8
                            bvCardNo = input.decodeStringElement(descriptor, 3)
                        }
                        4 -> {
                            bitMap = bitMap or 16
                            bvExpiryDate = input.decodeStringElement(descriptor, 4)
                        }
                        5 -> {
                            bitMap = bitMap or 32
                            bvSecurityCode = input.decodeStringElement(descriptor, 5)
                        }
                        6 -> {
                            bitMap = bitMap or 0x40
                            bvPin = input.decodeStringElement(descriptor, 6)
                        }
                        7 -> {
                            bitMap = bitMap or 0x80
                            bvToken = input.decodeStringElement(descriptor, 7)
                        }
                        8 -> {
                            bitMap = bitMap or 0x100
                            bvAccountNo = input.decodeStringElement(descriptor, 8)
                        }
                        9 -> {
                            bitMap = bitMap or 0x200
                            bvBillingAddress1 = input.decodeStringElement(descriptor, 9)
                        }
                        10 -> {
                            bitMap = bitMap or 0x400
                            bvBillingAddress2 = input.decodeStringElement(descriptor, 10)
                        }
                        11 -> {
                            bitMap = bitMap or 0x800
                            bvBillingAddress3 = input.decodeStringElement(descriptor, 11)
                        }
                        12 -> {
                            bitMap = bitMap or 0x1000
                            bvBillingCity = input.decodeStringElement(descriptor, 12)
                        }
                        13 -> {
                            bitMap = bitMap or 0x2000
                            bvBillingState = input.decodeStringElement(descriptor, 13)
                        }
                        14 -> {
                            bitMap = bitMap or 0x4000
                            bvBillingPostalCode = input.decodeStringElement(descriptor, 14)
                        }
                        15 -> {
                            bitMap = bitMap or 0x8000
                            bvBillingCountryCode = input.decodeStringElement(descriptor, 15)
                        }
                        16 -> {
                            bitMap = bitMap or 0x10000
                            bvShippingAddress1 = input.decodeStringElement(descriptor, 16)
                        }
                        17 -> {
                            bitMap = bitMap or 0x20000
                            bvShippingAddress2 = input.decodeStringElement(descriptor, 17)
                        }
                        18 -> {
                            bitMap = bitMap or 0x40000
                            bvShippingAddress3 = input.decodeStringElement(descriptor, 18)
                        }
                        19 -> {
                            bitMap = bitMap or 0x80000
                            bvShippingCity = input.decodeStringElement(descriptor, 19)
                        }
                        20 -> {
                            bitMap = bitMap or 0x100000
                            bvShippingState = input.decodeStringElement(descriptor, 20)
                        }
                        21 -> {
                            bitMap = bitMap or 0x200000
                            bvShippingPostalCode = input.decodeStringElement(descriptor, 21)
                        }
                        22 -> {
                            bitMap = bitMap or 0x400000
                            bvShippingCountryCode = input.decodeStringElement(descriptor, 22)
                        }
                        23 -> {
                            bitMap = bitMap or 0x800000
                            // Unlike the string cases, the value already decoded for element 23
                            // (null on first sight) is passed back as the old value. A format may
                            // use it when the element appears more than once.
                            bvAdditional = input.decodeSerializableElement(descriptor, 23, PaymentValidationAdditional.serializer(), bvAdditional)
                        }
                        24 -> {
                            bitMap = bitMap or 0x1000000
                            bvCustomerNote = input.decodeStringElement(descriptor, 24)
                        }
                        25 -> {
                            bitMap = bitMap or 0x2000000
                            bvIssuedDate = input.decodeStringElement(descriptor, 25)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Must run after the last element has been read and before the result is returned, so
            // the decoder can finish and check the structure.
            input.endStructure(descriptor)
            // The final null fills the marker parameter, which the constructor does not read.
            return PaymentValidation(
                bitMap,
                bvName,
                bvEmail,
                bvMobileNo,
                bvCardNo,
                bvExpiryDate,
                bvSecurityCode,
                bvPin,
                bvToken,
                bvAccountNo,
                bvBillingAddress1,
                bvBillingAddress2,
                bvBillingAddress3,
                bvBillingCity,
                bvBillingState,
                bvBillingPostalCode,
                bvBillingCountryCode,
                bvShippingAddress1,
                bvShippingAddress2,
                bvShippingAddress3,
                bvShippingCity,
                bvShippingState,
                bvShippingPostalCode,
                bvShippingCountryCode,
                bvAdditional,
                bvCustomerNote,
                bvIssuedDate,
                null
            )
        }

        /**
         * Pairs beginStructure and endStructure on the shared descriptor around writeSelf, which
         * decides which fields are written.
         */
        override fun serialize(encoder: Encoder, value: PaymentValidation) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            PaymentValidation.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
