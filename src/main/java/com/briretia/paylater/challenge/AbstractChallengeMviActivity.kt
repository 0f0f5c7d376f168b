/*
 * Base activity that drives a challenge flow through a flow engine and answers Flutter method
 * calls. initFlowEngine must run after flowEngine is set. Its callbacks finish the activity, run a
 * Flutter task keyed by the flow reference id, or start IVS verification. attachMethodChannel
 * binds atomeMethodCallHandler and routes channel calls to onMethodCall, which handles triggerIVS
 * and forwards the rest.
 */
package com.briretia.paylater.challenge

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import callback.BoostActivityCallback
import channel.BoostChannel
import com.briretia.boost.BoostManager
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.mvi.base.AbstractMviActivity
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviAction
import com.briretia.commonbiz.mvi.base.MviEvent
import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.commonbiz.mvvm.base.DefaultProcessType
import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.mvvm.base.ProcessType
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.task.FlutterTaskFactory
import com.briretia.paylater.challenge.task.FlutterTaskManager
import com.briretia.paylater.challenge.task.TaskCallback
import com.briretia.paylater.moudle.main.ui.startFlutterTask
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

abstract class AbstractChallengeMviActivity<VB : ViewDataBinding, STATE : MviState, ACTION : MviAction, EVENT : MviEvent, VM : AbstractMviViewModel<STATE, ACTION, EVENT>> :
    AbstractMviActivity<VB, STATE, ACTION, EVENT, VM>(), BoostActivityCallback, MethodChannel.MethodCallHandler {

    @Suppress("WeakerAccess", "MemberVisibilityCanBePrivate")
    lateinit var flowEngine: FlowEngine

    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler

    lateinit var flutterTaskFactory: FlutterTaskFactory

    /**
     * Read lazily from the launching intent on first access; false when the extra is absent.
     */
    private val fromChallenge: Boolean by lazy {
        intent.getBooleanExtra("FROM_CHALLENGE", false)
    }

    fun initFlowEngine(processType: ProcessType = DefaultProcessType()) {
        flowEngine.initFlow(
            intent,
            processType,
            { finish() },
            { finish() },
            {
                // Starts the task registered for the flow reference id; true if there was one
                FlutterTaskManager.getTask(
                    flowEngine.getExtras()
                        .getString("key_flow_reference_id", "")
                )?.start(this, flowEngine.getExtras(), object : TaskCallback {
                    // Failure and success both close the activity; the error code and message are
                    // not used.
                    override fun onFailure(
                        code: String,
                        message: String
                    ) {
                        finish()
                    }

                    override fun onSuccess() {
                        finish()
                    }
                }) != null
            },
            {
                // With any other process type this callback does nothing, so IVS verification runs
                // only for the default flow.
                if (processType is DefaultProcessType) {
                    IVSManager.startVerification(it, localClassName)
                }
            }
        )
        // Empty string when the extras hold no reference id; the activity registers with
        // BoostManager only if FlutterTaskManager holds a task for that id.
        val flowReferenceId = flowEngine.getExtras().getString("key_flow_reference_id", "")
        if (FlutterTaskManager.hasTask(flowReferenceId)) {
            BoostManager.instance().registerActivity(this)
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "triggerIVS" -> {
                // The value startFlutterTask returns is used as the reference id; the lambda sets
                // an empty fragment result under the FlutterTaskFragment key.
                val referenceId =
                    startFlutterTask(
                        call,
                        result,
                        flutterTaskFactory
                    ) { supportFragmentManager.setFragmentResult("FlutterTaskFragment", bundleOf()) }
                // Tags this reference id with the IVS message type.
                getMessageTypeMap()[referenceId] = MessageType.MESSAGE_TYPE_IVS
            }
            else -> {
                atomeMethodCallHandler.onMethodCall(call, result)
            }
        }
    }

    /**
     * Binds the handler to this activity before routing the channel's calls here; a null channel
     * leaves only the binding.
     */
    override fun attachMethodChannel(channel: BoostChannel?) {
        atomeMethodCallHandler.bindActivity(this)
        channel?.setMethodCallHandler(this)
    }

}
