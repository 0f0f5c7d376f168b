/*
 * Collects the output of asFlowResource into a list and checks the statuses it emits. A successful
 * ApiResponse yields RUNNING then SUCCESS carrying the data. A thrown AtomeHttpException fails
 * with the server code. KYC_ENTRANCE gives INTERCEPT unless that code is in the bypass array
 * passed to asFlowResource.
 */
package com.briretia.core.network.vo

import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AsFlowResourceTest {

    @Test
    fun successResponseGivesLoadingThenData() = runBlocking {
        // The third argument to success is what arrives as data in the last state.
        val states = flowOf(ApiResponse.success("SUCCESS", "ok", "data", null)).asFlowResource().toList()
        assertEquals(listOf(Status.RUNNING, Status.SUCCESS), states.map { it.status })
        assertEquals("data", states.last().data)
    }

    @Test
    fun serverErrorFailsWithItsCodeUnlessTheCodeStartsKyc() = runBlocking {
        // failing throws before emitting anything, so asFlowResource sees only the exception built
        // from the given code.
        fun failing(code: String) = flow<ApiResponse<String>> { throw AtomeHttpException(ResponseMeta(code, "msg", null)) }

        // Only the last state is checked, and the earlier RUNNING is not asserted here.
        val failed = failing("INVALID_PARAM").asFlowResource().toList().last()
        assertEquals(Status.FAILED, failed.status)
        assertEquals("INVALID_PARAM", failed.code)

        assertEquals(Status.INTERCEPT, failing("KYC_ENTRANCE").asFlowResource().toList().last().status)
        // A bypassed code skips the interception and fails like any other.
        assertEquals(Status.FAILED, failing("KYC_ENTRANCE").asFlowResource(arrayOf("KYC_ENTRANCE")).toList().last().status)
    }
}
