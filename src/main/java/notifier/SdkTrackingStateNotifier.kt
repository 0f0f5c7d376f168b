/*
 * Broadcasts SDK enabled and disabled transitions to registered observers. Observers live in a
 * synchronized, insertion-ordered set, so each one is called once, in the order it was registered.
 * Delivery holds the set's lock while iterating. A failure in one observer is logged and does not
 * stop the rest. Both transitions send a message with shouldHandleAsync false and an empty data
 * map.
 */
package notifier

import datamap.dataMap
import sdk.SdkInstance
import com.moengage.core.internal.notifier.state.SdkTrackingState
import java.util.Collections
import java.util.LinkedHashSet

internal class SdkTrackingStateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_SdkTrackingStateNotifier"
    /**
     * synchronizedSet makes single adds thread-safe, but iteration still needs the explicit lock
     * that notifyObservers takes. Adding the same observer twice leaves one entry.
     */
    private val observers: MutableSet<CommonBaseActivity> =
        Collections.synchronizedSet(LinkedHashSet())

    fun addObserver(observer: CommonBaseActivity) {
        try {
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                exception = e,
                message = { "$tag addObserver() : " }
            )
        }
    }

    private fun notifyObservers(message: SdkTrackingStateData) {
        sdkInstance.logger.log(message = { "$tag notifyObservers() : Notifying observers - $message" })
        try {
            // Holding the lock keeps a concurrent addObserver from changing the set mid-iteration,
            // which would otherwise throw ConcurrentModificationException.
            synchronized(observers) {
                observers.forEach { observer ->
                    try {
                        observer.onStateChanged(message)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(
                            1,
                            exception = e,
                            message = { "$tag notifyObservers() : " }
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                exception = e,
                message = { "$tag notifyObservers() : " }
            )
        }
    }

    internal fun onSdkDisabled() {
        notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.SDK_DISABLED,
                shouldHandleAsync = false,
                data = dataMap()
            )
        )
    }

    internal fun onSdkEnabled() {
        notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.SDK_ENABLED,
                shouldHandleAsync = false,
                data = dataMap()
            )
        )
    }
}
