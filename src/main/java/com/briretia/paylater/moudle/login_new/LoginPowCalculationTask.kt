/*
 * Runs the proof-of-work calculation that login needs and keeps its latest outcome in one shared
 * state flow. startCalculate stores the config helper and launches a background job that runs
 * calculatePow through retryUntil, with its retry test based on the stored status and the
 * powDisabled flag. handleUserAction waits for that job and reruns the calculation if the status
 * still counts as a failure or the config is expired or lacks powDurations. It then reports
 * through its callbacks. startCalculate must run first, because calculatePow reads the lateinit
 * globalConfigUtil.
 */
package com.briretia.paylater.moudle.login_new

import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.powConcurrentComputation
import com.briretia.core.utils.retryUntil
import com.blankj.utilcode.util.Utils
import com.galbenia.vangogh.face.DVTokenClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass.Action
import timber.log.Timber

object LoginPowCalculationTask {

    /**
     * Background job from startCalculate; handleUserAction joins it while it is active instead of
     * starting a parallel calculation.
     */
    private var job: Job? = null

    sealed class PowStatus(private val label: String) {
        object Initial : PowStatus("Initial")
        object FetchGlobalConfigFailed : PowStatus("FetchGlobalConfigFailed")
        object FetchDvtokenFailed : PowStatus("FetchDvtokenFailed")
        object PowCalculationFailed : PowStatus("PowCalculationFailed")
        object NoNeedPow : PowStatus("NoNeedPow")
        object Success : PowStatus("Success")

        override fun toString(): String = label

        // Initial counts as a failure, so a calculation still has to be run
        fun isFailure(code: PowStatus): Boolean = when (code) {
            Initial -> true
            FetchGlobalConfigFailed -> true
            FetchDvtokenFailed -> true
            PowCalculationFailed -> true
            NoNeedPow -> false
            Success -> false
        }
    }

    /**
     * config is set for every status except Initial and FetchGlobalConfigFailed; token only for
     * PowCalculationFailed and Success; nonce only for Success.
     */
    class PowState(
        val code: PowStatus,
        val config: GlobalConfig? = null,
        val token: String? = null,
        val nonce: Long? = null
    )

    private val stateFlow = MutableStateFlow<PowState>(PowState(PowStatus.Initial))
    /**
     * Read by the retry condition in startCalculate; each new launch resets it to false.
     */
    private var powDisabled = false
    private lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Checks run in order, and each early return writes its own status: config, then level and
     * token, then device token, then the nonce search.
     */
    private suspend fun calculatePow(
        flow: MutableStateFlow<PowState>,
        allowMissingDvToken: Boolean,
        forceFetchGlobalConfig: Boolean = false,
    ) {
        val config = withContext(Dispatchers.IO) {
            globalConfigUtil.requestOrAwaitLatestConfigForPow(forceFetchGlobalConfig)
        }
        if (config == null) {
            flow.value = PowState(PowStatus.FetchGlobalConfigFailed)
            return
        }
        // A missing level counts as 0, so level 3 with a blank powToken still ends as NoNeedPow.
        val powLevel = config.powLevel ?: 0
        val powToken = config.powToken
        if (powLevel <= 0 || powToken.isNullOrBlank()) {
            flow.value = PowState(PowStatus.NoNeedPow, config)
            return
        }
        val dvToken = DVTokenClient.getInstance(Utils.getApp()).dvToken
        // The background job passes false, while handleUserAction passes true, so a user action
        // can go on without a device token. A null dvToken is then appended as the text "null".
        if (dvToken.isNullOrBlank() && allowMissingDvToken.not()) {
            flow.value = PowState(PowStatus.FetchDvtokenFailed, config)
            return
        }
        val startTime = System.currentTimeMillis()
        // A result of -1 or below becomes null and leads to PowCalculationFailed.
        val powNonce = powConcurrentComputation(powToken + dvToken, powLevel).takeIf { it > -1L }
        val timeCost = System.currentTimeMillis() - startTime
        EventHelper.trackEvent(
            action = Action.ATOME_APP_DEBUG,
            params = mapOf(
                "rd_action" to "LoginV2PoWCalculation",
                "level" to powLevel.toString(),
                "concurrencyLevel" to Runtime.getRuntime().availableProcessors().toString(),
                "nonce" to powNonce.toString(),
                "timeCost" to timeCost.toString(),
                "source" to ("$powToken$dvToken")
            ),
        )
        Timber.d("LoginV2 PoW level: $powLevel, concurrencyLevel: ${Runtime.getRuntime().availableProcessors()} powNonce: $powNonce, timeCost: $timeCost source:$powToken$dvToken")
        flow.value = if (powNonce == null) {
            PowState(PowStatus.PowCalculationFailed, config, dvToken)
        } else {
            PowState(PowStatus.Success, config, dvToken, powNonce)
        }
    }

    suspend fun handleUserAction(
        prepareDataStart: () -> Unit,
        prepareDataFailed: () -> Unit,
        prepareDataSuccess: (state: PowState) -> Unit
    ) {
        // Shows the loading callback and waits for the running background job, so its final state
        // is read below.
        if (job?.isActive == true) {
            prepareDataStart.invoke()
            job?.join()
        }
        if (stateFlow.value.code.let { it.isFailure(it) }) {
            prepareDataStart.invoke()
            calculatePow(stateFlow, allowMissingDvToken = true)
        }

        // Runs only after a non-failure result whose config is expired or has no powDurations, and
        // it forces a fresh config fetch.
        if (stateFlow.value.code.let { it.isFailure(it) }.not() && stateFlow.value.config?.let { it : GlobalConfig ->
                (globalConfigUtil.isConfigExpired(it) || it.powDurations == null)
            } == true) {
            prepareDataStart.invoke()
            calculatePow(stateFlow, allowMissingDvToken = true, forceFetchGlobalConfig = true)
        }

        // The verdict uses whatever state the zero, one or two reruns above left.
        if (stateFlow.value.code.let { it.isFailure(it) }) {
            prepareDataFailed.invoke()
            EventHelper.trackEvent(
                action = Action.ATOME_APP_DEBUG,
                params = mapOf(
                    "rd_action" to "LoginV2PoWCalculation",
                    "onFailure" to stateFlow.value.code.toString()
                )
            )
        } else {
            prepareDataSuccess.invoke(stateFlow.value)
        }
    }

    fun startCalculate(globalConfigUtil: GlobalConfigUtil, coroutineScope: CoroutineScope) {
        // Stored before the early returns, so a later calculation uses the most recently passed
        // helper.
        this.globalConfigUtil = globalConfigUtil
        if (job?.isActive == true) {
            return
        }

        // Skips recalculating when the last result succeeded or needed no PoW and its config has
        // not expired.
        if (stateFlow.value.code.let { it.isFailure(it) }.not()) {
            val config = stateFlow.value.config
            if (config != null && !globalConfigUtil.isConfigExpired(config)) {
                return
            }
        }

        powDisabled = false
        job = coroutineScope.launch(Dispatchers.Default) {
            retryUntil(
                retries = 5,
                call = {
                    calculatePow(
                        stateFlow,
                        allowMissingDvToken = false
                    )
                },
                isRetryException = { _, _ -> stateFlow.value.code.let { it.isFailure(it) } },
                delayBy = { 5_000L },
                shouldRetryOnCondition = { !powDisabled })
        }
    }

    /**
     * Only sets the flag read by the retry condition; this method does not cancel the job.
     */
    fun disablePow() {
        powDisabled = true
    }
}
