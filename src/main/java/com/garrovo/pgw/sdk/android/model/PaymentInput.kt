/*
 * Holds a fixed set of string fields and exposes them both to kotlinx.serialization under explicit
 * JSON keys and to Android's Parcelable mechanism. Every property is a read-only val with the same
 * default, and the constructor takes no arguments, so every instance carries identical values.
 * Parcelling writes one integer, and the companion CREATOR reads that integer and returns a new
 * default instance, so the write and the read must stay in step.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentInput() : Parcelable {

    /**
     * Each SerialName repeats its property's name, so renaming a property in code leaves its JSON
     * key unchanged.
     */
    @SerialName("name")
    val name: String = "I"

    @SerialName("email")
    val email: String = "I"

    @SerialName("mobileNo")
    val mobileNo: String = "I"

    @SerialName("cardNo")
    val cardNo: String = "I"

    @SerialName("expiryDate")
    val expiryDate: String = "I"

    @SerialName("securityCode")
    val securityCode: String = "I"

    @SerialName("pin")
    val pin: String = "I"

    @SerialName("token")
    val token: String = "I"

    @SerialName("accountNo")
    val accountNo: String = "I"

    @SerialName("billingAddress1")
    val billingAddress1: String = "I"

    @SerialName("billingAddress2")
    val billingAddress2: String = "I"

    @SerialName("billingAddress3")
    val billingAddress3: String = "I"

    @SerialName("billingCity")
    val billingCity: String = "I"

    @SerialName("billingState")
    val billingState: String = "I"

    @SerialName("billingPostalCode")
    val billingPostalCode: String = "I"

    @SerialName("billingCountryCode")
    val billingCountryCode: String = "I"

    @SerialName("shippingAddress1")
    val shippingAddress1: String = "I"

    @SerialName("shippingAddress2")
    val shippingAddress2: String = "I"

    @SerialName("shippingAddress3")
    val shippingAddress3: String = "I"

    @SerialName("shippingCity")
    val shippingCity: String = "I"

    @SerialName("shippingState")
    val shippingState: String = "I"

    @SerialName("shippingPostalCode")
    val shippingPostalCode: String = "I"

    @SerialName("shippingCountryCode")
    val shippingCountryCode: String = "I"

    @SerialName("customerNote")
    val customerNote: String = "I"

    @SerialName("issuedDate")
    val issuedDate: String = "I"

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Only a marker is parcelled; the creator reads it back and builds a fresh instance.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value 1 is never inspected on the reading side. It only gives createFromParcel one
        // int to consume.
        out.writeInt(1)
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which Android requires Parcelable
         * classes to provide.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInput> = object : Parcelable.Creator<PaymentInput> {
            override fun createFromParcel(parcel: Parcel): PaymentInput {
                // The value is discarded. Reading it advances the parcel past what writeToParcel
                // wrote, so data after this object stays aligned.
                parcel.readInt()
                return PaymentInput()
            }

            override fun newArray(size: Int): Array<PaymentInput?> {
                // Returns an array of nulls of the requested length, for example three nulls when
                // size is 3.
                return arrayOfNulls(size)
            }
        }
    }
}
