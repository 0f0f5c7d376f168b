/*
 * Request data that carries a single required template string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GetFinanceContractReq(
    val template: String
) : Serializable
