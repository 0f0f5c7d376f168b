/*
 * A serializable request model whose string properties and InfoFilter never keep a null: each
 * setter replaces null with an empty string or a new InfoFilter. Instances come from the private
 * no-argument constructor, the token constructor, JSON parsing through JSONHelper, or a Parcel via
 * CREATOR.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.InfoFilter
import kotlinx.serialization.Serializable
import java.lang.reflect.InvocationTargetException

@Serializable
class PaymentOptionDetailRequest private constructor() : BaseRequest() {
    /**
     * Only code in the same module can assign this; assigning null stores an empty string.
     */
    var paymentToken: String? = ""
        internal set(value) {
            field = value ?: ""
        }
    var categoryCode: String? = ""
        set(value) {
            field = value ?: ""
        }
    var groupCode: String? = ""
        set(value) {
            field = value ?: ""
        }
    var channelCode: String? = ""
        set(value) {
            field = value ?: ""
        }
    var agentCode: String? = ""
        set(value) {
            field = value ?: ""
        }
    /**
     * Assigning null creates a fresh InfoFilter, so readers can use filter without a null check.
     */
    var filter: InfoFilter? = InfoFilter()
        set(value) {
            field = value ?: InfoFilter()
        }

    // Values decoded as null fall back to their defaults.
    init {
        if (paymentToken == null) {
            paymentToken = ""
        }
        if (categoryCode == null) {
            categoryCode = ""
        }
        if (groupCode == null) {
            groupCode = ""
        }
        if (channelCode == null) {
            channelCode = ""
        }
        if (agentCode == null) {
            agentCode = ""
        }
        if (filter == null) {
            filter = InfoFilter()
        }
    }

    /**
     * A null token skips the assignment and leaves paymentToken at its default empty string.
     */
    constructor(paymentToken: String?) : this() {
        paymentToken?.let {
            this.paymentToken = it;
        };
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Only the int 1 is written; none of the properties go into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PaymentOptionDetailRequest> = object : Parcelable.Creator<PaymentOptionDetailRequest> {
            override fun createFromParcel(source: Parcel): PaymentOptionDetailRequest {
                // Consumes the single int from writeToParcel, then returns a request holding only
                // default values.
                source.readInt();
                return PaymentOptionDetailRequest();
            }
            override fun newArray(size: Int): Array<PaymentOptionDetailRequest?> {
                // Sized to the caller's request, with every slot null until filled.
                return kotlin.arrayOfNulls<PaymentOptionDetailRequest>(size);
            }
        };

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun parse(jsonString: String? = "{}"): PaymentOptionDetailRequest {
            var jsonString: String? = jsonString
            // Null and empty input are treated alike, so parse(null) and parse("") both pass "{}"
            // to JSONHelper.fromJson.
            if (jsonString.isNullOrEmpty())
            {
                jsonString = "{}";
            }
            return JSONHelper.fromJson<PaymentOptionDetailRequest>(jsonString!!, PaymentOptionDetailRequest::class.java);
        }
    }
}
