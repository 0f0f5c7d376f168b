/*
 * Wraps an Action so that SyncUtils.describe runs on it only when invoke is called, and returns
 * that result unchanged.
 */
package app.inapp.delivery;

import app.callback.EventHandler;

import model.Action;

import kotlin.jvm.functions.Function0;

public final class SourceInvoker implements Function0 {
    public final Action source;

    public SourceInvoker(EventHandler handler, Action source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return SyncUtils.describe(null, source);
    }
}
