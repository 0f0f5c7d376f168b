/*
 * Row model recording a hashed crash trace and when it was synced.
 */
package storage.entity

data class SyncedCrashEntity(val id: Int, val hashedTrace: String, val syncedTime: Long)
