package com.briretia.commonbiz.mvvm.base

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hands a process screen a FlowEngine from the app component; each call gives a new engine.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FlowEngineEntryPoint {
    fun flowEngine(): FlowEngine
}
