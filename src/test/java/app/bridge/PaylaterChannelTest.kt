/*
 * Checks that PaylaterChannel holds outgoing calls until Dart reports "flutterInitialized", then
 * sends them in order and sends later calls at once. The nested Dart class implements
 * BinaryMessenger. It records the method name of each message sent to it and keeps the handler
 * installed on it, so the test can push calls inward through call.
 */
package app.bridge

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer

/** The main Flutter channel holds native calls until Dart reports "flutterInitialized". */
class PaylaterChannelTest {
    /** Plays the Dart side: records the methods it is sent and calls the handler native set. */
    private class Dart : BinaryMessenger {
        val received = mutableListOf<Any?>()
        var handler: BinaryMessenger.BinaryMessageHandler? = null

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            // Messages are decoded here as a list whose first item is the method name; only that
            // item is kept and the reply callback is ignored.
            received += (StandardMessageCodec.INSTANCE.decodeMessage(message) as List<*>)[0]
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            this.handler = handler
        }

        /**
         * Throws unless a handler has been installed on this messenger by the time it is called.
         */
        fun call(method: String) {
            // Encodes the call as [method, null] and hands it to the installed handler, dropping
            // the reply.
            handler!!.onMessage(StandardMessageCodec.INSTANCE.encodeMessage(listOf(method, null))) {}
        }
    }

    @Test
    fun callsWaitForFlutterAndDartCallsReachTheHandler() {
        val dart = Dart()
        val channel = PaylaterChannel(dart)
        val registry = ChannelRegistry().apply { register(channel) }
        val handled = mutableListOf<String>()
        channel.setHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) { handled += call.method }
        })

        channel.send("first", null)
        // A broadcast through the registry is held back just like a direct send.
        registry.broadcast("second", null)
        assertEquals(emptyList<Any?>(), dart.received)

        dart.call("flutterInitialized")
        // Once Dart reports it is ready, the held calls go out in the order they were made.
        assertEquals(listOf("first", "second"), dart.received)
        channel.send("third", null)
        assertEquals("third", dart.received.last())

        dart.call("refreshUserInfo")
        // The channel consumes "flutterInitialized" itself; only the later incoming call reaches
        // the handler set on it.
        assertEquals(listOf("refreshUserInfo"), handled)
        // With one channel registered, latest returns that channel.
        assertEquals(channel, registry.latest())
    }
}
