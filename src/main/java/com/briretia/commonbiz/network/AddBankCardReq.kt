package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * 添加卡数据
 *
 */
data class AddBankCardReq(

    /**
     * 类型是否是首位支付方式
     * 传true表示，设置改卡为首位支付方式 false表示不设置
     */
    val setAsDefault: Boolean,

    val paymentMethodId: String? = null,

    val clientSecret: String? = null,
    val agent: String,
    val extra: BankCardInfo?,
    val frontendRedirectUrl: String? = null

) : Serializable
