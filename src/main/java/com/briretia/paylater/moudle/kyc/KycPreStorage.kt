/*
 * Stores KycTaskChainResult flow data per flow id as JSON in the mmkv_name_kyc_flow_data MMKV
 * store; loads that fail to decode return null, and remove2 deletes one flow's entry.
 */
package com.briretia.paylater.moudle.kyc

import app.storage3.MmkvManager
import com.briretia.core.utils.GsonUtils
import com.briretia.flowenginelib.FlowDataWrapper
import com.briretia.paylater.moudle.kyc.task.KycTaskChainResult
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import flowengine.FlowDataStorage

class KycPreStorage : FlowDataStorage<KycTaskChainResult> {

    companion object

    /**
     * Opened on first access, so building this storage touches no MMKV file.
     */
    private val mmkv: MMKV by lazy {
        MmkvManager.getInstance().openMmkv("mmkv_name_kyc_flow_data")
    }

    override fun save(flowId: String, flowDataWrapper: FlowDataWrapper<KycTaskChainResult>) {
        mmkv.encode(flowId, GsonUtils.toJson3(flowDataWrapper))
    }

    override fun loadData(flowId: String): FlowDataWrapper<KycTaskChainResult>? {
        return runCatching {
            val type = object : TypeToken<FlowDataWrapper<KycTaskChainResult>>() {}.type
            mmkv.decodeString(flowId)?.let {
                GsonUtils.fromJson<FlowDataWrapper<KycTaskChainResult>>(it, type)
            }
        }.getOrNull()
    }

    fun remove2(flowId: String) {
        mmkv.remove(flowId)
    }
}
