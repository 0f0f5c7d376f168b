/*
 * Keeps KYC flow data per flow id in the name_kyc_process MMKV store, as the JSON of its
 * FlowDataWrapper.
 */
package com.briretia.paylater.moudle.kyc

import app.storage3.MmkvManager
import com.briretia.core.utils.GsonUtils
import com.briretia.flowenginelib.FlowDataWrapper
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.google.gson.reflect.TypeToken
import flowengine.FlowDataStorage

class KycFlowDataStorage : FlowDataStorage<FlowData> {

    private val mmkv = MmkvManager.getInstance().openMmkv("name_kyc_process")

    override fun save(flowId: String, flowDataWrapper: FlowDataWrapper<FlowData>) {
        mmkv.encode(flowId, GsonUtils.toJson3(flowDataWrapper))
    }

    override fun loadData(flowId: String): FlowDataWrapper<FlowData>? {
        // Any failure while decoding is caught and, like a missing key, gives null, so a corrupt
        // entry reads as no saved data.
        return runCatching {
            val type = object : TypeToken<FlowDataWrapper<FlowData>>() {}.type
            mmkv.decodeString(flowId)?.let {
                GsonUtils.fromJson<FlowDataWrapper<FlowData>>(it, type)
            }
        }.getOrNull()
    }
}
