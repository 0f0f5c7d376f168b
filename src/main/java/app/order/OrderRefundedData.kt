/*
 * isFirst and isFinal default to false, but merchantInfo after them has no default, so callers
 * skipping them must pass later arguments by name.
 */
package app.order

import com.briretia.commonbiz.network.MerchantInfo

data class OrderRefundedData(
    val orderID: String?,
    val imgUrl: String?,
    val name: String?,
    var isFirst: Boolean = false,
    var isFinal: Boolean = false,
    val merchantInfo: MerchantInfo?,
    @Transient val status: String

)
