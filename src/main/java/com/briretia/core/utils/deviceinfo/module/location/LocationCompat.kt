/*
 * Checks whether coarse location permission is granted and the location service is on, then either
 * fetches one location fix into a shared cache or reports the obstacle to the caller as a string
 * key. checkWithRequestLocation clears the cached coordinates, then awaits requestSingleLocation
 * or reports serviceErrorKey, permissionErrorKey or requestKey on the main thread. The permission
 * launcher's result sets permissionRequested, which decides later between asking again and
 * reporting the permission error. takeCachedLocation hands the cached fix out once and empties the
 * cache. observeLocationStatus separately watches an activity's lifecycle and reports, after the
 * activity returns from being stopped, whether location is usable.
 */
package com.briretia.core.utils.deviceinfo.module.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.paylater.datacollect.api.LocationRequire
import com.briretia.paylater.datacollect.data.LocationData
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import config.ConfigAppComponent
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

object LocationCompat {

    /**
     * requestSingleLocation writes a new instance here, checkWithRequestLocation resets its
     * coordinates and takeCachedLocation reads it and sets it to null. It stays null after a take
     * until the next fetch completes.
     */
    private var cachedLocation: CachedLocation? = CachedLocation()

    val serviceErrorKey = "LOCATION_CANNOT_REQUEST_SERVICE"
    val permissionErrorKey = "LOCATION_CANNOT_REQUEST_PERMISSION"
    val requestKey = "LOCATION_REQUEST"

    /**
     * One-shot handlers for the next permission result. handlePermissionResult invokes one of them
     * and then clears both.
     */
    private var onPermissionGranted: (() -> Unit)? = null
    private var onPermissionDenied: ((List<String>) -> Unit)? = null

    /**
     * Becomes true once the first permission result arrives. Until then,
     * shouldShowPermissionRationale treats asking as still allowed.
     */
    private var permissionRequested = false

