/*
 * Checks ApiService against a local HTTP server. The stored host name sends the app's API calls to
 * the server, and a worker thread posts an open-app event. The server records the Device-Id header
 * and the request body. It answers HTTP 200 but with a refusal code in the body, and the call is
 * expected to throw AtomeHttpException carrying that code and message.
 */
package com.briretia.commonbiz.network

import android.os.Looper
import app.storage3.MmkvManager
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.DeviceInfo2
import com.briretia.paylater.AppHostRunner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ApiServiceTest {

    /** Backend API: the app's open-app event goes to the host from remote config with the device headers, and a refused code is thrown as an AtomeHttpException with the server's code and message. */
    @Test
    fun appEventCarriesDeviceHeadersAndRefusalIsThrownWithItsMeta() {
        // Filled on the server thread with the Device-Id header, then a space, then the request
        // body. The part before the space is later compared with the device UUID.
        var seen = ""
        val body = """{"code":"RATE_LIMITED","message":"Try later"}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/app-event") { ex ->
            seen = ex.requestHeaders.getFirst("Device-Id") + " " + ex.requestBody.reader().readText()
            // The status is 200, so the failure comes only from the code in the JSON body.
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            MmkvManager.getInstance().openMmkv("global_config").encode("HOST_NAME", "http://localhost:${server.address.port}/")
            val api = (RuntimeEnvironment.getApplication() as BaseApplication).apiFactory.getService(ApiService::class.java)
            var answer: Throwable? = null
            // runCatching keeps the thrown error, so the test thread can inspect it after the
            // worker finishes.
            val worker = thread { answer = runCatching { runBlocking { api.postAppEvent(AppEvent("OPEN_APP", "ANDROID")) } }.exceptionOrNull() }
            // This makes up to 100 rounds of draining the main looper and waiting 100 ms for the
            // worker, so about ten seconds at most.
            repeat(100) { if (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); worker.join(100) } }
            // The exception's meta holds the code and msg taken from the server's response.
            assertEquals("RATE_LIMITED" to "Try later", (answer as AtomeHttpException).meta.let { it.code to it.msg })
            assertEquals(DeviceInfo2.getUuid(), seen.substringBefore(" "))
            assertEquals(true, seen.contains("OPEN_APP"))
        } finally {
            server.stop(0)
        }
    }
}
