/*
 * Keeps an optional Activity behind a WeakReference, so the request does not hold it in memory,
 * and stays null when none is given. Parceling writes nothing.
 */
package com.garrovo.pgw.sdk.android.model

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference

class PaymentUIRequest(activity: Activity? = null) : Parcelable {
    val activity: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The activity reference is not written to the parcel.
    }

    companion object CREATOR : Parcelable.Creator<PaymentUIRequest> {
        /**
         * Reads nothing, which matches writeToParcel, and returns a request whose activity is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentUIRequest = PaymentUIRequest().apply {

        }

        override fun newArray(size: Int): Array<PaymentUIRequest?> = arrayOfNulls(size)
    }
}
