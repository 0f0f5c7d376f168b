package com.briretia.commonbiz.utils.data_collect

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point to the app component's device-info service.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DeviceInfoProvider2 {
    val deviceInfoService: DeviceInfoService
}
