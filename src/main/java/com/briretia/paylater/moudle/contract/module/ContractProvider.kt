/*
 * Supplies the contract page data to whatever holds an implementation.
 */
package com.briretia.paylater.moudle.contract.module

import services.ContractPageData

interface ContractProvider {
    fun getContractPageData(): ContractPageData
}
