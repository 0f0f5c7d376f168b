package com.briretia.paylater.moudle.payment.result.ui.adapter

import com.briretia.commonbiz.network.PromoBanner

/**
 * The promo banners shown together as one pager row of the payment result list.
 */
data class PaymentResultBannersWrapper(val banners: List<PromoBanner>)
