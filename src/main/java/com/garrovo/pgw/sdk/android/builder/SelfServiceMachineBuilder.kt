package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode

/**
 * Adds no fields of its own and does not override build(), so its request comes entirely from the
 * base builder.
 */
class SelfServiceMachineBuilder : BaseAlternativePaymentMethodBuilder<SelfServiceMachineBuilder> {

    /**
     * @param code Payment code.
     */
    constructor(code: PaymentCode?) : super(code)

    /**
     * @param channelCode Specific PMR channel.
     * @param agentCode Specific PMR agent code.
     * @param agentChannelCode Specific PMR agent channel code.
     */
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) :
            super(channelCode, agentCode, agentChannelCode)
}
