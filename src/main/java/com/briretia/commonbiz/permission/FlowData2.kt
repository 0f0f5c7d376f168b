/*
 * Mutable state of one running flow, held by FlowController until doFinal clears it.
 */
package com.briretia.commonbiz.permission

import com.briretia.commonbiz.permission.flow.step.RequestStep

internal class FlowData(
    val id: String,
    val option: Option,
    val allSteps: MutableList<RequestStep>,
    var isCancelled: Boolean = false,
)
