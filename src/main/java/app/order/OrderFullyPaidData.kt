/*
 * Holds a fully paid order's ID, image URL, non-null name and merchant info; isFirst and isFinal
 * are var, and status compiles to a transient JVM field.
 */
package app.order

import com.briretia.commonbiz.network.MerchantInfo

data class OrderFullyPaidData(
    val orderID: String?,
    val imgUrl: String?,
    val name: String,
    var isFirst: Boolean,
    var isFinal: Boolean,
    val merchantInfo: MerchantInfo?,
    @Transient val status: String
)
