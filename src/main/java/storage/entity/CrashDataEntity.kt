/*
 * Row model for a stored crash with its trace, time and crash ID.
 */
package storage.entity

data class CrashDataEntity(val id: Int, val trace: String, val time: Long, val crashId: String)
