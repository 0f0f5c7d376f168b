/*
 * Adds no fields or methods. Both constructors pass straight to
 * BaseAlternativePaymentMethodBuilder, and its build() is used unchanged.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode

class InternetBankingBuilder : BaseAlternativePaymentMethodBuilder<InternetBankingBuilder> {
    constructor(code: PaymentCode?) : super(code)
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) : super(channelCode, agentCode, agentChannelCode)
}
