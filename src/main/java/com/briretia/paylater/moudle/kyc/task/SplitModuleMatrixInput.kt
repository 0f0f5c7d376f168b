/*
 * Serializable pair of a raw matrix of module maps and an optional current module.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationModule
import java.io.Serializable

data class SplitModuleMatrixInput(
    val rawMatrix: List<List<Map<String, Any>>>,
    val currentModule: CreditApplicationModule?,
) : Serializable
