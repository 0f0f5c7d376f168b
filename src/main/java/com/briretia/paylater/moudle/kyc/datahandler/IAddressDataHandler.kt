/*
 * Contract for writing an address into a form field; implementations must be Java-serializable.
 */
package com.briretia.paylater.moudle.kyc.datahandler

import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.AddressInfo
import java.io.Serializable

interface IAddressDataHandler: Serializable {
    fun handleData(field: ModuleField,address: AddressInfo)
}
