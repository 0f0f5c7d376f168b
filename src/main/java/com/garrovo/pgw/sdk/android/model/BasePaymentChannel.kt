package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
sealed class BasePaymentChannel: Parcelable {
    constructor()

    /**
     * The subclasses' serializers build through this: a clear bit of seen1 (element 0 to 5) keeps
     * the default. The marker is typed Any? so this does not clash with the plugin's own.
     */
    constructor(
        seen1: Int,
        sequenceNo: Int,
        name: String?,
        code: String?,
        iconUrl: String?,
        logoUrl: String?,
        default: Boolean,
        serializationConstructorMarker: Any?
    ) {
        if ((seen1 and 1) != 0) this.sequenceNo = sequenceNo
        if ((seen1 and 2) != 0) this.name = name ?: ""
        if ((seen1 and 4) != 0) this.code = code ?: ""
        if ((seen1 and 8) != 0) this.iconUrl = iconUrl ?: ""
        if ((seen1 and 16) != 0) this.logoUrl = logoUrl ?: ""
        if ((seen1 and 32) != 0) this.default = default
    }

    /**
     * Settable only inside this class, so it keeps 0 when the input omits it.
     */
    var sequenceNo: Int = 0
        private set
    var name: String = ""
        private set
    var code: String = ""
        private set
    var iconUrl: String = ""
        private set
    var logoUrl: String = ""
        private set
    var default: Boolean = false
        private set

    companion object {
        /**
         * Writes the six base elements (0 to 5) for the subclasses' serializers; an element equal
         * to its default is written only when the format asks for defaults.
         */
        fun writeSelf(self: BasePaymentChannel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.sequenceNo != 0) output.encodeIntElement(serialDesc, 0, self.sequenceNo)
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.name != "") output.encodeStringElement(serialDesc, 1, self.name)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.code != "") output.encodeStringElement(serialDesc, 2, self.code)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.iconUrl != "") output.encodeStringElement(serialDesc, 3, self.iconUrl)
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.logoUrl != "") output.encodeStringElement(serialDesc, 4, self.logoUrl)
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.default) output.encodeBooleanElement(serialDesc, 5, self.default)
        }
    }
}
