/*
 * Mirrors the normal and overdue order shapes; data-class equals, hashCode and copy still include
 * status, since they ignore @Transient.
 */
package app.order

import com.briretia.commonbiz.network.MerchantInfo

data class OrderPartiallyRefundedData(
    val orderID: String?,
    val imgUrl: String?,
    val name: String?,
    val process: String?,
    val deadline: String?,
    val price: String?,
    var isFirst: Boolean,
    var isFinal: Boolean,
    val merchantInfo: MerchantInfo?,
    @Transient val status: String
)
