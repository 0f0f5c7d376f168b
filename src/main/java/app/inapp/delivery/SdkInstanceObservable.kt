/*
 * Calls setChanged before notifying, so each notifyChange call reaches observers with the
 * SdkInstance.
 */
package app.inapp.delivery

import app.state.SdkInstance
import java.util.Observable

internal class SdkInstanceObservable : Observable() {
    fun notifyChange(sdkInstance: SdkInstance) {
        setChanged()
        super.notifyObservers(sdkInstance)
    }
}
