/*
 * Exposes a single FlowEngine to whatever implements this interface.
 */
package com.briretia.commonbiz.mvvm.base

interface FlowEngineHolder {
    val flowEngine: FlowEngine
}
