package com.briretia.commonbiz.utils.data_collect

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point to the app component's DeviceInfoService, for code that is not injected.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DeviceInfoProvider2 {
    val deviceInfoService: DeviceInfoService
}
