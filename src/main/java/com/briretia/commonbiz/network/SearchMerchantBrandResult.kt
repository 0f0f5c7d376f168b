/*
 * Holds a nullable brand list and nullable extras; @Keep stops code shrinking from removing or
 * renaming this class.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class SearchMerchantBrandResult(val merchantBrands: List<MerchantBrand>?, val modelExtras: ModelExtras?)
