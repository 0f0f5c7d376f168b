/*
 * Carries a voucher's transaction id, redirect link and status; any of them may be null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

/**
 * transactionId:交易id
 * redirectUrl:跳转链接
 * status:状态 ACTIVE、USED、EXPIRED
 */
data class VoucherDetail(
    val transactionId:String?,
    val redirectUrl:String?,
    val status: VoucherStatus?
) : Serializable{
    /**
     * Keep stops code shrinking from removing or renaming these constants, so their names stay as
     * written.
     */
    @Keep
    enum class VoucherStatus {
        ACTIVE,
        USED,
        EXPIRED
    }
}
