/*
 * Mutable serializable extras for an offline KYC flow, holding ids, a page event, enum lists and
 * OCR maps.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Every property is var, so callers can change it after construction.
 */
data class OfflineKycExtraObject(
    var paymentId: String?,
    var flowType: String?,
    var creditApplicationId: String?,
    var pageEvent: OfflinePageEvent,
    var enums: Map<String, List<Map<String, Any>>>,
    var ocrAnalysis: Map<String, Any>? = null,
    var ocrData: Map<String, Any>? = null,
    var flowExtra: Any?
): Serializable
