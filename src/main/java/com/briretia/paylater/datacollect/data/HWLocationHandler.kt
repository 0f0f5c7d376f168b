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
        Logger2.d(tag, "client init")
        LocationServices.getFusedLocationProviderClient(appContext)
    }

    override val tag: String
        get() = "HWLocationHandler"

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
        client.requestLocationUpdates(mLocationRequest, locationCallback, handler.looper)
            .addOnFailureListener {
                Logger2.e(tag, "client requestLocationUpdates failed", it)
                deliverLocation(null)
            }
            .addOnCanceledListener {
                Logger2.d(tag, "client requestLocationUpdates canceled")
                deliverLocation(null)
            }
            .addOnSuccessListener {
                Logger2.d(tag, "client requestLocationUpdates success")
            }
    }
}
