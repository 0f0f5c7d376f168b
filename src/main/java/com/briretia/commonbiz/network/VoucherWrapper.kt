/*
 * Reward entry pairing a voucher with its id and a mutable claimed flag.
 */
package com.briretia.commonbiz.network

class VoucherWrapper constructor(val id: String,
                                 var isClaimed: Boolean,
                                 val voucher: Voucher
) : RewardData()
