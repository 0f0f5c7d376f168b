/*
 * Serializable result handed back from the contract web page and parsed from its JSON, with string
 * constants for the expected type and code values.
 */
package com.briretia.paylater.moudle.contract.display

import java.io.Serializable

data class ContractLookUpResult(
    val type: String?,
    val code: String?,
    val message: String?,
) : Serializable {

    companion object {

        const val TYPE_PREVIEW = "PREVIEW"
        const val TYPE_CONTRACT = "CONTRACT"

        const val CODE_ERROR = "ERROR"
        const val CODE_SUCCESS = "SUCCESS"
        const val CODE_CLOSE = "CLOSE"
        const val CODE_CANCEL = "CANCEL"
    }
}
