package com.briretia.paylater.moudle.kyc.task

import com.briretia.flowenginelib.FlowPage
import java.io.Serializable

/**
 * use to save KYC handle module result.
 */
data class KycTaskChainResult(
    val flowData: FlowData,
    val pageList: List<FlowPage>,
) : Serializable
