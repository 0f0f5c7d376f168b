package com.briretia.commonbiz.permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.list.AppList
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.commonbiz.permission.list.GroupPermission
import com.briretia.commonbiz.permission.list.HardwarInfomation
import com.briretia.commonbiz.permission.list.Location
import com.briretia.commonbiz.permission.list.Notification
import com.briretia.commonbiz.permission.list.PackageInformation
import com.briretia.commonbiz.permission.list.Photo
import com.briretia.commonbiz.permission.list.Sms
import com.briretia.commonbiz.permission.request.filterNotRequested
import com.briretia.commonbiz.widget.PermissionStatus

/**
 * The permissions that pages (Flutter, web, the KYC flow) ask about by label, their status on this
 * device, and how a request is run.
 */
object PermissionRegistry {

    /**
     * When set, a request counts every denial as a change of state, whatever the rationale flag
     * did (for ROMs whose rationale flag can't be trusted). Off unless the app turns it on.
     */
    @Volatile
    var foregroundWhenRequest: Boolean = false

    fun useForegroundWhenRequest(): Boolean = foregroundWhenRequest

    /**
     * Runs one request flow for [option] on [activity] and hands the permission back to [callback]
     * once the flow ends (for as long as the activity lives).
     */
    fun request(activity: FragmentActivity, option: Option, callback: (BasePermission) -> Unit) {
        val manager = PermissionFlowManager()
        AtomePermission.registerForPermResult(activity, manager) { callback(it.perm) }
        manager.startRequest(option)
    }

    fun allPermissions(): List<BasePermission> = listOf(
        AppList(), Camera(), Location(), Notification(), PackageInformation(), Photo(), Sms(), HardwarInfomation()
    )

    /**
     * The status of each permission of [perm] (each child of a group, else [perm] itself), keyed
     * by its label: notSupported when the app does not declare it, authorized when granted,
     * notDetermined when it was never asked for, else notAuthorized.
     */
    fun statusMapFor(perm: BasePermission, context: Context): Map<String, String> {
        val permissions = if (perm is GroupPermission) perm.children else listOf(perm)
        return permissions.associate { permission ->
            val status = when {
                !permission.isDeclaredInManifest(context) -> PermissionStatus.notSupported
                permission.isAuthorized(context) -> PermissionStatus.authorized
                permission.isSystemPermission() &&
                    filterNotRequested(context, permission.permission.toList()).isNotEmpty() -> PermissionStatus.notDetermined
                else -> PermissionStatus.notAuthorized
            }
            permission.permLabel to status.name
        }
    }
}