    @SuppressLint("MissingPermission")
    suspend fun checkWithRequestLocation(
        activity: ComponentActivity,
        permissionCallback: ((String) -> Unit)?,
        fallback: ((CachedLocation?) -> Unit)?,
    ) {
        // The safe call does nothing when an earlier take has left the cache null.
        cachedLocation?.resetCoordinates()
        runCatching {
            val hasPermission = hasCoarseLocationPermission(activity)
            val service = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val enabled = LocationManagerCompat.isLocationEnabled(service)
            // A disabled service is reported before a missing permission. Permission granted but
            // service off gives serviceErrorKey. If permission is missing, the service is on, an
            // earlier request has happened and the system shows no rationale, the result is
            // permissionErrorKey. Any other case gives requestKey, so the caller can launch the
            // request.
            if (hasPermission && enabled) {
                val result = requestSingleLocation()
                withContext(Dispatchers.Main) {
                    fallback?.invoke(result)
                }
            } else if (!enabled) {
                withContext(Dispatchers.Main) {
                    permissionCallback?.invoke(serviceErrorKey)
                }
            } else if (!shouldShowPermissionRationale(activity)) {
                withContext(Dispatchers.Main) {
                    permissionCallback?.invoke(permissionErrorKey)
                }
            } else {
                withContext(Dispatchers.Main) {
                    permissionCallback?.invoke(requestKey)
                }
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                fallback?.invoke(null)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(context: Context): Location? {
        // getOrNull turns any thrown error into null, the same result as a missing permission or
        // no provider.
        return runCatching {
            val isCoarseLocationPermissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (!isCoarseLocationPermissionGranted) {
                return@runCatching null
            }

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val provider = selectProvider(locationManager)
            Timber.tag("LocationCompat").d("provider = $provider")
            provider ?: return@runCatching null
            locationManager.getLastKnownLocation(provider)
        }.getOrNull()
    }

    /**
     * Passing true limits the choice to enabled providers that meet coarse accuracy at low power.
     * It returns null when none qualifies.
     */
    private fun selectProvider(locationManager: LocationManager): String? {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
            isAltitudeRequired = false
            isBearingRequired = false
            powerRequirement = Criteria.POWER_LOW
            isCostAllowed = true
        }
        return locationManager.getBestProvider(criteria, true)
    }

    // Before the first permission request the system reports no rationale, so asking is still allowed then.
    private fun shouldShowPermissionRationale(activity: ComponentActivity) =
        activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) || !permissionRequested

    fun hasCoarseLocationPermission(activity: ComponentActivity) =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Tells [callback] once, when [activity] starts again after it stopped (the user is back from
     * a settings screen), whether location can be used now: the permission granted and the
     * location service on.
     */
    fun observeLocationStatus(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        // The observer is removed either after it reports or when the activity is destroyed, so it
        // never outlives the activity.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var stopped = false

            override fun onStop(owner: LifecycleOwner) {
                stopped = true
            }

            override fun onStart(owner: LifecycleOwner) {
                // Adding the observer replays onStart; only a start after a stop counts.
                if (!stopped) return
                owner.lifecycle.removeObserver(this)
                val service = ContextCompat.getSystemService(activity, LocationManager::class.java)
                // A missing LocationManager counts as location being unavailable.
                callback(hasCoarseLocationPermission(activity) && service != null && LocationManagerCompat.isLocationEnabled(service))
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    // Hands out the cached location once; a (0, 0) position counts as no location.
    fun takeCachedLocation(): CachedLocation? {
        val res = cachedLocation
        // The cache is cleared even when the (0, 0) check returns null, so a second call returns
        // null until requestSingleLocation stores a new fix.
        cachedLocation = null
        if (res != null) {
            if (res.latitude == 0.0 && res.longitude == 0.0) return null
        }
        return res
    }

    /**
     * Returns null if registration throws. Registering after the activity has started throws, so
     * call this during setup.
     */
    fun registerPermissionLauncher(activity: ComponentActivity): ActivityResultLauncher<Array<String>>? {
        return runCatching {
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                handlePermissionResult(it)
            }
        }.getOrNull()
    }

    private fun handlePermissionResult(result: Map<String, Boolean>) {
        permissionRequested = true
        // Keeps only the denied entries. For example, {COARSE: true, FINE: false} reports [FINE]
        // as denied, and an empty result counts as granted.
        val permissions = result.filterValues { !it }
        val permissionsList = buildList {
            for (entry in permissions) {
                add(entry.key)
            }
        }
        if (permissionsList.isEmpty()) {
            onPermissionGranted?.invoke()
        } else {
            onPermissionDenied?.invoke(permissionsList)
        }
        // Both handlers are cleared after every result, so each fires at most once.
        onPermissionDenied = null
        onPermissionGranted = null
    }

    suspend fun requestSingleLocation() = suspendCancellableCoroutine<CachedLocation?> { continuation ->
        runCatching {
            // Uses the application context when no activity is on top.
            val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            LocationData(
                LocationRequire(
                    0L,
                    EntryPointAccessors.fromApplication(context.applicationContext, ConfigAppComponent::class.java).hostConfig().isChannelLocation()
                )
            )
                .getCurrentLocation(ActivityUtils.getTopActivity() ?: Utils.getApp()) {
                    // Each callback replaces the cache with a fresh instance. A null fix leaves
                    // that instance's coordinates untouched.
                    cachedLocation = CachedLocation()
                    if (it != null) {
                        cachedLocation!!.latitude = it.latitude
                        cachedLocation!!.longitude = it.longitude
                    }
                    // The isActive check keeps a late or repeated callback from resuming an
                    // already finished or cancelled continuation.
                    if (continuation.isActive) {
                        continuation.resume(cachedLocation)
                    }
                }
        }.onFailure {
            // An error while setting up the request resumes the caller with null instead of
            // leaving it suspended.
            continuation.resume(null)
        }
    }
}
