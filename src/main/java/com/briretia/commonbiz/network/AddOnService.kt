/*
 * Describes one add-on service, such as insurance, as a Serializable value that @Keep keeps from
 * being removed by shrinking; every field may be null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 附加服务（如保险）的信息
 */
@Keep
data class AddOnService(
    val type: String?,

    val serviceId: String?,

    val serviceProductId: String?,
    val amount: String?,
    val status: String?,
    val extra: AddOnServiceExtra?
) : Serializable {
    /**
     * Known values for type and status; the fields are plain Strings, so values outside this list
     * are not rejected.
     */
    companion object {
        const val TYPE_INSURANCE = "INSURANCE"
        const val TYPE_SUB_INSURANCE = "SUB_INSURANCE"

        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_FAILED = "FAILED"
        const val STATUS_PROCESSING = "PROCESSING"
    }
}
