/*
 * Looks up the event channel of the latest container on the FlutterEngineManager's container
 * stack. Each getEventBus call resolves the channel afresh, so callers get the channel of
 * whichever container is on top at that moment.
 */
package com.briretia.commonbiz.flutter.event;

import app.boost.FlutterEngineManager;
import app.bridge.PaylaterChannel;

public final class FlutterEventProvider {

    public static final FlutterEventProvider INSTANCE = new FlutterEventProvider();

    private FlutterEventProvider() {
    }

    /**
     * The event bus of the current container stack; null when it has no channel.
     */
    public static PaylaterChannel getEventBus() {
        return INSTANCE.resolveEventBus();
    }

    /**
     * Static bridge that lets code outside the class reach the private resolver.
     */
    public static final PaylaterChannel access$resolveEventBus(FlutterEventProvider provider) {
        return provider.resolveEventBus();
    }

    private final PaylaterChannel resolveEventBus() {
        return FlutterEngineManager.getInstance().getContainerStack().latest();
    }
}
