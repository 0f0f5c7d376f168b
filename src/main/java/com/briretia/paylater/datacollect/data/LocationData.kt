package com.briretia.paylater.datacollect.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.briretia.paylater.datacollect.api.LocationRequire
import java.io.Serializable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.logging.Logger2

class LocationData(private val config: LocationRequire) : ObjectData() {

    companion object {
        private const val TAG = "LocationData"
    }

    /**
     * Status stays "Denied" and time stays the construction time unless a location fills them in.
     */
    data class LocationInfo(
        var network: GpsData? = null,
        var time: String = System.currentTimeMillis().toString(),
        var status: String = "Denied"
    ) : Serializable

    data class GpsData(
        var latitude: String = "0",
        var longitude: String = "0",
        var accuracy: String? = null
    ) : Serializable

    /**
     * isFlavor picks the factory-built handler; otherwise the native handler is used.
     */
    private fun createHandler(
        context: Context,
        callback: (Location?) -> Unit
    ): ILocationHandler =
        if (config.isFlavor) {
            LocationHandlerFactory().createHandler(context, callback)
        } else {
            NativeLocationHandler(context, callback)
        }

    override suspend fun generateData(context: Context): LocationInfo? {

        Logger2.logInfo(TAG, "location generateData")

        val timeOut = config.timeOut.toInt()
        // The timeout is in milliseconds. A non-positive value falls back to 5000, so 0 becomes
        // 5000 and 3000 stays 3000.
        val key = if (timeOut <= 0) 5000L else timeOut.toLong()

        val location = withTimeoutOrNull(key) {
            suspendCancellableCoroutine<LocationInfo> {
                val locationInfo = LocationInfo()
                // A null location still resumes with the default "Denied" info. The cache fallback
                // below runs only when the timeout expires.
                getCurrentLocation(context) { location ->
                    if (location != null) {
                        locationInfo.status = "always"
                        locationInfo.network = GpsData(
                            location.latitude.toString(),
                            location.longitude.toString(),
                            location.accuracy.toString()
                        )
                        locationInfo.time = location.time.toString()
                    }
                    // A completed or cancelled continuation is no longer active, so a late or
                    // repeated callback cannot resume it a second time.
                    if (it.isActive) {
                        Logger2.logInfo(TAG, "resume location Info $locationInfo")
                        it.resume(locationInfo)
                    }
                }
            }
        }

        if (location == null) {
            // On timeout, the newest recent location cached by any handler is used. If there is
            // none, the result is null.
            ILocationHandler.getLatestLocation()?.let { location ->
                return LocationInfo().apply {
                    status = "always"
                    network = GpsData(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        location.accuracy.toString()
                    )
                    time = location.time.toString()
                }
            }
        } else {
            return location
        }

        return null
    }

    override fun getKey(): String {
        return "location"
    }

    fun getCurrentLocation(
        context: Context,
        callback: (Location?) -> Unit
    ) {
        // If an exception is swallowed here, callback is never invoked, and the caller waits until
        // its timeout.
        runCatching {
            val manager: LocationManager? =
                ContextCompat.getSystemService(
                    context,
                    LocationManager::class.java
                )
            if (manager == null) {
                callback(null)
                return
            }
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                callback(null)
                return
            }

            val locationEnable = LocationManagerCompat.isLocationEnabled(manager)
            if (!locationEnable) {
                callback(null)
                return
            }

            val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else {
                LocationManager.PASSIVE_PROVIDER
            }

            // Only the network provider is used
            if (provider != LocationManager.NETWORK_PROVIDER) {
                callback(null)
                return
            }

            createHandler(
                context
            ) { location -> callback(location) }.requireLocation()
        }
    }
}
