/*
 * Calls requestLocation twice on the main dispatcher against a shadowed LocationManager whose
 * network provider is on: first without permission, then with coarse location granted and a
 * simulated reading. UNDISPATCHED starts each coroutine at once on the test thread, and idling the
 * main looper lets it finish or reach its wait.
 */
package com.briretia.paylater.utils

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.briretia.paylater.AppHostRunner
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class RequestLocationTest {
    /** Location data: with coarse location granted and the network provider on, requestLocation hands back the provider's next fix; without the permission it answers with no location. */
    @Test
    fun networkFixComesBackOnlyWithPermission() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(LocationManager::class.java)!!
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        var answer: Pair<Exception?, Location?>? = null
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { answer = requestLocation(manager, app) }
        shadowOf(Looper.getMainLooper()).idle()
        // Without the permission the call returns a pair of two nulls, with no exception.
        assertEquals(null to null, answer)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Cleared so the asserts below only see the answer to the second call.
        answer = null
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { answer = requestLocation(manager, app) }
        shadowOf(Looper.getMainLooper()).idle()
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 1.3521; longitude = 103.8198; accuracy = 20f
            // time and elapsedRealtimeNanos are both set to now, so the reading is current.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // The reading is simulated only after the call has started, so only a reading delivered
        // while the call waits can satisfy the asserts.
        shadowOf(manager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(answer?.first)
        // Compared within 1e-9; a missing answer becomes 0.0 and fails the check.
        assertEquals(103.8198, answer?.second?.longitude ?: 0.0, 1e-9)
    }
}
