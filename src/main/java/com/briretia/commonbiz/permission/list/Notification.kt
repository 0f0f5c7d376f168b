/*
 * Handles notification permission across Android versions. On API 33 and later it acts as the
 * POST_NOTIFICATIONS runtime permission and defers to BasePermission. Below 33 it lists no
 * permission names, checks the notification state through PermissionSettingsHelper, and opens the
 * system notification settings. It then waits for the activity to stop and start again before
 * reporting. There are two reporting paths. One is a callback, through
 * SettingsReturnCallbackObserver. The other is a fragment result keyed by the given pair, through
 * SettingsReturnResultObserver and giveUpRequestCompat.
 */
package com.briretia.commonbiz.permission.list

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.shareFooterSettings
import com.briretia.commonbiz.permission.request.PermissionResult
import com.briretia.paylater.utils.PermissionSettingsHelper
import kotlin.jvm.internal.Ref

//自定义权限：通知权限
class Notification(
    settingConfig: SettingsConfig = shareFooterSettings()
) : BasePermission(setting = settingConfig) {

    override val permission: Array<out String>
        get() {
            // Below API 33 the array is empty, so a GroupPermission union gains nothing from this
            // child.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                arrayOf<String>()
            }
        }

    override val permLabel: String
        get() = "notification"

    override fun isSystemPermission(): Boolean {
        // Only on 33 and later is it batched with system permissions in GroupPermission. Below 33
        // it joins the sequential chain of custom requests, which opens settings.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    override fun isAuthorized(context: Context): Boolean {
        // Below 33 there is no runtime permission to query, so the app-level notification setting
        // decides.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionSettingsHelper.isNotificationEnabled(context)
        } else {
            super.isAuthorized(context)
        }
    }

    override fun isDeniedForEver(context: FragmentActivity): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below 33 it is never reported as permanently denied.
            false
        } else {
            super.isDeniedForEver(context)
        }
    }

    override fun requestPermission(context: FragmentActivity, callBack: (BasePermission) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.requestPermission(context, callBack)
        } else {
            requestViaSettings(context, callBack)
        }
    }

    //当sdk<33时，直接跳转到系统设置页面，然后再返回
    private fun requestViaSettings(
        activity: FragmentActivity,
        function: (BasePermission) -> Unit
    ) {
        // If notifications are already enabled, the callback runs at once and settings are not
        // opened.
        if (isAuthorized(activity)) {
            function(this)
        } else {
            PermissionSettingsHelper.openNotificationSettings(activity)
            //监听系统设置返回页面的动作
            val lifecycleReturnRecord = Ref.BooleanRef()
            activity.lifecycle.addObserver(
                SettingsReturnCallbackObserver(
                    lifecycleReturnRecord,
                    function,
                    this
                )
            )
        }
    }

    override fun requestPermission(context: FragmentActivity, pair: Pair<String, String>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.requestPermission(context, pair)
        } else {
            requestViaSettingsWithResult(context, pair)
        }
    }

    private fun requestViaSettingsWithResult(
        activity: FragmentActivity,
        pair: Pair<String, String>?
    ) {
        // Either case skips settings. When pair is null, giveUpRequestCompat returns at once and
        // no result is sent.
        if (isAuthorized(activity) || pair == null) {
            giveUpRequestCompat(activity, pair)
        } else {
            PermissionSettingsHelper.openNotificationSettings(activity)
            //监听系统设置返回页面的动作
            val lifecycleReturnRecord = Ref.BooleanRef()
            activity.lifecycle.addObserver(
                SettingsReturnResultObserver(
                    lifecycleReturnRecord,
                    this,
                    activity,
                    pair
                )
            )
        }
    }

    /**
     * Publishes the current state as a fragment result under pair.first, with the bundle key
     * pair.second. When authorized, the lists are ([label], [label], [], []). When not authorized,
     * they are ([label], [], [label], [label]), with "notification" as the label. It is internal
     * so that SettingsReturnResultObserver can call it after settings return.
     */
    internal fun giveUpRequestCompat(
        activity: FragmentActivity,
        pair: Pair<String, String>?
    ) {
        if (pair == null) return
        val isAuthorized=isAuthorized(activity)
        with(activity.supportFragmentManager) {
            setFragmentResult(
                pair.first,
                bundleOf(
                    pair.second to PermissionResult(
                        listOf(permLabel),
                        if(isAuthorized) listOf(permLabel) else emptyList(), //允许的权限
                        if(isAuthorized) emptyList() else listOf(permLabel),
                        if(isAuthorized) emptyList() else listOf(permLabel)
                    )
                )
            )
        }
    }
}
