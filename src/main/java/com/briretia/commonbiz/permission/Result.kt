/*
 * Outcome of one flow, emitted by FlowController.doFinal.
 */
package com.briretia.commonbiz.permission

import com.briretia.commonbiz.permission.flow.step.RequestStep
import java.io.Serializable

class Result(
    val referenceId: String,
    val perm: BasePermission,
    val hasDialogByFlow: Boolean = false,
    val step: RequestStep?,
) : Serializable
