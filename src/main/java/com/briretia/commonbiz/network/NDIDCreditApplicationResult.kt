/*
 * Serializable pair of results; both fields are nullable and can be reassigned after construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NDIDCreditApplicationResult(
    var dopaResult: NDIDDOPAResult?,
    var idpResult: Map<String, Any>?
) : Serializable
