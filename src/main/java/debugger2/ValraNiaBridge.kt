/*
 * Serves the SDK debugger by forwarding each call to the shared core-state or remote-log helpers.
 * Every call passes the context and SDK instance captured at construction, so each operation acts
 * on that one SDK instance.
 */
package debugger2

import android.content.Context
import app.state.SdkInstance
import com.moengage.core.internal.model.logging.RemoteLogSource
import corehelper.CoreStateHelper
import debuglog.DebuggerLogConfig
import remotelog.RemoteLogController

/**
 * Implements [DebuggerApi] for the SDK debugger.
 */
internal class ValraNiaBridge(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : DebuggerApi {

    override fun getDebugInfo(): String {
        return CoreStateHelper.getDebugInfo(context, sdkInstance)
    }

    override fun setSessionId(sessionId: String) {
        CoreStateHelper.setSessionId(context, sdkInstance, sessionId)
    }

    override fun getSessionInfo(): String {
        return CoreStateHelper.getSessionInfo(context, sdkInstance)
    }

    override fun reset() {
        CoreStateHelper.reset(context, sdkInstance)
    }

    override fun setDebuggerLogConfig(debuggerLogConfig: DebuggerLogConfig) {
        CoreStateHelper.setDebuggerLogConfig(context, sdkInstance, debuggerLogConfig)
    }

    override fun getDebuggerLogConfig(): DebuggerLogConfig {
        return CoreStateHelper.getDebuggerLogConfig(context, sdkInstance)
    }

    override fun enableRemoteLogging() {
        // Remote logging started here is tagged with the SDK debugger as its source.
        RemoteLogController.enableRemoteLogging(context, sdkInstance, RemoteLogSource.SDK_DEBUGGER)
    }

    /**
     * Stopping the debugger calls only the remote-log stop here; no session or log-config helper
     * is called.
     */
    override fun stopDebugger() {
        RemoteLogController.stopRemoteLogging(context, sdkInstance)
    }
}
