/*
 * Sends page hide and show notifications to Dart over the "atome/lifecycle" method channel. Each
 * one is routed through the ResultDispatcher's runOrQueue, so it waits until the dispatcher runs
 * it.
 */
package app.bridge;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import app.boost.ResultDispatcher;

public class LifecycleChannel2 {
    private final ResultDispatcher callback;
    private final MethodChannel channel;

    public LifecycleChannel2(BinaryMessenger messenger, ResultDispatcher queue) {
        this.channel = new MethodChannel(messenger, "atome/lifecycle");
        this.callback = queue;
    }

    public void dispose() {
        this.channel.setMethodCallHandler(null);
    }

    private void sendPageHide() {
        this.channel.invokeMethod("onPageHide", null);
    }

    private void sendPageShow() {
        this.channel.invokeMethod("onPageShow", null);
    }

    /**
     * The no-argument Handler binds to the looper of the thread running this code. The show call
     * goes out 100 ms later, so a hide sent within that window arrives first.
     */
    private void scheduleShowEvent() {
        new Handler().postDelayed(() -> sendPageShow(), 100);
    }

    public void notifyHide() {
        this.callback.runOrQueue(() -> sendPageHide());
    }

    public void notifyShow() {
        this.callback.runOrQueue(() -> scheduleShowEvent());
    }
}
