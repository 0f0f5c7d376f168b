/*
 * Treats a list of child permissions as one unit. It is authorized only when every child is. It
 * counts as permanently denied when any child is. Its permission names are the union of the
 * children's names. On request, children that are not system permissions are asked one at a time,
 * each after the previous one's callback. The combined system permission names are then requested
 * together through requestSystemPermission.
 */
package com.briretia.commonbiz.permission.list

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.sharePermissionManagerSettings
import com.briretia.commonbiz.permission.config.groupGlideConfig

/*
权限组权限：要求同时检查和同时请求下面所有权限
*/

class GroupPermission(
    glideConfig: GlideConfig? = groupGlideConfig(),
    settingsConfig: SettingsConfig? = sharePermissionManagerSettings(),
    val children: List<BasePermission> = listOf()
) : BasePermission(glideConfig, settingsConfig) {

    override fun isAuthorized(context: Context): Boolean {
        // With an empty children list, all returns true, so an empty group counts as authorized.
        return children.all {
            it.isAuthorized(context)
        }
    }

    override fun isDeniedForEver(context: FragmentActivity): Boolean {
        // With an empty children list, any returns false.
        return children.any {
            it.isDeniedForEver(context)
        }
    }

    //获取所有权限
    override val permission: Array<out String>
        get() {
            // A set removes duplicates. For example, Location and HardwarInfomation both
            // contribute ACCESS_COARSE_LOCATION, and the result holds it once.
            return children.fold(mutableSetOf<String>()) { target, p ->
                target.apply {
                    addAll(p.permission)
                }
            }.toTypedArray()
        }

    private fun processUserPermission(
        activity: FragmentActivity,
        permissions: List<BasePermission>,
        function: () -> Unit
    ) {
        // Recursive chain: the first child is requested, and only its callback continues with the
        // rest. When the list is empty, function runs. For [A, B], A is requested, then B in A's
        // callback, then function in B's callback. If a child never calls back, the chain stops
        // there.
        with(permissions.firstOrNull()) {
            when (this) {
                null -> function()
                else -> {
                    this.requestPermission(activity) {
                        processUserPermission(activity, permissions.drop(1), function)
                    }
                }
            }
        }
    }

    override fun requestPermission(context: FragmentActivity, pair: Pair<String, String>?) {
        val systemPermission = mutableSetOf<String>()
        val userPermission: MutableList<BasePermission> = mutableListOf()
        children.forEach {
            // Names from system children go into one set to be requested in a batch, while custom
            // children keep their order for the sequential chain.
            if (it.isSystemPermission()) systemPermission.addAll(it.permission)
            else userPermission.add(it)
        }
        //先逐个申请非系统权限，全部完成后再请求系统权限
        processUserPermission(context, userPermission) {
            // The pair is passed through unchanged so that the system request reports its result
            // under the caller's keys.
            requestSystemPermission(context, systemPermission.toList(), pair)
        }
    }

}
