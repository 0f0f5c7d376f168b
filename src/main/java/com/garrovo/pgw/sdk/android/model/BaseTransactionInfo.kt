package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseTransactionInfo: Parcelable {
    constructor()

    /**
     * The subclasses' serializers build through this: a clear bit of seen1 (element 0 to 3) keeps
     * the default. The marker is typed Any? so this does not clash with the plugin's own.
     */
    constructor(
        seen1: Int,
        amount: String?,
        currencyCode: String?,
        invoiceNo: String?,
        productDescription: String?,
        serializationConstructorMarker: Any?
    ) {
        if ((seen1 and 1) != 0) this.amount = amount ?: ""
        if ((seen1 and 2) != 0) this.currencyCode = currencyCode ?: ""
        if ((seen1 and 4) != 0) this.invoiceNo = invoiceNo ?: ""
        if ((seen1 and 8) != 0) this.productDescription = productDescription ?: ""
    }

    var amount: String = ""
        private set

    var currencyCode: String = ""
        private set

    var invoiceNo: String = ""
        private set

    /**
     * Decoding accepts either key, "description" or "productDescription"; encoding writes
     * "productDescription".
     */
    @JsonNames("description", "productDescription")
    var productDescription: String = ""
        private set

    companion object {
        /**
         * Writes the four base elements (0 to 3) for the subclasses' serializers; an element equal
         * to its default is written only when the format asks for defaults.
         */
        fun writeSelf(self: BaseTransactionInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.amount != "") output.encodeStringElement(serialDesc, 0, self.amount)
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.currencyCode != "") output.encodeStringElement(serialDesc, 1, self.currencyCode)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.invoiceNo != "") output.encodeStringElement(serialDesc, 2, self.invoiceNo)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.productDescription != "") output.encodeStringElement(serialDesc, 3, self.productDescription)
        }
    }
}
