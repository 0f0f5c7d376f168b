/*
 * Carries an overdue order's nullable ID, image URL, name, process, deadline and price; @Transient
 * makes status's backing field transient, so Java serialization skips it.
 */
package app.order

import com.briretia.commonbiz.network.MerchantInfo

data class OrderOverdueData(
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
