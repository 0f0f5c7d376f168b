/*
 * Response that carries a single nullable URL string for the finance contract.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GetFinanceContractResp(
    val url: String?
) : Serializable
