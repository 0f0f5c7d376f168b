/*
 * Row model for a device attribute with its tracked time and sync status.
 */
package storage.entity

data class DeviceAttributeEntity(
    val attributeName: String,
    val attributeValue: String,
    val attributeDataType: String,
    val trackedTime: Long,
    val syncStatus: Int
)
