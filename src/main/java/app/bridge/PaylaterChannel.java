/*
 * Wraps the "com.paylater.flutter.channel" method channel and holds back outgoing calls until Dart
 * sends "flutterInitialized". Until then, runOrQueue stores tasks in FIFO order. That call sets
 * ready and drains the queue, and after it tasks run at once. Every other incoming call is passed
 * to whichever handler setHandler installed last.
 */
package app.bridge;

import app.boost.ResultDispatcher;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedList;
import java.util.Queue;

public class PaylaterChannel implements ResultDispatcher {
    private final MethodChannel channel;
    private final ForwardingHandler handler = new ForwardingHandler();
    private boolean ready = false;
    private final Queue pending = new LinkedList();

    public PaylaterChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "com.paylater.flutter.channel");
        channel.setMethodCallHandler(this.handler);
    }

    /**
     * ready is set before draining, so tasks that call runOrQueue again run immediately instead of
     * being queued behind the loop.
     */
    private void flushPending() {
        this.ready = true;
        while (true) {
            if (pending.size() == 0) {
                return;
            }
            Runnable r = (Runnable) pending.poll();
            if (r != null) {
                r.run();
            }
        }
    }

    class ForwardingHandler implements MethodChannel.MethodCallHandler {
        private MethodChannel.MethodCallHandler delegate = null;

        ForwardingHandler() {
        }

        void setDelegate(MethodChannel.MethodCallHandler delegate) {
            this.delegate = delegate;
        }

        @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            // The initialization call is consumed here and never reaches the delegate.
            if (call.method.equals("flutterInitialized")) {
                flushPending();
                return;
            }
            MethodChannel.MethodCallHandler methodCallHandler = this.delegate;
            if (methodCallHandler != null) {
                methodCallHandler.onMethodCall(call, result);
            }
        }
    }

    private void invokeChannel(String method, Object arguments, MethodChannel.Result result) {
        this.channel.invokeMethod(method, arguments, result);
    }

    @Override
    public void runOrQueue(Runnable r) {
        if (!this.ready) {
            this.pending.offer(r);
        } else {
            r.run();
        }
    }

    public void send(String method, Object arguments) {
        sendWithResult(method, arguments, null);
    }

    /**
     * With a null result, any reply from Dart is discarded.
     */
    public void sendWithResult(String method, Object arguments, MethodChannel.Result result) {
        runOrQueue(() -> invokeChannel(method, arguments, result));
    }

    /**
     * May be called before or after initialization; the delegate only affects incoming calls, not
     * the outgoing queue.
     */
    public void setHandler(MethodChannel.MethodCallHandler handler) {
        this.handler.setDelegate(handler);
    }
}
