package com.briretia.paylater.datacollect.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.core.content.getSystemService
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import java.io.Serializable
import java.util.Locale
import java.util.TimeZone

class GeneralData : ObjectData() {

    override fun getKey(): String = JSON_KEY

    override suspend fun generateData(context: Context): Any {
        return GeneralDataInfo(
            collectTelephonyConfiguration(context),
            collectTelephonyInfo(context)
        )
    }

    private fun collectTelephonyConfiguration(context: Context): TelephonyConfiguration {
        val systemConfig = Resources.getSystem().configuration

        var localeIso3Language: String
        var localeIso3Country: String
        try {
            localeIso3Language = systemConfig.locales[0].isO3Language
            localeIso3Country = systemConfig.locales[0].isO3Country
        } catch (e: Exception) {
            localeIso3Language = systemConfig.locale.language
            localeIso3Country = systemConfig.locale.country
        }

        val keyboard = systemConfig.keyboard.toString()
        // Configuration reports 0 for mcc/mnc when undefined, for example with no SIM, so these
        // become "0", not null.
        val mcc = systemConfig.mcc.toString()
        val mnc = systemConfig.mnc.toString()

        return TelephonyConfiguration(
            keyboard,
            Locale.getDefault().displayLanguage,
            localeIso3Country,
            localeIso3Language,
            mcc,
            mnc,
            TimeZone.getDefault().id
        )
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun collectTelephonyInfo(context: Context): TelephonyInfo {
        // A null TelephonyManager leaves the SIM and operator fields null.
        val tm = context.getSystemService<TelephonyManager>()
        val phoneType = PhoneUtils.getPhoneType()
        val isEmulator = DeviceUtils.isEmulator()
        val isRooted = DeviceUtils.isDeviceRooted()
        // Wall-clock time of boot in epoch milliseconds: now 1,700,000 minus 400,000 elapsed since
        // boot gives 1,300,000. It shifts if the user changes the clock.
        val lastBootTime =
            (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString()

        // Device ID, IMSI and SIM serial are read only with READ_PHONE_STATE granted, else null.
        // dbm and phoneNumber are always null.
        return TelephonyInfo(
            deviceId = if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) PhoneUtils.getDeviceId() else null,
            imsi = if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) PhoneUtils.getIMSI() else null,
            androidId = DeviceUtils.getAndroidID(),
            isEmulator = isEmulator.toString(),
            isRooted = isRooted.toString(),
            lastBootTime = lastBootTime,
            simSerialNumber = if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) tm?.simSerialNumber else null,
            simCountryIso = tm?.simCountryIso,
            dbm = null,
            networkOperatorName = tm?.networkOperatorName,
            networkOperator = tm?.networkOperator,
            phoneNumber = null,
            phoneType = phoneType.toString()
        )
    }

    data class GeneralDataInfo(
        val telephonyConfiguration: TelephonyConfiguration,
        val telephonyInfo: TelephonyInfo
    ) : Serializable

    data class TelephonyConfiguration(
        val keyboard: String? = null,
        val localeDisplayLanguage: String? = null,
        val localeIso3Country: String? = null,
        val localeIso3Language: String? = null,
        val mcc: String? = null,
        val mnc: String? = null,
        val timeZoneId: String? = null
    ) : Serializable

    data class TelephonyInfo(
        val dbm: String? = null,
        val deviceId: String? = null,
        val imsi: String? = null,
        val androidId: String? = null,
        val isEmulator: String? = null,
        val isRooted: String? = null,
        val lastBootTime: String? = null,
        val networkOperator: String? = null,
        val networkOperatorName: String? = null,
        val phoneNumber: String? = null,
        val phoneType: String? = null,
        val simCountryIso: String? = null,
        val simSerialNumber: String? = null
    ) : Serializable

    companion object {
        const val JSON_KEY = "generalData"
    }
}
