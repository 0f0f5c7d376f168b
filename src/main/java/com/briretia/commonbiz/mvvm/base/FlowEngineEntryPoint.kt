package com.briretia.commonbiz.mvvm.base

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Hands a process screen a FlowEngine from its activity component (getFlowEngine); each call gives a new engine.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface FlowEngineEntryPoint {
    val flowEngine: FlowEngine
}
