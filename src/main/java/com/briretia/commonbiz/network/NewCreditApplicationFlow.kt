/*
 * Serializable wrapper holding one non-null CreditApplicationFlow under the name kycFlow.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NewCreditApplicationFlow(
    val kycFlow: CreditApplicationFlow
) : Serializable
