/*
 * Carries an order's nullable strings for ID, image, name, process, deadline and price, plus
 * merchant info and mutable isFirst and isFinal flags.
 */
package app.order

import com.briretia.commonbiz.network.MerchantInfo

data class OrderNormalData(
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
