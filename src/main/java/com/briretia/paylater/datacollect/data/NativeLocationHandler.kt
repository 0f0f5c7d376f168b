package com.briretia.paylater.datacollect.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * Asks the platform LocationManager for one update from the handler's provider; the fix (or the
 * newest cached one when none comes) goes to the response once.
 */
class NativeLocationHandler(context: Context, response: (Location?) -> Unit) :
    ILocationHandler(context, response = response) {

    override fun getTag(): String = "NativeLocationHandler"

    @SuppressLint("MissingPermission")
    override fun performRequest() {
        val manager = ContextCompat.getSystemService(getAppContext(), LocationManager::class.java)
        if (manager == null) {
            callResponse()
            return
        }
        addLocation(manager.getLastKnownLocation(getProvider()))
        manager.requestSingleUpdate(getProvider(), object : LocationListener {
            override fun onLocationChanged(location: Location) = callResponse(location)
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) = callResponse()
        }, getHandler().looper)
    }
}
