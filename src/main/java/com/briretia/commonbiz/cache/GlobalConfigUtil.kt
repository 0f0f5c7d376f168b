package com.briretia.commonbiz.cache

import app.storage3.MmkvManager
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.core.R
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.asFlowResourceWithCodes
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.moudle.main.ui.MainTabRegistry
import com.briretia.paylater.utils.cancelJobIfActive
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.BarUtils
import theme.resource.ThemeResourceManager
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged

class GlobalConfigUtil(
    private val configRepo: ConfigRepo
) {
    private val configKey = "GLOBAL_CONFIG"

    private var minInterval = 0

    private var fetchJob: Job? = null

    /**
     * Written from the IO coroutine and read from callers on other threads.
     */
    @Volatile
    private var needsRefresh: Boolean = true

    private val storage = MmkvManager.getInstance().openMmkv("global_config")

    fun fetchGlobalConfig() {
        fetchJob = GlobalScope.launch(Dispatchers.IO) {
            configRepo.globalConfigFlow()
                .asFlowResource()
                .collect {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Stamped with local time on receipt, so expiry counts from when this
                            // device fetched.
                            it.data?.timestamp = Date().time
                            saveConfig(it.data)
                            // Cleared only on success. A failed fetch leaves it true, so the pow
                            // lookup keeps returning null.
                            needsRefresh = false
                            updateHomeTabs()
                            applyTheme()
                        }
                        else -> {}
                    }
                }
        }
    }

    fun getCachedConfig(): GlobalConfig? {
        val configJson = storage.decodeString(configKey, null)
        return configJson?.let { GsonUtils.fromJson(it, GlobalConfig::class.java) }
    }

    fun isConfigExpired(globalConfig: GlobalConfig): Boolean {
        // Expired when time since the stored fetch time exceeds powDurations. Example: timestamp
        // 1000, now 5000, powDurations 3000 gives 4000 > 3000, so expired. A missing timestamp
        // counts as 0, so it is expired whenever powDurations is set. A missing powDurations never
        // expires.
        return (Date().time - (globalConfig.timestamp ?: 0L)) > (globalConfig.powDurations ?: Long.MAX_VALUE)
    }

    fun markNeedsRefresh() {
        needsRefresh = true
    }

    fun isAbTestBranch(name: String, branch: String, defaultValue: Boolean): Boolean {
        val config = getCachedConfig()
        val abTestResult = config?.abTest?.get(name)
        return if (abTestResult == null) {
            defaultValue
        } else {
            // Exact string match. A missing config or missing test name falls back to
            // defaultValue.
            abTestResult == branch
        }
    }

    private suspend fun updateHomeTabs() {
        // Tabs are refreshed on the main thread.
        withContext(Dispatchers.Main) {
            ActivityUtils.getActivityList().forEach {
                if (it is MainActivity && ActivityUtils.isActivityAlive(it)) {
                    it.refreshTabs()
                }
            }
        }
    }

    suspend fun requestOrAwaitLatestConfigForPow(forceRefresh: Boolean): GlobalConfig? {
        // Ensure in-flight fetch completes first
        fetchJob?.takeIf { it.isActive }?.join()

        // Trigger new fetch only if necessary
        if (forceRefresh || needsRefresh || getCachedConfig()?.let { isConfigExpired(it) } == true) {
            // Cancel and relaunch so fetchJob points at the new job before it is joined.
            cancelJobIfActive(fetchJob)
            fetchGlobalConfig()
            fetchJob?.join()
        }

        // Return from cache if no more refresh needed
        return if (!needsRefresh && !isConfigExpired(getCachedConfig() ?: return null)) {
            getCachedConfig()
        } else {
            null
        }
    }

    suspend fun awaitLatestConfig(): GlobalConfig? {
        if (needsRefresh) {
            cancelJobIfActive(fetchJob)
            fetchGlobalConfig()
            fetchJob?.join()
        }
        return getCachedConfig()
    }

    fun setMinFetchInterval(minInterval: Int) {
        this.minInterval = minInterval
    }

    /**
     * Never below 60, nor below the value set through setMinFetchInterval.
     */
    fun getMinFetchInterval() = max(max(60, BarUtils.getStatusBarHeight()), minInterval)

    fun getGlobalConfig() = getCachedConfig()

    fun globalConfig() = getCachedConfig()

    fun getConfig() = getCachedConfig()

    fun isInBranch(name: String, branch: String, defaultValue: Boolean) = isAbTestBranch(name, branch, defaultValue)

    fun matchesAbTestBranch(name: String, branch: String, defaultValue: Boolean) = isAbTestBranch(name, branch, defaultValue)

    fun isAbTestEnabled(name: String, branch: String, defaultValue: Boolean) = isAbTestBranch(name, branch, defaultValue)

    fun fetchGlobalConfigFlow(): Flow<Resource<GlobalConfig?>> {
        return configRepo.globalConfigFlow()
            .asFlowResource()
            .onEach {
                if (it.status == Status.SUCCESS) {
                    saveConfig(it.data)
                    needsRefresh = false
                }
            }
    }

    private fun saveConfig(config: GlobalConfig?) {
        storage.encode(configKey, config?.let { GsonUtils.toJson(it) })
    }

    fun <T : Any> combineWithFlow(
        otherFlow: Flow<ApiResponse<T>>,
    ): Flow<Resource<T>> {
        return this.configRepo.globalConfigFlow()
            .asFlowResourceWithCodes("NEED_SECURITY_VERIFICATION")
            .distinctUntilChanged()
            .combine(otherFlow.asFlowResourceWithCodes("NEED_SECURITY_VERIFICATION")) { config, other ->
                var result = other
                when (config.status) {
                    Status.SUCCESS -> {
                        saveConfig(config.data)
                    }
                    // A config failure replaces the other flow's result with a no-internet
                    // failure. On success the other result passes through unchanged.
                    Status.FAILED -> {
                        result = Resource.failed(
                            Throwable(),
                            Utils.getApp().getString(R.string.no_internet_toast),
                            null,
                            null
                        )
                    }
                    else -> {}
                }
                return@combine result
            }.flowOn(Dispatchers.IO)
    }

    fun getBottomBarTabs(): List<String> {
        return getCachedConfig()
            ?.displayConfig
            ?.bottomBarConfig
            ?.tabs
            ?.mapNotNull { it.type }
            ?.mapNotNull { type ->
                if (MainTabRegistry.hasTab(type)) type else null
            }?.toMutableList()?.apply {
                // The scan tab is always placed in the middle of the bar
                if (contains("QR_SCAN")) {
                    remove("QR_SCAN")
                    // Inserted after removal. Example: 4 other tabs gives index 2, the middle of
                    // 5.
                    add(size / 2, "QR_SCAN")
                }
            } ?: BridgeConfig.instance.country.getHomeTabs().orEmpty().filterIsInstance<String>()
    }

    private fun applyTheme() {
        val themeConfig = getCachedConfig()?.displayConfig?.themeConfig
        ThemeResourceManager().update(themeConfig)
    }
}
