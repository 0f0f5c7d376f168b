/*
 * Holds the shared state of a multi-step KYC form: the module list, a step-id pair, a form step
 * counter and an upload flag. The current module is picked from the second step id, taken as a
 * 1-based position in the module list. Its fields, with nested subfields included, are flattened
 * into a map and converted to ApplicationInfo through a JSON round trip. submitCurrentApplication
 * runs prepareSubmit first, unless the module is liveness checking, and then passes that info to
 * createSubmitFlow, which returns null unless an implementer overrides it.
 */
package com.briretia.paylater.moudle.kyc

import android.os.Bundle
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.fromJson
import com.briretia.core.utils.toJson
import kotlinx.coroutines.flow.Flow
import proto.ActionOuterClass
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

interface BaseKycInterface {
    val uploadingFlag: AtomicBoolean
    var modules: List<CreditApplicationModule>?
    var formStep: Int
    /**
     * Only the first two entries are read; index 1 is the current step as a 1-based module
     * position, and index 0 is compared to it and to 1.
     */
    var stepIds: ArrayList<Int>
    var userInfo: UserInfoForBuryPoint?
    //是否最后节点
    val isFinalSubmit: Boolean

    val currentModule: CreditApplicationModule?
        get() {
            val list = modules
            // With stepIds [1, 3] and four modules, index 2 gives the third module; a step id of 0
            // or 5, or fewer than two ids, gives null.
            return if (list != null && stepIds.size > 1 && (stepIds[1] - 1) in list.indices) {
                modules?.getOrNull(stepIds[1] - 1)
            } else {
                null
            }
        }
    /**
     * Unlike currentModule this has no bounds check, so stepIds must hold at least two entries.
     */
    val stepIndex: Int
        get() = stepIds[1] - 1
    val nextStepIndex: Int
        get() = stepIndex + 1
    /**
     * 1-based positions; modules [A, PERSONAL_INFO, B, PERSONAL_INFO] give [2, 4], and a null list
     * gives an empty list.
     */
    val personalInfoIndexes: List<Int>
        get() = modules?.mapIndexedNotNull { index, creditApplicationModule ->
            if (creditApplicationModule.module == "PERSONAL_INFO") index + 1 else null
        } ?: emptyList()
    val isStepUnchanged: Boolean
        get() = stepIds[0] == stepIds[1]
    val isFirstStep: Boolean
        get() = stepIds[0] == 1

    val applicationInfo: ApplicationInfo
        get() {
            val module = currentModule
            val fields = module?.fields
            val map = mutableMapOf<String, Any?>()
            map.put("creditApplicationId", userInfo?.creditApplicationId ?: "")
            fields?.forEach {
                // A field's value goes in only when it is non-empty; its subfields are collected
                // right after and overwrite any entry with the same name.
                if (it.uploadValueReal.isNotEmpty()) {
                    map[it.name] = it.uploadValueReal
                }
                collectFieldValues(it, map)
            }
            val modules = mutableListOf<Any?>()
            modules.add(
                mutableMapOf(
                    "module" to (module?.module ?: ""),
                    "moduleId" to (module?.moduleId ?: ""),
                    "version" to (module?.version),
                    "handler" to (module?.handler)
                )
            )
            map.put("modules", modules)
            // Serialising the map and parsing it back turns the loose key/value map into an
            // ApplicationInfo.
            return map.toJson().fromJson(ApplicationInfo::class.java) as ApplicationInfo
        }

    //提交之前的准备
    fun prepareSubmit()
    // 按名称查找当前模块的字段
    fun findField(fieldName: String): ModuleField? {
        return currentModule?.fields?.firstOrNull { it.name == fieldName }
    }

    fun trackSubmitClick() {
        val params = mutableMapOf(
            "finalSubmit" to isFinalSubmit.toString()
        )
        // formStep is reported only for the personal-info module.
        if (currentModule?.module == "PERSONAL_INFO") {
            params["formStep"] = formStep.toString()
        }
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.SubmitClick,
            urgent = true,
            params = params
        )
    }

    // 上传设备数据
    suspend fun uploadDeviceData(
        scene: String,
        targetScene: String? = null,
        onSuccess: suspend () -> Unit = {}
    )

    fun submitCurrentApplication(): Flow<*>? {
        // 活体检测模块之外先做提交前准备
        if (currentModule?.module != "LIVENESS_CHECKING") {
            prepareSubmit()
        }
        return createSubmitFlow(applicationInfo)
    }
    // 设备数据上传之后
    fun onDeviceDataUploaded() {}
    fun markSubmitting() {
        uploadingFlag.set(true)
    }
    // 递归收集所有嵌套子字段的值
    private fun collectFieldValues(field: ModuleField, map: MutableMap<String, Any?>) {
        // Depth-first: deeper values are written before their parent subfield, so a same-named
        // parent value wins.
        field.subFields?.takeIf { it.isNotEmpty() }?.forEach { subField ->
            // 递归收集更深层次的字段
            collectFieldValues(subField, map)
            Timber.d("uploadSubField--name = ${subField.name}, value = ${subField.uploadValueReal}")
            // 获取子字段的值，并添加到 map 中
            subField.uploadValueReal.takeIf { it.isNotEmpty() }?.let { value ->
                map[subField.name] = value
            }
        }
    }

    fun resetState()
    fun restoreState(savedInstanceState: Bundle?)

    fun setModuleKey(currentModuleKey: String?)
    fun createSubmitFlow(applicationInfo: ApplicationInfo): Flow<*>? = null
    fun getStepOrder(): List<Int>
    fun getStepPosition(): Int {
        val order = getStepOrder()
        val unit = stepIds[1]
        // Gives -1 when the current step id is not in the order list.
        return order.indexOf(unit)
    }
    fun getFirstStepId(): Int = stepIds[0]
}
