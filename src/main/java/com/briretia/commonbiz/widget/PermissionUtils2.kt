/*
 * Maps a few feature keys to Android runtime permissions and reports each key as not supported,
 * not authorized or authorized. checkPermission needs every permission in the group to be declared
 * in the manifest, and then to be granted. The photo group changes with the API level.
 */
package com.briretia.commonbiz.widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

private val permissionGroups = mapOf(
    "readSms" to arrayOf(Manifest.permission.READ_SMS),
    "photo" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ),
    "location" to arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
    "camera" to arrayOf(Manifest.permission.CAMERA)
)

fun checkPermission(customPermission: String, context: Context): PermissionStatus {
    val required = getPermissionsFor(customPermission)
    // unknown permission, or not declared in the Manifest
    if (required.isEmpty() || !hasDeclaredPermissions(context, required)) return PermissionStatus.notSupported
    // One ungranted permission is enough for notAuthorized. For example, photo below API 33 with
    // only READ_EXTERNAL_STORAGE granted is notAuthorized.
    return if (required.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) PermissionStatus.notAuthorized
    else PermissionStatus.authorized
}

fun hasDeclaredPermissions(context: Context, permissions: Array<String>): Boolean {
    try {
        // A null requestedPermissions, meaning nothing is declared, or a missing package falls
        // through to false.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.let { declared ->
            return permissions.map { it in declared }.all { it }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return false
}

fun getPermissionsFor(customPermission: String): Array<String> = permissionGroups[customPermission] ?: arrayOf()
