package app.order

import com.briretia.commonbiz.network.SelectedMerchantBrand

/** The home feed's row of selected merchant brands (shopping pass), bound by BrandListItemProvider. */
data class BrandListData(val brands: List<SelectedMerchantBrand>)
