package com.briretia.commonbiz.user

import j7.c_2
import java.io.Serializable

/**
 * Because dataTransparencyMap is a constructor property of a data class, it takes part in equals
 * and hashCode. copy() also hands the same map instance to the new object, so updateFields on a
 * copy changes the original's map too.
 */
data class PersonalInfo(
    var dataTransparencyMap: MutableMap<String, Any?> = mutableMapOf(),
    @c_2("id")
    var id: String? = null,
    @c_2("mobileNumber")
    var mobileNumber: String? = null,
    @c_2("dateOfBirth")
    var dateOfBirth: String? = null,
    @c_2("email")
    var email: String? = null,
    @c_2("firstName")
    var firstName: String? = null,
    @c_2("icNumber")
    var icNumber: String? = null,
    @c_2("lastName")
    var lastName: String? = null,
    @c_2("fullName")
    var fullName: String? = null,
    @c_2("userStatus")
    var userStatus: String? = null,
    @c_2("idNumber")
    var idNumber: String? = null,
    @c_2("idFrontPhoto")
    var idFrontPhoto: String? = null,
    @c_2("idFrontPhotoUrl")
    var idFrontPhotoUrl: String? = null,
    @c_2("idHoldingPhoto")
    var idHoldingPhoto: String? = null,
    @c_2("idHoldingPhotoUrl")
    var idHoldingPhotoUrl: String? = null,
    @c_2("icFrontPhoto")
    var icFrontPhoto: IcPhoto? = null,
    @c_2("icBackPhoto")
    var icBackPhoto: IcPhoto? = null,
    @c_2("icHoldingPhoto")
    var icHoldingPhoto: IcPhoto? = null,
    @c_2("gender")
    var gender: String? = null,
    @c_2("nationality")
    var nationality: String? = null,
    @c_2("residentialProvince")
    var residentialProvince: String? = null,
    @c_2("residentialCity")
    var residentialCity: String? = null,
    @c_2("residentialDistrict")
    var residentialDistrict: String? = null,
    @c_2("residentialVillage")
    var residentialVillage: String? = null,
    @c_2("residentialAddress")
    var residentialAddress: String? = null,
    @c_2("residentialZipCode")
    var residentialZipCode: String? = null,
    @c_2("maritalStatus")
    var maritalStatus: String? = null,
    @c_2("idType")
    var idType: String? = null,
    @c_2("countryOfBirth")
    var countryOfBirth: String? = null,
    @c_2("education")
    var education: String? = null,
    @c_2("contactPersonRelation")
    var contactPersonRelation: String? = null,
    @c_2("additionalContactName")
    var additionalContactName: String? = null,
    @c_2("additionalMobileNumber")
    var additionalMobileNumber: String? = null,
    @c_2("motherMaidenName")
    var motherMaidenName: String? = null,
    @c_2("residentialHomePhone")
    var residentialHomePhone: String? = null,

    @c_2("jobIndustry")
    var jobIndustry: String? = null,

    @c_2("employerName")
    var employerName: String? = null,

    @c_2("employerAddress")
    var employerAddress: String? = null,

    @c_2("monthlySalary")
    var monthlySalary: String? = null,

    @c_2("dateOfExpiry")
    var dateOfExpiry: String? = null,

    @c_2("dateOfIssue")
    var dateOfIssue: String? = null,

    @c_2("currentAddress")
    var currentAddress: String? = null,

    @c_2("occupation")
    var occupation: String? = null,

    @c_2("position")
    var position: String? = null,

    @c_2("annualIncome")
    var annualIncome: String? = null,

    @c_2("monthlyIncome")
    var monthlyIncome: String? = null,

    @c_2("emailStatus")
    var emailStatus: String = "UNVERIFIED",

    @c_2("selfiePhoto")
    var selfiePhoto: IcPhoto? = null,

    @c_2("referenceId")
    var referenceId: String? = null,

    @c_2("status")
    var status: String? = null,

    @c_2("timeLeftInMilliseconds")
    var timeLeftInMilliseconds: Long? = null,

    @c_2("title")
    var title: String? = null,

    @c_2("nameOnCard")
    var nameOnCard: String? = null,

    @c_2("sourceOfFunds")
    var sourceOfFunds: String? = null,

    @c_2("motherMaidenFirstName")
    var motherMaidenFirstName: String? = null,
    @c_2("motherMaidenLastName")
    var motherMaidenLastName: String? = null,
    @c_2("middleName")
    var middleName: String? = null,

    @c_2("permanentAddressObj")
    var permanentAddressObj: AddressInfo? = null,

    @c_2("currentAddressObj")
    var currentAddressObj: AddressInfo? = null,

    @c_2("mailingAddressObj")
    var mailingAddressObj: AddressInfo? = null,

    @c_2("residentialStatus")
    var residentialStatus: String? = null,

    @c_2("aliasName")
    var aliasName: String? = null,

    @c_2("workInfo")
    var workInfo: WorkInformationInfo? = null,

    @c_2("additionalContactInfo")
    var additionalContactInfo: AdditionalContactInfo? = null,

    @c_2("provinceOfBirth")
    var provinceOfBirth: String? = null,

    @c_2("cityOfBirth")
    var cityOfBirth: String? = null,

    @c_2("displayOccupation")
    var displayOccupation: String? = null,

    @c_2("purposeOfAccount")
    var purposeOfAccount: String? = null,

    @c_2("residentialAddressObj")
    var residentialAddressObj: AddressInfo? = null,

    @c_2("placeOfBirthAddressObj")
    var placeOfBirthAddressObj: AddressInfo? = null,

    var employmentType: String? = null,

    @c_2("icPhotoSource")
    var icPhotoSource: String? = null,
) : Serializable {
    // Builds a fresh map on every call, so changing the result leaves this object unchanged. Every
    // key listed here is always present, with a null value when the field is null. Fields not
    // listed are never in the result: icHoldingPhoto, selfiePhoto, employerAddress, referenceId,
    // status, timeLeftInMilliseconds, workInfo, additionalContactInfo, provinceOfBirth,
    // cityOfBirth, residentialAddressObj, placeOfBirthAddressObj, employmentType, icPhotoSource
    // and dataTransparencyMap.
    fun convertToMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        map["mobileNumber"] = mobileNumber
        map["dateOfBirth"] = dateOfBirth
        map["email"] = email
        map["firstName"] = firstName
        map["icNumber"] = icNumber
        map["lastName"] = lastName
        map["fullName"] = fullName
        map["userStatus"] = userStatus
        map["idNumber"] = idNumber
        map["idFrontPhoto"] = idFrontPhoto
        map["idFrontPhotoUrl"] = idFrontPhotoUrl
        map["idHoldingPhoto"] = idHoldingPhoto
        map["idHoldingPhotoUrl"] = idHoldingPhotoUrl
        // IcPhoto values are flattened through their own convertToMap, so these keys hold a map or
        // null.
        map["icFrontPhoto"] = icFrontPhoto?.convertToMap()
        map["icBackPhoto"] = icBackPhoto?.convertToMap()
        map["gender"] = gender
        map["nationality"] = nationality
        map["residentialProvince"] = residentialProvince
        map["residentialCity"] = residentialCity
        map["residentialDistrict"] = residentialDistrict
        map["residentialVillage"] = residentialVillage
        map["residentialAddress"] = residentialAddress
        map["residentialZipCode"] = residentialZipCode
        map["maritalStatus"] = maritalStatus
        map["idType"] = idType
        map["countryOfBirth"] = countryOfBirth
        map["education"] = education
        map["contactPersonRelation"] = contactPersonRelation
        map["additionalContactName"] = additionalContactName
        map["additionalMobileNumber"] = additionalMobileNumber
        map["motherMaidenName"] = motherMaidenName
        map["residentialHomePhone"] = residentialHomePhone
        map["jobIndustry"] = jobIndustry
        map["employerName"] = employerName
        map["monthlySalary"] = monthlySalary
        map["dateOfExpiry"] = dateOfExpiry
        map["dateOfIssue"] = dateOfIssue
        map["currentAddress"] = currentAddress
        map["occupation"] = occupation
        map["position"] = position
        map["annualIncome"] = annualIncome
        map["monthlyIncome"] = monthlyIncome
        map["emailStatus"] = emailStatus
        map["title"] = title
        map["nameOnCard"] = nameOnCard
        map["sourceOfFunds"] = sourceOfFunds
        map["motherMaidenFirstName"] = motherMaidenFirstName
        map["motherMaidenLastName"] = motherMaidenLastName
        // AddressInfo values are stored as the objects themselves, not flattened, unlike the photo
        // entries above.
        map["permanentAddressObj"] = permanentAddressObj
        map["currentAddressObj"] = currentAddressObj
        map["mailingAddressObj"] = mailingAddressObj
        map["middleName"] = middleName
        map["residentialStatus"] = residentialStatus
        map["aliasName"] = aliasName
        map["displayOccupation"] = displayOccupation
        map["purposeOfAccount"] = purposeOfAccount

        return map
    }

    // Merges into dataTransparencyMap only; the typed properties stay as they were, so
    // convertToMap does not reflect these values. A null map is a no-op. An existing key is
    // overwritten by the incoming value, and keys absent from the input are kept.
    fun updateFields(map: Map<String, Any?>?) {
        // A null value for any key other than idType is still stored, and it replaces an earlier
        // value under that key.
        map?.forEach { entry ->
            // an empty idType never overwrites the stored value
            if (!(entry.key == "idType" && (entry.value == null || entry.value.toString().isEmpty()))) dataTransparencyMap[entry.key] =
                entry.value
        }
    }
}
