/*
 * Serializable permission extra for storage requests; its one flag defaults to true.
 */
package com.briretia.commonbiz.widget

data class StoragePermissionExtra(
    val supportFlutterGalleryPlugin: Boolean = true
) : PermissionExtra
