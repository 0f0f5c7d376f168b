package com.briretia.commonbiz.utils.data_collect

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService

/**
 * Sends what the device-data collectors gathered to the backend's data-collection endpoint.
 */
class DataCollectRepository(private val apiFactory: ApiFactory) {

    suspend fun uploadDeviceInfo(deviceInfo: Map<String, Any>) =
        apiFactory.getService(ApiService::class.java).uploadDeviceInfo(deviceInfo)
}
