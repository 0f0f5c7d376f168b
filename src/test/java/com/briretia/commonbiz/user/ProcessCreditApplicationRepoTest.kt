/*
 * Starts a JDK HttpServer on a free localhost port, stores its address as HOST_NAME, and submits
 * one application with the payment methods CARD, CASH and null in turn, recording the path and
 * body of every request. The submissions run on a worker thread while the test thread keeps idling
 * the main looper, so any work the repo hands to the main thread can finish. The recorded paths
 * are then compared in submit order, and every body must carry the application id.
 */
package com.briretia.commonbiz.user

import android.os.Looper
import app.storage3.MmkvManager
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.paylater.AppHostRunner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ProcessCreditApplicationRepoTest {

    /** Credit application: the application is submitted to the endpoint of its payment method (card, cash, else KYC) with its id in the body. */
    @Test
    fun applicationGoesToItsPaymentMethodsEndpoint() {
        val hits = mutableListOf<String>()
        val body = """{"code":"SUCCESS","data":{}}""".toByteArray()
        // Port 0 lets the system pick a free port, which is read back from server.address when
        // building the host.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/") { ex ->
            synchronized(hits) { hits += ex.requestURI.path + " " + ex.requestBody.reader().readText() }
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The host is written to the global_config store before the repo is created from the
            // application's apiFactory.
            MmkvManager.getInstance().openMmkv("global_config").encode("HOST_NAME", "http://localhost:${server.address.port}/")
            val repo = ProcessCreditApplicationRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
            val worker = thread { runBlocking { listOf("CARD", "CASH", null).forEach { repo.submitByMethod(ApplicationInfo(creditApplicationId = "ca-7"), it).collect() } } }
            // The loop runs at most 100 rounds of idling plus a 100 ms join, so it gives up after
            // about 10 s and asserts whatever was recorded by then.
            repeat(100) { if (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); worker.join(100) } }
            assertEquals(listOf("/api/card/credit-applications/submit", "/api/cash/kyc/submit", "/api/kyc/submit"), hits.map { it.substringBefore(" ") })
            assertEquals(true, hits.all { it.contains("\"creditApplicationId\":\"ca-7\"") })
        } finally {
            // stop(0) closes the server without a grace period, and it does so on failure too.
            server.stop(0)
        }
    }
}
