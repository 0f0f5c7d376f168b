/*
 * Checks that native events reach a Flutter page through PaylaterChannel. A fake BinaryMessenger
 * decodes and records every outgoing message as a method name plus its arguments. It also keeps
 * the handler the channel registers, so the test can send flutterInitialized the way Dart would.
 * After the channel is registered on the engine manager's container stack, the test fires a
 * user-info change and a campaign callback, then drains the main looper before checking the
 * recorded calls.
 */
package com.briretia.commonbiz.flutter.event

import android.os.Looper
import app.boost.FlutterEngineManager
import app.bridge.PaylaterChannel
import com.briretia.commonbiz.user.UserInfo
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.AppHostRunner
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(AppHostRunner::class)
class FlutterEventsTest {
    /** Plays the Dart side of a Flutter page: records the methods and arguments native sends it. */
    private class Dart : BinaryMessenger {
        /**
         * Each entry is a list with the method name first and its arguments second, decoded with
         * StandardMessageCodec.
         */
        val received = mutableListOf<List<*>>()
        var handler: BinaryMessenger.BinaryMessageHandler? = null
        /**
         * The callback is never invoked, so native code never gets a reply to these messages.
         */
        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            received += StandardMessageCodec.INSTANCE.decodeMessage(message) as List<*>
        }
        /**
         * Only the most recently set handler is kept, whatever channel it was set for.
         */
        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) { this.handler = handler }
    }

    /** Native to Flutter events: a new user and a campaign button's action reach the open Flutter pages. */
    @Test
    fun userAndCampaignEventsReachFlutter() {
        val dart = Dart()
        val channel = PaylaterChannel(dart)
        FlutterEngineManager.getInstance().containerStack.register(channel)
        // This plays Dart's initialization message before any native event is fired.
        dart.handler!!.onMessage(StandardMessageCodec.INSTANCE.encodeMessage(listOf("flutterInitialized", null))) {}

        DataEvent.getInstance().setUserInfo(GsonUtils.fromJson("""{"userId":"u-5","paymentPassword":{}}""", UserInfo::class.java))
        MethodEvent.onCampaignActionCallback("URL", "https://shop.example/sale", null)
        shadowOf(Looper.getMainLooper()).idle()

        // The recorded calls must appear in the same order the two events were fired.
        assertEquals(listOf("userInfoUpdated", "onCampaignActionCallback"), dart.received.map { it[0] })
        assertEquals("u-5", (dart.received[0][1] as Map<*, *>)["userId"])
        assertEquals("https://shop.example/sale", (dart.received[1][1] as Map<*, *>)["url"])
        // The channel is unregistered so that later events do not reach this recorder.
        FlutterEngineManager.getInstance().containerStack.unregister(channel)
    }
}
