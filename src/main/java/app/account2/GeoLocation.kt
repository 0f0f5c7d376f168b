/*
 * Serializable latitude/longitude pair; its serial name is set explicitly, so serialized data does
 * not depend on this Kotlin package.
 */
package app.account2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.model.GeoLocation")
class GeoLocation(
        val latitude: Double,
        val longitude: Double
) {

    override fun toString(): String = "GeoLocation(latitude=$latitude, longitude=$longitude)"
}
