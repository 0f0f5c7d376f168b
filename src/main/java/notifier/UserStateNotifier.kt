/*
 * Turns user lifecycle events (logout start and end, session change, identity changes and
 * unique-id set) into UserStateData messages and sends them to registered observers. Each public
 * method logs its input and builds a data map with event-specific keys. It then hands the message
 * to the private notifyObservers. notifyObservers iterates the synchronized observer set under its
 * lock and logs, rather than rethrows, any observer failure. Only LOGOUT_STARTED is sent with
 * shouldHandleAsync false; every other event sets it true.
 */
package notifier

import datamap.buildDataMap
import sdk.SdkInstance
import model.CoreCampaignBatch
import com.moengage.core.internal.notifier.state.UserState
import java.util.Collections
import java.util.LinkedHashSet
import utils.toJsonObject

internal class UserStateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_StateNotifier"
    /**
     * Insertion-ordered and synchronized; duplicate registrations collapse to one entry, so an
     * observer is notified at most once per event.
     */
    private val observers: MutableSet<ChallengeStateValue> =
        Collections.synchronizedSet(LinkedHashSet())

    fun addObserver(observer: ChallengeStateValue) {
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

    private fun notifyObservers(message: UserStateData) {
        sdkInstance.logger.log(message = { "$tag notifyObservers() : Notifying observers - $message" })
        try {
            synchronized(observers) {
                // The per-observer try keeps one throwing observer from cancelling delivery to the
                // observers registered after it.
                observers.forEach { observer ->
                    try {
                        observer.onStateChanged(message)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(
                            1,
                            exception = e,
                            message = { "$tag () : " }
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

    fun onLogoutStarted(isForced: Boolean) {
        sdkInstance.logger.log(message = { "$tag onLogoutStarted() : " })
        // onLogoutCompleted uses the same isForced key, so both logout events carry matching data.
        val data = buildDataMap {
            put("isForced", isForced)
        }
        notifyObservers(
            UserStateData(
                state = UserState.LOGOUT_STARTED,
                shouldHandleAsync = false,
                data = data
            )
        )
    }

    fun onSessionChanged(session: CoreCampaignBatch) {
        sdkInstance.logger.log(
            message = {
                "$tag onSessionChanged() : session - $session"
            }
        )

        // sessionId and startTime are always added. source is added only when toJsonObject returns
        // non-null, so a source that cannot be converted yields a map with no source key.
        val data = buildDataMap {
            put("sessionId", session.sessionId)
            put("startTime", session.startTime)
            session.source.toJsonObject()?.let {
                put("source", it)
            }
        }

        notifyObservers(
            UserStateData(
                state = UserState.SESSION_CHANGED,
                shouldHandleAsync = true,
                data = data
            )
        )
    }

    fun onUserIdentitySet(identities: Map<String, Any?>) {
        sdkInstance.logger.log(message = { "$tag onUserIdentitySet() : $identities" })
        // The whole identity map goes under a single identities key. onUserIdentityUpdated uses
        // the same key for its current values.
        val data = buildDataMap {
            put("identities", identities)
        }
        notifyObservers(
            UserStateData(
                state = UserState.USER_IDENTITY_SET,
                shouldHandleAsync = true,
                data = data
            )
        )
    }

    fun onUserIdentityUpdated(identity: Map<String, Any?>, previousIdentity: Map<String, Any?>) {
        sdkInstance.logger.log(
            message = { "$tag onUserIdentityUpdated() : current: $identity, previous:$previousIdentity" }
        )
        // Current and previous identities sit side by side, so one message holds both for
        // comparison.
        val data = buildDataMap {
            put("identities", identity)
            put("previousIdentities", previousIdentity)
        }
        notifyObservers(
            UserStateData(
                state = UserState.USER_IDENTITY_UPDATED,
                shouldHandleAsync = true,
                data = data
            )
        )
    }

    fun onUserUniqueIdSet(uniqueId: String) {
        sdkInstance.logger.log(message = { "$tag onUserUniqueIdSet() : $uniqueId" })
        val data = buildDataMap {
            put("uid", uniqueId)
        }
        // The positional arguments follow the constructor order: state, shouldHandleAsync, then
        // data.
        notifyObservers(UserStateData(UserState.USER_UNIQUE_ID_SET, true, data))
    }

    fun onLogoutCompleted(isForced: Boolean) {
        sdkInstance.logger.log(message = { "$tag onLogoutCompleted() : " })
        val data = buildDataMap {
            put("isForced", isForced)
        }
        notifyObservers(UserStateData(UserState.LOGOUT_COMPLETED, true, data))
    }
}
