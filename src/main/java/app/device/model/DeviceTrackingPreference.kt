/*
 * Holds a single serializable flag for whether data tracking is opted in, written under the key
 * "e_t_p". Equality, hashing and text form all depend on that flag alone, so two instances with
 * the same value are interchangeable.
 */
package app.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.model.network.data.DeviceTrackingPreference")
internal class DeviceTrackingPreference(@SerialName("e_t_p") internal val isDataTrackingOptedIn: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceTrackingPreference) return false

        // Identity is checked first only as a shortcut; the flag comparison alone decides the
        // result.
        return isDataTrackingOptedIn == other.isDataTrackingOptedIn
    }

    override fun hashCode(): Int {
        return isDataTrackingOptedIn.hashCode()
    }

    override fun toString(): String {
        return "DeviceTrackingPreference(isDataTrackingOptedIn=$isDataTrackingOptedIn)"
    }
}
