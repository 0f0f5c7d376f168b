/*
 * Lists the screens a voucher can be shown on, kept in each VoucherVO.
 */
package com.briretia.paylater.moudle.promotion.ui

enum class UIScene {
    HISTORY,
    MY_VOUCHER,
    SELECTOR,
    MERCHANT_HOME,
    REWARDS,
    SELECTOR_CLAIM,
}
