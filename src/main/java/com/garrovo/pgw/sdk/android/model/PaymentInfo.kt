/*
 * Serializable payment details: terms text, promotion and learn-more links, installment plans,
 * custom data entries, a provider and a terms-consent flag. The init block sorts both lists once,
 * custom data by ascending sequenceNo through PaymentCustomData.compareTo. Across a Parcel the
 * lists come back empty.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentInfo() : Parcelable {
    @SerialName("terms")
    val terms: String = ""

    @SerialName("promoUrl")
    val promoUrl: String = ""

    /**
     * The reference is fixed but the list is mutable, so callers can still add or remove plans
     * afterwards, and such changes are not re-sorted because sorting happens only in init.
     */
    @SerialName("plans")
    val installmentPlans: ArrayList<InstallmentPlan> = ArrayList()

    @SerialName("customData")
    val paymentCustomDatas: ArrayList<PaymentCustomData> = ArrayList()

    @SerialName("provider")
    val paymentProvider: PaymentProvider = PaymentProvider()

    @SerialName("learnMoreUrl")
    val learnMoreUrl: String = ""

    @SerialName("termsConsent")
    var termsConsent: Boolean = false
        private set

    init {
        // Keep plans and custom data in their natural order after construction or decoding.
        installmentPlans.sort()
        // Custom data with sequence numbers 3, 1, 2 ends up ordered 1, 2, 3.
        paymentCustomDatas.sort()
    }

    /* Parcelable */
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the object is restored with its default values.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo {
                parcel.readInt()
                return PaymentInfo()
            }

            override fun newArray(size: Int): Array<PaymentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
