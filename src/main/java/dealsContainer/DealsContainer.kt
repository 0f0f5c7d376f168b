package dealsContainer

import com.briretia.commonbiz.network.Deals
import java.io.Serializable

/**
 * The home deals row; hasMore is the deal block's, shown by its title too.
 */
data class DealsContainer(val deals: MutableList<Deals>, val hasMore: Boolean) : Serializable
