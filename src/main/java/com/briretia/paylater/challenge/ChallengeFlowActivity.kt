/*
 * Connects a challenge screen to a FlowEngine and to a Flutter method channel. initFlowEngine
 * gives the engine the intent, the process type and four callbacks. Cancel and finish close the
 * activity, and the pre-finish hook runs any Flutter task registered under the flow's reference
 * id. For IVS process types, results are logged as the end of a verification. If a task is
 * registered, the default Flutter engine is started up front. Channel calls named "triggerIVS" are
 * handled here and recorded in referenceIds, and all other calls go to the injected handler.
 */
package com.briretia.paylater.challenge

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.mvi.base.AbstractMviActivity
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.mvvm.base.IvsProcessType
import com.briretia.commonbiz.mvvm.base.NamedBase
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.task.FlutterTaskFactory
import com.briretia.paylater.challenge.task.TaskCallback
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.moudle.main.ui.handlePreHandle
import app.bridge.PaylaterChannel
import app.boost.ActivityBridgeListener
import app.boost.FlutterEngineManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject

/**
 * Base for challenge screens. Subclasses must call initFlowEngine before anything reads
 * flowEngine.getPassingBundle(). flowEngine itself must be assigned before that call, or the lateinit
 * access throws.
 */
abstract class ChallengeFlowActivity<VDB : ViewDataBinding, STATE : MviState, ACTION : MviIntent, EVENT : MviSideEffect, VM : AbstractMviViewModel<STATE, ACTION, EVENT>> :
    AbstractMviActivity<VDB, STATE, ACTION, EVENT, VM>(), ActivityBridgeListener,
    MethodChannel.MethodCallHandler {

    lateinit var flowEngine: FlowEngine

    @Inject
    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler

    @Inject
    lateinit var flutterTaskFactory: FlutterTaskFactory

    private val isFromChallenge by lazy {
        intent.getBooleanExtra("FROM_CHALLENGE", false)
    }

    /**
     * With the default IvsProcessType, reportIvsEvent logs every result; a subclass that passes
     * another NamedBase turns that logging off.
     */
    fun initFlowEngine(processType: NamedBase = IvsProcessType()) {
        flowEngine.initialize(
            intent,
            processType,
            onCancel = ::finishOnCancel,
            onFinish = ::finishOnComplete,
            onFinishBefore = ::handleFlutterTask,
            onResult = { requestId -> reportIvsEvent(processType, requestId) },
        )
        // A missing key yields the empty default, and that empty id is then checked in
        // TaskRegistry like any other.
        val referenceId = flowEngine.getPassingBundle().getString("key_flow_reference_id", "")!!
        // 该流程注册了 Flutter 任务时，启动默认引擎
        if (TaskRegistry.contains(referenceId)) {
            // The engine is started only for flows with a registered task; handleFlutterTask later
            // takes the task for the same id.
            FlutterEngineManager.getInstance().startDefaultEngine(this)
        }
    }

    private fun finishOnCancel() {
        finish()
    }

    private fun finishOnComplete() {
        finish()
    }

    /**
     * Runs as onFinishBefore. It takes the task for the flow's reference id and runs it with the
     * passing bundle and a callback that finishes this activity. It returns true only when a task
     * was found.
     */
    private fun handleFlutterTask(): Boolean {
        val referenceId = flowEngine.getPassingBundle().getString("key_flow_reference_id", "")!!
        val task = TaskRegistry.take(referenceId)
        val callback = FlowFinishCallback(this)
        // With no task nothing runs, and false is returned.
        task?.doAction(this, flowEngine.getPassingBundle(), callback)
        return task != null
    }

    private fun reportIvsEvent(processType: NamedBase, requestId: String?) {
        // Only IvsProcessType leads to a log call; a null requestId is passed on as it is.
        if (processType is IvsProcessType) {
            IVSManager.logVerificationEnd(
                requestId,
                localClassName
            )
        }
    }

    /**
     * Success and failure both just finish the activity, and the error code and message are
     * dropped.
     */
    private class FlowFinishCallback(private val activity: ChallengeFlowActivity<*, *, *, *, *>) :
        TaskCallback {
        override fun onSuccess() {
            activity.finish()
        }

        override fun onFailure(
            errorCode: String,
            errorMessage: String,
        ) {
            activity.finish()
        }
    }

    // region Bridge 相关逻辑

    override fun attachBridge(bridge: PaylaterChannel?) {
        // The handler gets this activity even when the bridge is null; only the channel routing
        // depends on a non-null bridge.
        atomeMethodCallHandler.setActivity(this)
        bridge?.setHandler(this)
    }

    /**
     * 单独处理 IVS 的调用，其余交给 atomeMethodCallHandler
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        if (call.method == "triggerIVS") {
            val referenceId =
                handlePreHandle(call, result, flutterTaskFactory, ::showFlutterTaskFragment)
            // handlePreHandle returns the reference id, which is mapped to the IVS message type so
            // later messages for that id can be matched.
            referenceIds[referenceId] = MessageType.MESSAGE_TYPE_IVS
        } else {
            atomeMethodCallHandler.onMethodCall(call, result)
        }
    }

    /**
     * 向 FlutterTaskFragment 发送空的 fragment result
     */
    private fun showFlutterTaskFragment() {
        // Sends an empty bundle under the key "FlutterTaskFragment"; only a listener registered
        // for that exact key receives it.
        this.supportFragmentManager.setFragmentResult("FlutterTaskFragment", bundleOf())
    }

    // endregion
}
