package app.inapp.delivery;

import app.callback.SheetListener;

import model.Session;

import com.moengage.inapp.internal.c_2;
import com.moengage.inapp.internal.model.enums.LifecycleType;

import kotlin.jvm.functions.Function0;

/**
 * Holds a lifecycle type and session and passes them to the MoEngage in-app call in invoke() only
 * when invoke() is called; its result is returned as is.
 */
public final class LifecycleInvoker implements Function0 {
    public final LifecycleType lifecycleType;
    public final Session data;

    public LifecycleInvoker(LifecycleType lifecycleType, SheetListener listener, Session data) {
        this.lifecycleType = lifecycleType;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        return c_2.D(lifecycleType, null, data);
    }
}
