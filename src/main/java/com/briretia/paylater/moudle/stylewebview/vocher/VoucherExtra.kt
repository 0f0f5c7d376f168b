/*
 * Holds the voucher transactionId and status that Gson reads from the fragment's extra argument.
 */
package com.briretia.paylater.moudle.stylewebview.vocher

import androidx.annotation.Keep
import com.briretia.commonbiz.network.VoucherDetail

@Keep
data class VoucherExtra(
    val transactionId: String?,
    val status: VoucherDetail.VoucherStatus?
)
