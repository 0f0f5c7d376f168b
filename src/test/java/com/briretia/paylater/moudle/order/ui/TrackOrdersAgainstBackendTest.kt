/*
 * Starts a fresh server for one test, logs in, and drives TrackOrderViewModel directly on an
 * OrderRepo over the app's apiFactory. The test follows viewState from empty to content across a
 * mailbox verification. The try/finally stops the server even when an assertion fails.
 */
package com.briretia.paylater.moudle.order.ui

import androidx.lifecycle.SavedStateHandle
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.moudle.order.data.OrderRepo
import com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel
import com.briretia.paylater.logInTo
import com.briretia.paylater.moudle.payment.onWorker
import com.briretia.paylater.moudle.payment.waitUntil
import com.briretia.paylater.weboffline.WebOfflineEntry
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class TrackOrdersAgainstBackendTest {

    /** Track orders: nothing is tracked until the user connects a mailbox; the code its mail service gave connects it,
     *  and its parcels are then tracked. */
    @Test
    fun connectedMailboxBringsTracking() {
        val backend = BackendHere.start()
        try {
            logInTo(backend)
            val repo = OrderRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
            // A fresh SavedStateHandle gives the view model no saved state to restore.
            val viewModel = TrackOrderViewModel(repo, WebOfflineEntry.provideUserRepo(), SavedStateHandle())
            viewModel.getHasTracking()
            // Zero is treated as no answer yet, so the wait ends at the first state the query
            // sets.
            waitUntil { viewModel.viewState.value != 0 }
            assertEquals(TrackOrderViewModel.EMPTY_STATE, viewModel.viewState.value)

            // onWorker runs the suspending verification on a worker thread while the main looper
            // keeps turning, then returns its code.
            assertEquals("SUCCESS", onWorker { viewModel.verifyEmailCode("code-from-mail", "GMAIL").first() }.code)
            // The tracking query is repeated because the earlier answer was taken before the
            // mailbox was connected.
            viewModel.getHasTracking()
            waitUntil { viewModel.viewState.value == TrackOrderViewModel.CONTENT_STATE }
        } finally {
            BackendHere.stop(backend)
        }
    }
}
