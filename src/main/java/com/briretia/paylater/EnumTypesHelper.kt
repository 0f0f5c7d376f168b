/*
 * Keeps an in-memory cache of enum option lists, keyed by enum type, filled from the server for
 * the types that credit application module fields reference. fetchEnumTypesIfNeeded walks the
 * modules, gathers referenced types not yet cached and, if any remain, starts a background request
 * whose response map is merged into the cache, with progress sent to an optional callback. A mutex
 * runs fetches one at a time, and each fetch re-checks the cache once it holds the lock.
 * getEnumTypeList and getEnumTypesByModule only read the cache.
 */
package com.briretia.paylater

import android.app.Activity
import app.network2.ApiFactory
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class EnumTypesHelper(private val apiFactory: ApiFactory) {
    /**
     * Held for a whole fetch, so a queued request waits until the earlier one has filled the
     * cache.
     */
    private val mutex = Mutex()
    /**
     * Concurrent map because fetches write it from an IO coroutine while readers may call from
     * other threads.
     */
    private val enumTypeCache: MutableMap<String, List<Map<String, Any>>> = ConcurrentHashMap()

    /**
     * 获取指定模块尚未缓存的 enum type 集合。
     */
    private fun getUncachedEnumTypes(module: CreditApplicationModule): Set<String> {
        val enumTypeSet = collectModuleEnumTypes(module)
        Timber.d("module: ${module.module} moduleId: ${module.moduleId} enumTypeSet: ${GsonUtils.toJson3(enumTypeSet)}")
        // Set difference; for example, if the fields reference A and B and A is cached, only B is
        // returned.
        return enumTypeSet - enumTypeCache.keys
    }

    private fun filterUncachedTypes(enumTypes: List<String>): Set<String> {
        return (enumTypes.toSet()) - enumTypeCache.keys
    }

    private fun fetchAndCacheEnumTypes(
        enumTypes: List<String>,
        ignoreError: Boolean,
        callback: ((FetchEnumTypesStatus) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                // Filtered again under the lock because an earlier fetch may have cached these
                // types while this one waited; if none remain, SUCCESS is reported with no
                // request.
                val diffSet = filterUncachedTypes(enumTypes)
                Timber.d("fetchAndCacheEnumTypesAsync: diffSet $diffSet")
                if (diffSet.isNotEmpty()) {
                    // Captured once so the loading popup is shown on and removed from the same
                    // activity.
                    val currentActivity = ActivityUtils.getTopActivity()
                    flow {
                        val apiService = apiFactory.getService(ApiService::class.java)
                        val res = apiService.getMultiTypeEnums(enumTypes)
                        // Gson fills the map with non-null keys and lists: read it as the cache's type.
                        @Suppress("UNCHECKED_CAST")
                        emit(res as ApiResponse<Map<String, List<Map<String, Any>>>>)
                    }
                        .asFlowResource()
                        .onRunning {
                            showMessagePopup(currentActivity)
                            callback?.invoke(FetchEnumTypesStatus.RUNNING)
                        }
                        .onSuccess { data ->
                            data?.let {
                                // Null data leaves the cache unchanged but still reports SUCCESS.
                                enumTypeCache.putAll(it)
                            }
                            callback?.invoke(FetchEnumTypesStatus.SUCCESS)
                        }
                        .onError { _, _, _ ->
                            callback?.invoke(FetchEnumTypesStatus.FAILED)
                            // FAILED is reported before the dialog, and a retry reports through
                            // the same callback, so a caller may see FAILED followed by RUNNING.
                            if (!ignoreError) showFetchErrorDialog(enumTypes, callback)
                        }
                        .onCompletion {
                            // Runs whether the request succeeds or fails, so the popup from
                            // onRunning is removed either way.
                            unregisterPopup(currentActivity)
                        }
                        .collect()
                } else {
                    callback?.invoke(FetchEnumTypesStatus.SUCCESS)
                }
            }
        }
    }

    fun fetchEnumTypesIfNeeded(
        modulesArray: Array<List<CreditApplicationModule?>?>,
        ignoreError: Boolean = false,
        keepCache: Boolean = true,
        callback: ((FetchEnumTypesStatus) -> Unit)? = null
    ): Boolean {
        // Clearing first makes every referenced type count as uncached, so all are requested
        // again.
        if (!keepCache) {
            enumTypeCache.clear()
        }
        val enumTypes = mutableSetOf<String>()
        modulesArray.forEach { modules ->
            modules?.filterNotNull()?.forEach { module ->
                enumTypes.addAll(getUncachedEnumTypes(module))
            }
        }
        Timber.d("fetchAndCacheEnumTypesIfNeed: enumTypes $enumTypes")
        // True only when a fetch was started; when everything is cached, false is returned and the
        // callback is never called.
        if (enumTypes.isNotEmpty()) {
            val apiEnumTypes = enumTypes.toList()
            fetchAndCacheEnumTypes(apiEnumTypes, ignoreError, callback)
            return true
        } else {
            return false
        }
    }

    private fun collectEnumTypes(fields: List<ModuleField>, target: MutableSet<String>) {
        // Adds the field's own enum type, then recurses into related, sub and collapse field
        // lists; the shared target set drops duplicates across branches.
        fun processField(field: ModuleField) {
            field.enumType?.let { target.add(it) }
            field.relatedFields?.forEach { related ->
                val relatedFields = related.fields.orEmpty()
                collectEnumTypes(relatedFields, target)
            }
            field.subFields?.let { collectEnumTypes(it, target) }
            field.collapseFields?.let { collectEnumTypes(it, target) }
        }
        fields.forEach(::processField)
    }

    private fun collectModuleEnumTypes(module: CreditApplicationModule): Set<String> {
        val enumTypes = mutableSetOf<String>()
        collectEnumTypes(module.fields, enumTypes)
        return enumTypes
    }

    private fun showFetchErrorDialog(
        enumTypes: List<String>,
        callback: ((FetchEnumTypesStatus) -> Unit)?
    ) {
        val currentActivity = ActivityUtils.getTopActivity()
        // With no top activity no dialog appears, and the caller has only the FAILED status.
        currentActivity?.let { activity ->
            ConfirmPopup.Builder(activity)
                .setTitle(ViewUtils.getString2(R.string.payment_request_middle_page_tv_status_fail))
                .setConfirmText(ViewUtils.getString2(R.string.retry))
                .setCancelText(ViewUtils.getString2(R.string.paylater_cancel))
                .setCancelable(false)
                .setOutsideTouchable(false)
                .setEventName("ApplicationError")
                .setOnConfirm { retryFetch(enumTypes, callback) }
                .setOnCancel { navigateToMainPage(activity) }
                .showWithDefaults(currentActivity)
        }
    }

    private fun retryFetch(
        enumTypes: List<String>,
        callback: ((FetchEnumTypesStatus) -> Unit)?
    ) {
        // Passes ignoreError as false, so another failure shows the dialog again.
        fetchAndCacheEnumTypes(enumTypes, false, callback)
    }

    private fun navigateToMainPage(activity: Activity) {
        Timber.d("navigator /path/main")
        val navigator = ARouter.getInstance().build("/path/main")
        navigator.navigation(activity)
    }

    fun getEnumTypeList(enumType: String): List<Map<String, Any>>? {
        // Null means the type has not been fetched yet or the cache was cleared.
        return enumTypeCache[enumType]
    }

    fun getEnumTypesByModule(module: CreditApplicationModule?): Map<String, List<Map<String, Any>>> {
        val enumTypeMap = mutableMapOf<String, List<Map<String, Any>>>()
        val uniqueEnumTypes = mutableSetOf<String>()
        // 收集字段中的枚举类型
        val fieldsList = module?.fields ?: emptyList()
        collectEnumTypes(fieldsList, uniqueEnumTypes)
        // 根据收集到的枚举类型查找缓存
        for (enumType in uniqueEnumTypes) {
            // Types not yet cached are left out of the result rather than mapped to null.
            enumTypeCache[enumType]?.let {
                enumTypeMap[enumType] = it
            }
        }
        Timber.d("retrieveEnumTypesByModule: enumTypeMap $enumTypeMap")
        return enumTypeMap
    }
}
