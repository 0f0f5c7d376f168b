/*
 * Holds one user's personal and identity profile as mutable nullable properties, which Gson fills
 * through the JSON keys in the SerializedName annotations, and Serializable lets the whole object
 * be passed through Java serialization. convertToMap reads the typed properties and flattens a
 * fixed subset of them into a new String-keyed map, nesting photos through their own convertToMap.
 * updateFields never touches the typed properties and only merges incoming key/value pairs into
 * dataTransparencyMap. Because the two methods work on separate storage, values merged by
 * updateFields never show up in convertToMap's output, and no call order is needed between them.
 */
package com.briretia.commonbiz.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin on the JVM also generates a no-argument constructor. An
 * object parsed by Gson therefore starts from these defaults, and emailStatus stays "UNVERIFIED"
 * when its key is absent from the JSON. dataTransparencyMap and employmentType have no annotation,
 * so Gson maps them under their Kotlin names. As a data-class property, dataTransparencyMap takes
 * part in equals, hashCode and toString. copy() passes the same map reference, so a copy and its
 * source share one map, and updateFields on either changes both.
 */
data class PersonalInfo(
    var dataTransparencyMap: MutableMap<String, Any?> = mutableMapOf(),
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("icNumber")
    var icNumber: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("fullName")
    var fullName: String? = null,
    @SerializedName("userStatus")
    var userStatus: String? = null,
    @SerializedName("idNumber")
    var idNumber: String? = null,
    @SerializedName("idFrontPhoto")
    var idFrontPhoto: String? = null,
    @SerializedName("idFrontPhotoUrl")
    var idFrontPhotoUrl: String? = null,
    @SerializedName("idHoldingPhoto")
    var idHoldingPhoto: String? = null,
    @SerializedName("idHoldingPhotoUrl")
    var idHoldingPhotoUrl: String? = null,
    @SerializedName("icFrontPhoto")
    var icFrontPhoto: IcPhoto? = null,
    @SerializedName("icBackPhoto")
    var icBackPhoto: IcPhoto? = null,
    @SerializedName("icHoldingPhoto")
    var icHoldingPhoto: IcPhoto? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("nationality")
    var nationality: String? = null,
    @SerializedName("residentialProvince")
    var residentialProvince: String? = null,
    @SerializedName("residentialCity")
    var residentialCity: String? = null,
    @SerializedName("residentialDistrict")
    var residentialDistrict: String? = null,
    @SerializedName("residentialVillage")
    var residentialVillage: String? = null,
    @SerializedName("residentialAddress")
    var residentialAddress: String? = null,
    @SerializedName("residentialZipCode")
    var residentialZipCode: String? = null,
    @SerializedName("maritalStatus")
    var maritalStatus: String? = null,
    @SerializedName("idType")
    var idType: String? = null,
    @SerializedName("countryOfBirth")
    var countryOfBirth: String? = null,
    @SerializedName("education")
    var education: String? = null,
    @SerializedName("contactPersonRelation")
    var contactPersonRelation: String? = null,
    @SerializedName("additionalContactName")
    var additionalContactName: String? = null,
    @SerializedName("additionalMobileNumber")
    var additionalMobileNumber: String? = null,
    @SerializedName("motherMaidenName")
    var motherMaidenName: String? = null,
    @SerializedName("residentialHomePhone")
    var residentialHomePhone: String? = null,

    @SerializedName("jobIndustry")
    var jobIndustry: String? = null,

    @SerializedName("employerName")
    var employerName: String? = null,

    @SerializedName("employerAddress")
    var employerAddress: String? = null,

    @SerializedName("monthlySalary")
    var monthlySalary: String? = null,

    @SerializedName("dateOfExpiry")
    var dateOfExpiry: String? = null,

    @SerializedName("dateOfIssue")
    var dateOfIssue: String? = null,

    @SerializedName("currentAddress")
    var currentAddress: String? = null,

    @SerializedName("occupation")
    var occupation: String? = null,

    @SerializedName("position")
    var position: String? = null,

    @SerializedName("annualIncome")
    var annualIncome: String? = null,

    @SerializedName("monthlyIncome")
    var monthlyIncome: String? = null,

    @SerializedName("emailStatus")
    var emailStatus: String = "UNVERIFIED",

    @SerializedName("selfiePhoto")
    var selfiePhoto: IcPhoto? = null,

    @SerializedName("referenceId")
    var referenceId: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("timeLeftInMilliseconds")
    var timeLeftInMilliseconds: Long? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("nameOnCard")
    var nameOnCard: String? = null,

    @SerializedName("sourceOfFunds")
    var sourceOfFunds: String? = null,

    @SerializedName("motherMaidenFirstName")
    var motherMaidenFirstName: String? = null,
    @SerializedName("motherMaidenLastName")
    var motherMaidenLastName: String? = null,
    @SerializedName("middleName")
    var middleName: String? = null,

    @SerializedName("permanentAddressObj")
    var permanentAddressObj: AddressInfo? = null,

    @SerializedName("currentAddressObj")
    var currentAddressObj: AddressInfo? = null,

    @SerializedName("mailingAddressObj")
    var mailingAddressObj: AddressInfo? = null,

    @SerializedName("residentialStatus")
    var residentialStatus: String? = null,

    @SerializedName("aliasName")
    var aliasName: String? = null,

    @SerializedName("workInfo")
    var workInfo: WorkInformationInfo? = null,

    @SerializedName("additionalContactInfo")
    var additionalContactInfo: AdditionalContactInfo? = null,

    @SerializedName("provinceOfBirth")
    var provinceOfBirth: String? = null,

    @SerializedName("cityOfBirth")
    var cityOfBirth: String? = null,

    @SerializedName("displayOccupation")
    var displayOccupation: String? = null,

    @SerializedName("purposeOfAccount")
    var purposeOfAccount: String? = null,

    @SerializedName("residentialAddressObj")
    var residentialAddressObj: AddressInfo? = null,

    @SerializedName("placeOfBirthAddressObj")
    var placeOfBirthAddressObj: AddressInfo? = null,

    var employmentType: String? = null,

    @SerializedName("icPhotoSource")
    var icPhotoSource: String? = null,
) : Serializable {
    // Builds a fresh LinkedHashMap on each call, so keys keep the insertion order written below,
    // and changing the result does not affect this object. Each listed key is always present: a
    // null property becomes a null value, not a missing key, so for email == null the call
    // containsKey("email") is still true. Only the keys written here appear. Properties such as
    // icHoldingPhoto, selfiePhoto, employerAddress, workInfo, referenceId and
    // timeLeftInMilliseconds are not included, so adding a new property also needs a line here if
    // callers should see it.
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
        // Photos are flattened through IcPhoto.convertToMap. The safe call turns a missing photo
        // into a null value under the key rather than dropping the key.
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
        // emailStatus is non-null with a default, so this entry holds a string whenever the
        // property was never set to null.
        map["emailStatus"] = emailStatus
        map["title"] = title
        map["nameOnCard"] = nameOnCard
        map["sourceOfFunds"] = sourceOfFunds
        map["motherMaidenFirstName"] = motherMaidenFirstName
        map["motherMaidenLastName"] = motherMaidenLastName
        // Address objects are stored as AddressInfo instances, not converted to maps. Consumers of
        // the result therefore receive mixed value types: strings, nested maps from the photos,
        // and these objects.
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

    // A null argument is a no-op. Each entry is written into dataTransparencyMap, replacing any
    // earlier value under the same key, and keys already in that map but absent from the argument
    // are left alone. For example, if the map holds idType = "PASSPORT" and the call receives
    // {"idType": "", "email": null}, it ends with idType = "PASSPORT" and email = null.
    fun updateFields(map: Map<String, Any?>?) {
        // The emptiness test goes through toString, so a non-string value such as 0 counts as
        // non-empty ("0") and is stored. Only the idType key is guarded, and every other key
        // accepts null and empty strings.
        map?.forEach { entry ->
            // an empty idType never overwrites the stored value
            if (!(entry.key == "idType" && (entry.value == null || entry.value.toString().isEmpty()))) dataTransparencyMap[entry.key] =
                entry.value
        }
    }
}
