/*
 * Serializable set of nullable flags for one module's control settings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CreditApplicationModuleControl(
    val ocrAnalysis: Boolean?,
    val toOcrReview: Boolean?,
    val atomeLogo: Boolean?
): Serializable
