// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart): the engine's messenger to the Dart
// isolate. No Dart code runs here, so a message sent to Dart finds no listener and its reply comes back
// empty, as the engine answers a channel that Dart does not handle; handlers set for Dart's calls are kept.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
