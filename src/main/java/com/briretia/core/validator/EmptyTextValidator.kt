/*
 * Accepts any text that is not null or blank on both hooks, and shows the constructor's message
 * otherwise.
 */
package com.briretia.core.validator

import java.io.Serializable

class EmptyTextValidator(errorMessage: String) : BaseValidator(), Serializable {
    init {
        errorMsg = errorMessage
    }

    override fun textChangedValid(text: String?): Boolean {
        return !text.isNullOrBlank()
    }

    override fun loseFocusValid(text: String?): Boolean {
        return !text.isNullOrBlank()
    }
}
