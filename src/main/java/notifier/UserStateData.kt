/*
 * Carries a user state, its async flag and its data map. toString lists all three, so the notify
 * log line shows the whole event.
 */
package notifier

import com.moengage.core.internal.notifier.state.UserState
import datamap.DataMap
import base.NotifierData

internal class UserStateData(val state: UserState, shouldHandleAsync: Boolean, data: DataMap) :
    NotifierData(shouldHandleAsync = shouldHandleAsync, dataMap = data) {
    override fun toString(): String {
        return "UserStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$dataMap)"
    }
}
