/*
 * Pairs a template code with a URL, and neither field may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class LoanAgreement(
    val templateCode: String,
    val url: String
) : Serializable
