/*
 * Holds the SDK setup options: an optional context held weakly, the API environment, client id,
 * locale and a log flag. Parcelling writes only the environment name. The creator rebuilds the
 * object with a null context and default values for everything else.
 */
package com.garrovo.pgw.sdk.android.model.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import java.lang.ref.WeakReference

class PGWSDKParams(context: Context? = null, @get:JvmName("getAPIEnvironment") val apiEnvironment: APIEnvironment = APIEnvironment.Production) : Parcelable {
    /**
     * A null argument leaves this null; otherwise get() can return null once the context has been
     * collected.
     */
    val context: WeakReference<Context>? = context?.let { WeakReference(it) }
    /**
     * Assigning null is ignored, so the value never becomes null; for example, clientId = null
     * keeps the previous id.
     */
    var clientId: String? = ""
        set(value) {
            if (value != null) {
                field = value
            }
        }

    var locale: String? = ""
        set(value) {
            if (value != null) {
                field = value
            }
        }

    var log = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiEnvironment.name)
    }

    class ParamsCreator : Parcelable.Creator<PGWSDKParams> {
        override fun createFromParcel(parcel: Parcel): PGWSDKParams {
            // Throws if the stored name is null or doesn't match any APIEnvironment constant.
            return PGWSDKParams(null, APIEnvironment.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PGWSDKParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PGWSDKParams> = ParamsCreator()
    }
}
