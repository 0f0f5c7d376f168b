package com.briretia.paylater.moudle.main.ui

import android.os.Bundle
import app.bridge.PaylaterChannel
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.flutter.FlutterEngines
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.user.UserRepo
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.challenge.task.FlutterTaskFactory
import com.briretia.paylater.deeplink.DeepLinkHandler
import flutterbridge.FlutterBridge
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import javax.inject.Inject

/**
 * The host of a Flutter page opened by route ("/path/baseFlutter", and every route FlutterRouter has
 * no screen of its own for): a new engine starts on the intent's route. Dart's calls on the main
 * channel come here; "triggerIVS" starts a security verification, the rest go to the shared
 * AtomeMethodCallHandler. Results of verifications started here are taken on resume.
 */
open class BaseFlutterActivity : HiltBaseFlutterActivity(), MethodChannel.MethodCallHandler {

    @Inject
    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    @Inject
    lateinit var flutterTaskFactory: FlutterTaskFactory

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Verifications started from this page, by reference id; their results come back through
     * MessageRouter.
     */
    var referenceIds: MutableMap<String, MessageType> = mutableMapOf()
        private set

    override fun createEngineOptions(): FlutterEngineGroup.Options =
        FlutterEngines.createEngineOptions(this, initialRoute)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlutterBridge.getInstance().register(this)
    }

    override fun attachBridge(bridge: PaylaterChannel?) {
        atomeMethodCallHandler.bindActivity(this)
        bridge?.setHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "triggerIVS") {
            val referenceId = handlePreHandle(call, result, flutterTaskFactory)
            referenceIds[referenceId] = MessageType.MESSAGE_TYPE_IVS
        } else {
            atomeMethodCallHandler.onMethodCall(call, result)
        }
    }

    /**
     * A result that arrived for [messageType]; returns true when the page consumed it. Results it
     * leaves go on to the Flutter pages.
     */
    open fun onMessageResult(messageType: MessageType, result: Map<String, Any?>?): Boolean = false

    override fun onResume() {
        super.onResume()
        // Ids with no result yet stay and are checked again on the next resume.
        val it = referenceIds.entries.iterator()
        while (it.hasNext()) {
            val next = it.next()
            val map = parseJsonToMap(MessageRouter.getInstance().removeMessage(next.key)) ?: continue
            it.remove()
            @Suppress("UNCHECKED_CAST")
            val result = map as Map<String, Any?>
            if (!onMessageResult(next.value, result)) {
                MethodEvent.sendMessage(result)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        referenceIds = (savedInstanceState.getSerializable("referenceIds") as? MutableMap<String, MessageType>)
            ?: LinkedHashMap()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("referenceIds", referenceIds as Serializable)
    }
}
