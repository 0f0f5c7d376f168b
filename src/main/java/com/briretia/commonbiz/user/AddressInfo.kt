/*
 * Holds a postal address as nullable parts and renders some of them as one line of text.
 * convertToMap picks nine named parts in a fixed order and drops null or blank ones, and both
 * display methods join what is left. Codes, zip, street, floor and unit fields are carried but not
 * rendered here.
 */
package com.briretia.commonbiz.user

import java.io.Serializable
import timber.log.Timber

data class AddressInfo(
    val addressDetail1: String? = null, // address details 1
    val addressDetail2: String? = null, // address details 2
    val countryCode: String? = null, // country code
    val countryAddress: String? = null, // country name
    val provinceCode: String? = null, // province code
    val provinceAddress: String? = null, // province name
    val villageAddress: String? = null, // village name
    val cityCode: String? = null, // city code 城市code
    val cityAddress: String? = null, // city name 城市name
    val zipCode: String? = null, // zip code
    val cityParentId: Int? = null, // parent region id
    val villageParentId: Int? = null,
    val districtAddress: String? = null, // 行政区
    var rtAddress: String? = null,
    var rwAddress: String? = null,
    val addressDetail: String? = null,
    val villagePostCode: String? = null,
    var showList: List<String>? = null,
    val blkAddress: String? = null,
    val postalCodeAddress: String? = null,
    val streetAddress: String? = null,
    val floorAddress: String? = null,
    val unitAddress: String? = null,
    val regionCode: String? = null,
    val regionAddress: String? = null,
    val provinceParentId: Int? = null,
    val villageCode: String? = null,
) : Serializable {

    /**
     * Joins the non-blank address parts with the given divider.
     */
    fun assembleToString(divider: String = ", "): String {
        // If every part is null or blank this returns an empty string; province "A", city null,
        // village "B" gives "A, B".
        return convertToMap().values.joinToString(divider)
    }

    fun convertToMap(): Map<String, String> {
        // mapOf keeps insertion order, so output runs province, city, district, village, details,
        // RT, RW.
        val rawAddress = mapOf(
            "provinceAddress" to provinceAddress,
            "cityAddress" to cityAddress,
            "districtAddress" to districtAddress,
            "villageAddress" to villageAddress,
            "addressDetail1" to addressDetail1,
            "addressDetail2" to addressDetail2,
            "rtAddress" to rtAddress,
            "rwAddress" to rwAddress,
            "addressDetail" to addressDetail
        )
        Timber.d("convertToMap : $rawAddress")
        // The cast holds because a null value gives null, not true, in the filter and is dropped.
        @Suppress("UNCHECKED_CAST")
        return rawAddress.filterValues { it?.isNotBlank() == true } as Map<String, String>
    }

    fun mailingAddressConfirmDisplay(): String {
        // No space follows the dot, so parts "A" and "B" give "A.B".
        return assembleToString(".")
    }
}
