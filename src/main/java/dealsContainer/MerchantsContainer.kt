package dealsContainer

import com.briretia.commonbiz.network.MerchantBrand
import java.io.Serializable

/**
 * The home row of followed merchant brands.
 */
data class MerchantsContainer(val merchants: List<MerchantBrand>) : Serializable
