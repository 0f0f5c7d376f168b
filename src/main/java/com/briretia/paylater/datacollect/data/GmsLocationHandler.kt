package com.briretia.paylater.datacollect.data

import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.logging.Logger2

class GmsLocationHandler(context: Context, response: (Location?) -> Unit) :
    ILocationHandler(context = context, response = response) {

    /**
     * Lazy, so the client is created and logged on first use only.
     */
    private val clientLazy = lazy {
        Logger2.logInfo(getTag(), "client init")
        LocationServices.getFusedLocationProviderClient(getAppContext())
    }

    private val client by clientLazy

    override fun performRequest() {
        try {
            val request = CurrentLocationRequest.Builder().run {
                setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                setDurationMillis(15000L)
                build()
            }

            // The null cancellation token means nothing here can cancel the request, so only the
            // 15 s duration ends a pending wait.
            client.getCurrentLocation(request, null)
                .addOnSuccessListener { location ->
                    Logger2.logInfo(
                        getTag(),
                        "client getCurrentLocation success, location = ${Logger2.locationToJson(location)}"
                    )
                    // The location can be null even on success, when no fix was obtained in time.
                    callResponse(location)
                }
                .addOnCanceledListener {
                    Logger2.logInfo(getTag(), "client getCurrentLocation canceled")
                    callResponse(null)
                }
                .addOnFailureListener { e: Exception ->
                    Logger2.logError(getTag(), "client getCurrentLocation failed", e)
                    callResponse(null)
                }
                .addOnCompleteListener { task ->
                    // A failed or canceled task has no result to read
                    val result = if (task.isSuccessful) task.result else null
                    // This runs in addition to one of the listeners above, so it only logs and
                    // must not call onLocationResult again.
                    Logger2.logInfo(
                        getTag(),
                        "client getCurrentLocation completed, result = ${result?.let { Logger2.locationToJson(it) }}"
                    )
                }

        } catch (e: Throwable) {
            // Exceptions thrown while building or sending the request are only logged;
            // onLocationResult is not called on this path.
            Logger2.logError(getTag(), "client getCurrentLocation error", e)
        }
    }

    override fun getTag(): String = "GmsLocationHandler"
}
