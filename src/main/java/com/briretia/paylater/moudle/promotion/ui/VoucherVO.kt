/*
 * Pairs a network voucher with the screen that shows it, so list items can branch on the scene
 * through the is* checks. It also holds a per-item fold flag for the description, which is mutable
 * and not part of the voucher itself.
 */
package com.briretia.paylater.moudle.promotion.ui

import com.briretia.commonbiz.network.Voucher
import java.io.Serializable

class VoucherVO(val voucher: Voucher, val scene: UIScene) : Serializable {
    /**
     * description 折叠状态
     */
    var foldDescription: Boolean = true

    fun isRewards() = UIScene.REWARDS == scene

    fun isSelector() = UIScene.SELECTOR == scene

    fun isHistory() = UIScene.HISTORY == scene

    fun isMerchantHome() = UIScene.MERCHANT_HOME == scene

    fun isMyVoucher() = UIScene.MY_VOUCHER == scene

    fun isSelectorClaim() = UIScene.SELECTOR_CLAIM == scene
}
