package com.briretia.paylater.datacollect.data

import android.content.Context
import android.location.Location
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import app.logging.Logger2

class HWLocationHandler(context: Context, response: (Location?) -> Unit) :
    ILocationHandler(context, response = response) {

    // Lazy uses synchronized mode by default
    private val clientLazy: Lazy<FusedLocationProviderClient> = lazy {
        Logger2.logDebug(getTag(), "client init")
        LocationServices.getFusedLocationProviderClient(getAppContext())
    }

    override fun getTag(): String = "HWLocationHandler"

    private val client: FusedLocationProviderClient
            by clientLazy

    private val locationCallback = object : LocationCallback() {}

    override fun performRequest() {
        val mLocationRequest = LocationRequest()
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // One fix only; the request ends after the first update.
        mLocationRequest.setNumUpdates(1)

        // Only failure or cancel deliver null here; success just means the request was registered,
        // not that a location arrived.
        client.requestLocationUpdates(mLocationRequest, locationCallback, getHandler().looper)
            .addOnFailureListener {
                Logger2.logError(getTag(), "client requestLocationUpdates failed", it)
                callResponse(null)
            }
            .addOnCanceledListener {
                Logger2.logDebug(getTag(), "client requestLocationUpdates canceled")
                callResponse(null)
            }
            .addOnSuccessListener {
                Logger2.logDebug(getTag(), "client requestLocationUpdates success")
            }
    }
}
