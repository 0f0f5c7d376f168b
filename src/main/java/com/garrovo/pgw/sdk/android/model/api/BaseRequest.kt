package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcelable
import com.garrovo.pgw.sdk.android.core.PGWSDK
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseRequest : Parcelable {
    // A null value falls back to the SDK's configured client id.
    @JsonNames("clientID", "clientId")
    var clientId: String? = PGWSDK.instance.clientId
        set(value) {
            // Assigning null stores the SDK client id as it is at that moment; a later change to
            // the SDK value is not picked up.
            value?.let { field = it } ?: run { field = PGWSDK.instance.clientId }
        }

    // A null value falls back to the SDK's configured locale.
    var locale: String? = PGWSDK.instance.getPGWSDKParams().locale
        set(value) {
            value?.let { field = it } ?: run { field = PGWSDK.instance.getPGWSDKParams().locale }
        }

    /**
     * Both setters refill from the SDK when given null, so these checks only repeat that fallback.
     */
    init {
        if (this.clientId == null) this.clientId = PGWSDK.instance.clientId
        if (this.locale == null) this.locale = PGWSDK.instance.getPGWSDKParams().locale
    }
}
