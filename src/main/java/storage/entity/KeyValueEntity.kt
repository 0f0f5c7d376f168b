/*
 * Plain key-value row; not being a data class, it compares by identity.
 */
package storage.entity

class KeyValueEntity(val id: Long, val key: String, val value: String, val timestamp: Long)
