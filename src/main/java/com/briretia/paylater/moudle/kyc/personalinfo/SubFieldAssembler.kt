/*
 * Fills one form field's upload value and display text from an address, choosing which address
 * part to copy by matching the field's exact name. The single method changes the field in place
 * and returns nothing. Every branch reads through a nullable address, so a null address sets both
 * values to null, while a name matching no branch leaves the field untouched. Most province and
 * city fields can upload either the readable name or the code, depending on a flag, but always
 * display the name.
 */
package com.briretia.paylater.moudle.kyc.personalinfo

import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.AddressInfo
import timber.log.Timber

object SubFieldAssembler {

    fun assembleSubFields(
        field: ModuleField,
        address: AddressInfo?,
        useAddressName: Boolean
    ) {
        Timber.d("assembleSubFieldsUploadData--${field.name}\uff0c useAddressName = $useAddressName, address = ${address?.assembleToString()}")
        // Names are matched case-sensitively and in full; each name appears in one branch only, so
        // at most one branch runs.
        when (field.name) {

            "currentAddressDetail1",
            "mailingAddressDetail1",
            "permanentAddressDetail1" -> {
                field.uploadValue = address?.addressDetail1
                field.feedbackText = address?.addressDetail1
            }

            "currentAddressDetail2",
            "mailingAddressDetail2",
            "permanentAddressDetail2" -> {
                field.uploadValue = address?.addressDetail2
                field.feedbackText = address?.addressDetail2
            }

            "residentialAddress",
            "mailingAddress",
            "companyAddress" -> {
                field.uploadValue = address?.addressDetail
                field.feedbackText = address?.addressDetail
            }

            "residentialRt",
            "mailingRt",
            "companyRt" -> {
                field.uploadValue = address?.rtAddress
                field.feedbackText = address?.rtAddress
            }
            "residentialRw",
            "mailingRw",
            "companyRw" -> {
                field.uploadValue = address?.rwAddress
                field.feedbackText = address?.rwAddress
            }

            "residentialDistrict",
            "mailingDistrict",
            "companyDistrict" -> {
                field.uploadValue = address?.districtAddress
                field.feedbackText = address?.districtAddress
            }

            "residentialVillage",
            "mailingVillage",
            "permanentVillage",
            "companyVillage" -> {
                field.uploadValue = address?.villageAddress
                field.feedbackText = address?.villageAddress
            }

            "residentialZipCode",
            "permanentZipCode" -> {
                // The zip code falls back to the village post code only when zipCode is null; an
                // empty zipCode is kept. For example, a null zipCode with villagePostCode set
                // gives the village post code for both values.
                field.uploadValue = address?.zipCode ?: address?.villagePostCode
                field.feedbackText = address?.zipCode ?: address?.villagePostCode
                println("zipcode == ${field.name}, feedback = ${field.feedbackText}, zipcode = ${address?.zipCode}, postCOde = ${address?.villagePostCode}")
            }

            "residentialProvince",
            "companyProvince",
            "mailingProvince",
            "permanentProvince" -> {
                // With useAddressName true the province name is uploaded, otherwise the province
                // code; feedbackText is the name in both cases, so the user sees a name while the
                // upload may carry a code.
                field.uploadValue = if (useAddressName) address?.provinceAddress else address?.provinceCode
                field.feedbackText = address?.provinceAddress
            }

            "residentialCity",
            "companyCity",
            "mailingCity",
            "permanentCity" -> {
                field.uploadValue = if (useAddressName) address?.cityAddress else address?.cityCode
                field.feedbackText = address?.cityAddress
            }

            "currentPostalCode",
            "mailingPostalCode" -> {
                // Same fallback as the zip code branch: zipCode first, then villagePostCode.
                field.uploadValue = address?.zipCode ?: address?.villagePostCode
                field.feedbackText = address?.zipCode ?: address?.villagePostCode
                println("zipcode == ${field.name}, feedback = ${field.feedbackText}, zipcode = ${address?.zipCode}, postCOde = ${address?.villagePostCode}")
            }

            "currentProvince" -> {
                // Like the grouped province branch: name or code by useAddressName, with the name
                // shown.
                field.uploadValue = if (useAddressName) address?.provinceAddress else address?.provinceCode
                field.feedbackText = address?.provinceAddress
            }

            "currentCity" -> {
                field.uploadValue = if (useAddressName) address?.cityAddress else address?.cityCode
                field.feedbackText = address?.cityAddress
            }

            "currentVillage" -> {
                field.uploadValue = address?.villageAddress
                field.feedbackText = address?.villageAddress
            }
            "provinceOfBirth" -> {
                // Birth province and city ignore useAddressName and always upload the name, never
                // the code.
                field.uploadValue = address?.provinceAddress
                field.feedbackText = address?.provinceAddress
            }
            "cityOfBirth" -> {
                field.uploadValue = address?.cityAddress
                field.feedbackText = address?.cityAddress
            }
        }
    }
}
