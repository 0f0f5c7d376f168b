/*
 * Base activity for multi-page process flows: it gets a FlowEngine from Hilt on first use,
 * initializes it from the launching intent in onCreate, and forwards start, new intents and back
 * presses to it. Flutter method calls arriving over the bridge go to an AtomeMethodCallHandler,
 * which must be assigned before attachBridge runs. The KycViewModel is bound to the engine in
 * initData.
 */
package com.briretia.commonbiz.mvvm.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.boost.ActivityBridgeListener
import app.bridge.PaylaterChannel
import dagger.hilt.EntryPoints
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.core.bridge.bean.Page
import com.briretia.paylater.challenge.task.TaskCallback
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.moudle.kyc.KycViewModel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.LinkedList

abstract class BaseProcessActivty : BaseDataBindingActivity(), ActivityBridgeListener, MethodChannel.MethodCallHandler {

    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler

    /**
     * Resolved through a Hilt entry point on first access, which happens in onCreate through
     * initFlowEngine.
     */
    private val flowEngineLazy = lazy { createFlowEngine(this) }
    protected val flowEngine: FlowEngine by flowEngineLazy

    private val kycViewModelLazy = viewModels<KycViewModel>()
    protected open val kycViewModel: KycViewModel by kycViewModelLazy

    private fun createFlowEngine(activity: BaseProcessActivty): FlowEngine {
        return EntryPoints.get(activity, FlowEngineEntryPoint::class.java).flowEngine
    }

    protected val flowPages: LinkedList<Page>
        get() = flowEngine.fullStackValue

    /**
     * 续接流程引擎
     */
    fun initFlowEngine(processType: NamedBase = KycProcessType()) {
        // onFinishBefore looks up a task by the flow reference id in the passing bundle; if
        // TaskRegistry returns one, the task runs and the activity finishes on success or failure,
        // and true is reported; with no task it reports false.
        flowEngine.initialize(
            intent = intent,
            processType = processType,
            onCancel = { finish() },
            onFinish = { finish() },
            onFinishBefore = {
                val handled = TaskRegistry
                    .take(flowEngine.getPassingBundle().getString("key_flow_reference_id", "")!!)
                    ?.doAction(
                        this,
                        flowEngine.getPassingBundle(),
                        object : TaskCallback {
                            override fun onSuccess() = finish()
                            override fun onFailure(reason: String, detail: String) = finish()
                        }
                    )
                handled != null
            },
            onResult = {
            }
        )
    }

    override fun initData() {
        flowEngine.bindKycInterface(kycViewModel)
    }

    override fun attachBridge(bridge: PaylaterChannel?) {
        atomeMethodCallHandler.activity = this
        bridge?.setHandler(this)
    }

    /**
     * The system back only proceeds when the engine allows exit.
     */
    override fun onBackPressed() {
        if (flowEngine.canExit(this)) {
            super.onBackPressed()
        }
    }

    /**
     * Restores the engine stack from list first so that goBack acts on it.
     */
    fun submitSuccess(animated: Boolean = false, list: List<Page>? = null) {
        flowEngine.restoreStack(list)
        flowEngine.goBack(animated)
    }

    open fun tryHandleBack(): Boolean {
        return flowEngine.onBackPressed(this)
    }

    /**
     * Runs before super.onCreate so the engine is initialized from the intent before base-class
     * setup can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initFlowEngine()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        flowEngine.onStart(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flowEngine.handleIntent(intent)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        atomeMethodCallHandler.onMethodCall(call, result)
    }
}
