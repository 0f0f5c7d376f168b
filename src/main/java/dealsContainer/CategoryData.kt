package dealsContainer

import com.briretia.commonbiz.network.Category
import java.io.Serializable

/**
 * The home category row: one item of the feed list that holds every category of the feed.
 */
data class CategoryData(val categories: MutableList<Category>) : Serializable
