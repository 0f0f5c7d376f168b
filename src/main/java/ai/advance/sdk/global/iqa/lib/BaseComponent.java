/*
 * Base for components bound to an Android Context; reportError sends a throwable to telemetry as a
 * warning and logs its stack.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;

import aai.telemetry.TelemetryTracker;

abstract class BaseComponent {
    Context context;

    public BaseComponent(Context context) {
        super();
        this.context = context;
    }

    public void reportError(Throwable th) {
        IqaTelemetry.getInstance().warning(th);
        LogUtils.logWarning(TelemetryTracker.getStack(th));
    }
}
