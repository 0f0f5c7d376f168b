/*
 * Builds a new DeviceInfo snapshot on each call from several sources: conversion data held by the
 * given AttributionManager, the AppsFlyer UID, the advertising id, the SIM, ADB and root state,
 * the front camera, an estimated boot time and a cached location.
 */
package com.briretia.paylater.utils

import com.blankj.utilcode.util.DeviceUtils

import android.content.Context
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.appsflyer.AppsFlyerLib
import com.briretia.commonbiz.network.DeviceInfo
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.env.AtomeEnvironment
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.deviceinfo.module.location.LocationCompat
import com.blankj.utilcode.util.Utils
import com.galbenia.vangogh.face.DVTokenClient
import app.device.DeviceUtils as AppDeviceUtils

object DeviceInfoProvider2 {
    /**
     * A non-blank token wins over the DV token client lookup.
     */
    fun createDeviceInfo(
        appsFlyer: AttributionManager,
        token: String? = null,
    ): DeviceInfo {
        // The system service is taken from the application context, so no Activity is required.
        val telephonyManager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The conversion fields call toString() on a nullable value, so a missing map or key
        // becomes the text "null". bootTime is wall-clock now minus the milliseconds since boot,
        // so 1,000,000 minus 400,000 gives 600,000.
        return DeviceInfo(
            media = "Android",
            advertisingId = DeviceInfo2.getAdid(),
            appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(Utils.getApp()),
            appsflyerCampaign = appsFlyer.conversionData?.get("campaign").toString(),
            mediaSource = appsFlyer.conversionData?.get("media_source").toString(),
            installTime = appsFlyer.conversionData?.get("install_time").toString(),

            // 如果传递了有效的 token 则使用，否则尝试从 vangogh 客户端获取
            dvToken = if (!token.isNullOrBlank()) {
                token
            } else {
                // This branch runs only when token is null, empty or blank.
                DVTokenClient.getInstance(Utils.getApp()).dvToken
            },

            isWithSIMCard = telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT && telephonyManager.simState != TelephonyManager.SIM_STATE_UNKNOWN,
            isWithADBModeOn = DeviceUtils.isAdbEnabled(),
            isRooted = DeviceUtils.isDeviceRooted(),
            bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime(),
            isWithFrontCamera = AppDeviceUtils.hasFrontCamera(Utils.getApp()),
            gps = LocationCompat.takeCachedLocation()
        )
    }
}
