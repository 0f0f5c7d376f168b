/*
 * Exercises the checkPermissions Pigeon channel of a FlutterPageFragment directly, without running
 * Dart. It grants CAMERA and attaches the fragment to a DealsActivity. It then uses reflection to
 * read the fragment's private engine and the dart executor's private handler map. Finally it sends
 * an encoded request to the handler and decodes the reply with the same codec.
 */
package com.briretia.commonbiz.flutter

import android.Manifest
import android.os.Looper
import com.briretia.commonbiz.flutter.pigeon.NativePermissionsApi
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.deals.DealsActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class NativePermissionsApiTest {

    /** Flutter permission status: a Flutter tab page answers Dart's checkPermissions call with the status of each known permission it names. */
    @Test
    fun flutterPageAnswersPermissionStatus() {
        // The permission is granted before the activity starts, so the expected status for camera
        // is authorized.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val page = FlutterPageFragment.newInstance("sampleapp://app.example/shop")
        // commitNow attaches the fragment at once, so its engine and channel handlers exist before
        // the reflection below reads them.
        activity.supportFragmentManager.beginTransaction().add(page, "shop").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val engine = FlutterPageFragment::class.java.getDeclaredField("flutterEngine").apply { isAccessible = true }.get(page) as FlutterEngine
        // The handlers are keyed by channel name. This lookup depends on the private field names
        // flutterEngine and handlers.
        val handlers = engine.dartExecutor.javaClass.getDeclaredField("handlers").apply { isAccessible = true }.get(engine.dartExecutor) as Map<*, *>
        val handler = handlers["dev.flutter.pigeon.paylater_flutter_app.NativePermissionsApi.checkPermissions"] as BinaryMessenger.BinaryMessageHandler
        var answer: Any? = null
        // The message holds one argument, which is the list of names. Because "no-such" is not a
        // known permission, it is missing from the expected answer. The reply buffer is rewound to
        // position zero so decoding starts from its first byte.
        handler.onMessage(NativePermissionsApi.codec.encodeMessage(listOf(listOf("camera", "no-such"))), BinaryMessenger.BinaryReply { answer = NativePermissionsApi.codec.decodeMessage(it?.apply { rewind() }) })
        assertEquals(listOf(mapOf("permission" to listOf(mapOf("permissionName" to "camera", "status" to "authorized")))), answer)
    }
}
