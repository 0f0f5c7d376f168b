/*
 * Debug action that uploads the default set of device info types and logs a message from the
 * upload callback.
 */
package com.briretia.paylater.moudle.debug

import android.util.Log
import com.briretia.commonbiz.permission.request.RequireState
import com.briretia.commonbiz.permission.request.RequireStateStore
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService

internal fun DebugActivity.`sendDeviceInfo`() {
    // Sets the shared require state to granted before the upload call is made.
    RequireStateStore.requireState = RequireState.GRANTED
    getDeviceInfoService().upload(
        DeviceInfoService.defaultCollectTypes()
    ) {
        Log.d("DebugActivity", "发送完成")
    }

}
