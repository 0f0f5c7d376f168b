/*
 * Describes a button action with nullable fields: a status string, link details and optional extra
 * info.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ButtonAction(
    val buttonActionStatus: String?, // DISMISS, LINK, CUSTOMIZED_ACTION
    val linkType: String?,
    val title: String?,
    val url: String?,
    val extraInfo: ButtonActionExtra?
) : Serializable {
    /**
     * These constants name the expected buttonActionStatus values, but the field is a plain String
     * and any value is accepted.
     */
    companion object ActionType {
        const val DISMISS = "DISMISS"
        const val LINK = "LINK"
        const val CUSTOMIZED_ACTION = "CUSTOMIZED_ACTION"
    }
}
