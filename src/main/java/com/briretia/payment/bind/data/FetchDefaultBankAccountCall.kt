/*
 * Invoking this object fetches the default bank account from the given service.
 */
package com.briretia.payment.bind.data

import com.briretia.commonbiz.network.ApiService

internal class FetchDefaultBankAccountCall(private val receiver: ApiService) {
  suspend operator fun invoke() = receiver.getDefaultBankAccount()}
