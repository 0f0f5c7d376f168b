/*
 * Mutable, serializable record of link and order fields, where only finalSubmit and formStep are
 * required strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflinePageEvent(
    var linkType: String?,
    var linkId: String?,
    var creditOrderStatus: String?,
    var increaseCreditOrderId: String?,
    var finalSubmit: String,
    var formStep: String
) : Serializable
