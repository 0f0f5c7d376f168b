/*
 * Sealed serializable UI configurations; the bank list variant defaults showAmount to false.
 */
package com.briretia.paylater.utils

import java.io.Serializable

sealed class CommUIConfig : Serializable {
    class SelectBankListConfig(val showSelector: Boolean, val showAmount: Boolean = false) :
        CommUIConfig()
}
