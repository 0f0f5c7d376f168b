/*
 * Keeps one ApplicationInfo per device in an MMKV store opened as "personal_info", written by save
 * as Gson JSON under one key; clear overwrites that key with an empty string.
 */
package com.briretia.paylater.moudle.credit.data

import app.network2.ApiFactory
import app.storage3.MmkvManager
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.core.utils.GsonUtils

class PersonalInfoRepository(private val apiFactory: ApiFactory) {

    private val mmkv = MmkvManager.getInstance().openMmkv("personal_info")
    private val personalInfoKey = "PERSIONAL_INFO"

    fun clear() {
        mmkv.encode(personalInfoKey, "")
    }

    fun save(info: ApplicationInfo) {
        mmkv.encode(
            personalInfoKey,
            GsonUtils.toJson3(info)
        )
    }

}
