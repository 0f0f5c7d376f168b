/*
 * Row model for one user attribute: text value, data type, tracked time and level.
 */
package storage.entity

import com.moengage.core.model.data.UserAttributeLevel

data class AttributeEntity(
    val name: String,
    var value: String,
    val lastTrackedTime: Long,
    val dataType: String,
    val attributeLevel: UserAttributeLevel
)
