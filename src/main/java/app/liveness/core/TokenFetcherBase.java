/*
 * Holds the context for subclasses and an empty release hook, and reports errors to
 * TelemetryReporter as a warning and to TrackLog as a stack string.
 */
package app.liveness.core;

import util.AnalyticsTracker;

import android.content.Context;

class TokenFetcherBase {
    Context context;

    public TokenFetcherBase(Context context) {
        this.context = context;
    }

    void release() {
    }

    public void reportError(Throwable e) {
        TelemetryReporter.getInstance().warning(e);
        TrackLog.error(AnalyticsTracker.getStack(e));
    }
}
