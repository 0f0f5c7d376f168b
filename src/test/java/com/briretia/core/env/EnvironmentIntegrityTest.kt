/*
 * Runs onCheckIntegrity over three flows in turn: a DEVICE_BLOCKED error, a success, and an
 * INVALID_PARAM error, reading isParsing after each one. The status lives on a shared object, so
 * the test resets it first, and each assertion depends on the steps before it.
 */
package com.briretia.core.env

import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onCheckIntegrity
import com.briretia.paylater.AppHostRunner
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class EnvironmentIntegrityTest {

    /** Integrity: a request the backend refuses as device_blocked marks the device not allowed; a later success marks it checked, and another error sends it back to checking. */
    @Test
    fun responsesSetTheDeviceStatus() = runBlocking {
        // This clears any status left by an earlier test in the same JVM.
        AtomeEnvironment.resetStatus()
        flow<ApiResponse<String>> { throw AtomeHttpException(ResponseMeta("DEVICE_BLOCKED", "blocked", null)) }
            .asFlowResource().onCheckIntegrity().toList()
        // After the blocked code, the status is no longer in checking.
        assertFalse(AtomeEnvironment.isParsing())

        flowOf(ApiResponse.success("SUCCESS", "", "ok", null)).asFlowResource().onCheckIntegrity().toList()
        // A success keeps isParsing false, because it marks the device as checked.
        assertFalse(AtomeEnvironment.isParsing())
        flow<ApiResponse<String>> { throw AtomeHttpException(ResponseMeta("INVALID_PARAM", "bad", null)) }
            .asFlowResource().onCheckIntegrity().toList()
        // Any other error code sends the status back to checking, which isParsing reports as true.
        assertTrue(AtomeEnvironment.isParsing())
    }
}
