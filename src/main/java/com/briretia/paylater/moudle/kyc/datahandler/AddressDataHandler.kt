/*
 * Copies a picked address into a form field by storing it, showing its assembled text in the check
 * rule, and filling each sub-field from it.
 */
package com.briretia.paylater.moudle.kyc.datahandler

import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.AddressInfo
import com.briretia.paylater.moudle.kyc.personalinfo.SubFieldAssembler

class AddressDataHandler(private val useAddressName: Boolean = false): IAddressDataHandler {
    override fun handleData(field: ModuleField,address: AddressInfo) {
        field.phAddress = address
        field.checkRule?.text = address.assembleToString()

        field.subFields?.forEach {
            // useAddressName is only passed on to SubFieldAssembler here.
            SubFieldAssembler.assembleSubFields(it,address,useAddressName)
        }
    }
}
