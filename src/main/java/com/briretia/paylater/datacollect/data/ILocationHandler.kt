package com.briretia.paylater.datacollect.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.logging.Logger2

abstract class ILocationHandler(
    private val context: Context,
    private val provider: String = LocationManager.NETWORK_PROVIDER,
    private val response: (Location?) -> Unit
) {
    /**
     * 保存最近的定位信息
     */
    companion object {
        /**
         * Shared by every handler instance; entries are appended in arrival order, so the last one
         * that passes isRecent is the newest usable location.
         */
        private val cachedLocations = ArrayList<Location>()

        /**
         * Null locations are dropped, so the cache only ever holds real fixes.
         */
        fun addLocation(location: Location?) {
            if (location == null) return
            cachedLocations.add(location)
        }

        /**
         * Returns the newest cached location that is still usable, also handing it to [callback].
         */
        fun getLatestLocation(callback: ((Location?) -> Unit)? = null): Location? {
            val result =
                cachedLocations.findLast { location -> LocationUtils.isRecent(location) }
            // The callback receives exactly the returned value, including null when nothing cached
            // is recent.
            callback?.invoke(result)
            return result
        }

        /**
         * A location that fails isRecent is reported to the handler as null rather than passed
         * through.
         */
        private fun respond(handler: ILocationHandler, location: Location?) {
            if (LocationUtils.isRecent(location)) {
                Logger2.logDebug(
                    handler.getTag(),
                    "location is available, location:${Logger2.locationToJson(location)}"
                )
                handler.response(location)
            } else {
                handler.response(null)
                Logger2.logError(
                    handler.getTag(),
                    "location is unAvailable, location:${Logger2.locationToJson(location)}"
                )
            }
        }

        @SuppressLint("MissingPermission")
        private fun runRequest(handler: ILocationHandler) {
            Logger2.logDebug(handler.getTag(), "handleLocation")
            // Any exception thrown by performRequest is swallowed here, and no response is sent
            // from this path.
            runCatching {
                handler.performRequest()
            }
        }
    }

    /**
     * Ensures the response callback runs at most once per handler instance.
     */
    private var responded = false

    /**
     * 主线程handler
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val defaultTag = "LocationHandler"

    fun getAppContext(): Context {
        return context.applicationContext
    }

    protected fun getHandler() = handler

    fun getProvider() = provider

    abstract fun getTag(): String

    @SuppressLint("MissingPermission")
    abstract fun performRequest()

    /**
     * Without permission the null response is delivered right away on the calling thread.
     * Otherwise the request runs later on the main looper.
     */
    fun requireLocation() {
        Logger2.logDebug(getTag(), "requireLocation tag:${getTag()}")
        if (!checkPermission()) {
            Logger2.logDebug(getTag(), "checkPermission Failed")
            response(null)
            return
        }
        handler.post { runRequest(this) }
    }

    /**
     * The network provider needs coarse permission and GPS needs fine. Any other provider, such as
     * passive, always fails the check.
     */
    private fun checkPermission(): Boolean = when (getProvider()) {
        LocationManager.NETWORK_PROVIDER ->
            ContextCompat.checkSelfPermission(
                getAppContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        LocationManager.GPS_PROVIDER ->
            ContextCompat.checkSelfPermission(
                getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        else -> false
    }

    /**
     * Every non-null location is cached, even after the response has been sent. A null location
     * falls back to the newest recent cached one.
     */
    fun callResponse(location: Location? = null) {
        addLocation(location)
        if (responded) {
            Logger2.logWarn(getTag(), "response has been called. give up response")
            return
        }
        // Set before responding, so a re-entrant call from inside response is ignored.
        responded = true
        if (location != null) {
            respond(this, location)
        } else {
            getLatestLocation { respond(this, it) }
        }
    }
}
