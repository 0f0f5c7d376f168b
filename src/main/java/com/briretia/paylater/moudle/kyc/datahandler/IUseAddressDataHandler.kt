/*
 * Contract for copying address data between two form fields, either possibly null.
 */
package com.briretia.paylater.moudle.kyc.datahandler

import com.briretia.commonbiz.network.ModuleField
import java.io.Serializable

interface IUseAddressDataHandler:Serializable {
    fun handleData(target: ModuleField?, source: ModuleField?)
}
