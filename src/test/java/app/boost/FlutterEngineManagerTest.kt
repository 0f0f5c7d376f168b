/*
 * Sets up the Flutter engine manager singleton with a navigator that refuses deep links and
 * ignores web views, then checks engine creation and the event hub it exposes. The first test
 * builds a cached engine from engine-group options and publishes through routeRegistry. It expects
 * the subscriber to have the map as soon as publish returns. The second uses a bare
 * EventBridge.EventHub to show that a listener cancelling itself during delivery gets no later
 * events.
 */
package app.boost

import app.bridge.DeepLinkRequest
import app.bridge.EventBridge
import io.flutter.embedding.engine.FlutterEngineGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The engine manager set up by the app makes engines and carries the native event hub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlutterEngineManagerTest {
    @Test
    fun makesEnginesAndPublishesEventsToNativeListeners() {
        val app = RuntimeEnvironment.getApplication()
        val manager = FlutterEngineManager.getInstance()
        manager.setup(app, object : BoostNavigator {
            override fun openDeepLink(options: DeepLinkRequest?) = false
            override fun openWebView(arguments: MutableMap<*, *>?) {}
        })

        // Only a non-null dartExecutor is checked, which shows the engine was built.
        assertNotNull(manager.createCachedEngine(FlutterEngineGroup.Options(app), "sheet").dartExecutor)

        val received = mutableListOf<Map<*, *>>()
        manager.routeRegistry.subscribe("assetDeleted") { received += it }
        manager.routeRegistry.publish("assetDeleted", mapOf("id" to 7))
        // The list is checked with no looper idle, so publish must reach the listener before it
        // returns.
        assertEquals(listOf(mapOf("id" to 7)), received)
        // No container was opened in this test, so the stack's latest is null.
        assertNull(manager.containerStack.latest())
    }

    @Test
    fun aListenerCanCancelItsOwnSubscriptionWhileBeingNotified() {
        val hub = EventBridge.EventHub()
        val received = mutableListOf<Map<*, *>>()
        var subscription: EventBridge.Subscription? = null
        // The lambda reads subscription when it runs, so it sees the value subscribe returned even
        // though that value is assigned afterwards.
        subscription = hub.subscribe("once") { received += it; subscription?.cancel() }
        hub.publish("once", mapOf("n" to 1))
        hub.publish("once", mapOf("n" to 2))
        // Cancelling during the first delivery keeps the second publish from reaching the
        // listener.
        assertEquals(listOf(mapOf("n" to 1)), received)
    }
}
