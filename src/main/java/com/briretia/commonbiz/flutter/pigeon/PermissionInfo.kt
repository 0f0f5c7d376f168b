package com.briretia.commonbiz.flutter.pigeon

/**
 * A permission that Dart asks about, by its label; sent over the Pigeon channel as a one-item list.
 */
data class PermissionInfo(
    val label: String,
) {
    companion object {
        fun fromList(list: List<Any?>): PermissionInfo = PermissionInfo(list[0] as String)
    }

    fun toList(): List<Any?> = listOf(label)
}
