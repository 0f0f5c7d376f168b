/*
 * Wraps an SDK tracking state, together with an async flag and a data map, for the tracking-state
 * observers.
 */
package notifier

import com.moengage.core.internal.notifier.state.SdkTrackingState
import datamap.DataMap
import base.NotifierData

internal class SdkTrackingStateData(val state: SdkTrackingState, shouldHandleAsync: Boolean, data: DataMap) :
    NotifierData(shouldHandleAsync, data)
