/*
 * Checks that a broadcast set to show only once is handed out only on the first query for the home
 * page. A local HTTP server answers the broadcasts endpoint with a fixed JSON body, and the stored
 * host name sends the app's API calls to that server. A worker thread then runs two queries in
 * order while the test pumps the main looper until the worker ends.
 */
package com.briretia.commonbiz.cache

import app.storage3.MmkvManager
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.Broadcast
import com.briretia.paylater.AppHostRunner
import com.sun.net.httpserver.HttpServer
import android.os.Looper
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class BroadCastUtilTest {

    /** Announcements: a one-time announcement served for a page is handed out once, then no more for that page. */
    @Test
    fun oneTimeAnnouncementIsShownOnce() {
        // There is one broadcast, placed on HOME with frequency ONLY_ONE_TIME. The same byte array
        // is sent below, so its size matches the declared response length.
        val body = """{"code":"SUCCESS","data":{"broadcasts":[{"id":"b1","locations":["HOME"],"frequency":"ONLY_ONE_TIME",
            "cta":{"type":"ANNOUNCEMENT","display":"BAR","content":"Maintenance tonight","buttons":[]}}]}}""".toByteArray()
        // Port 0 lets the system pick a free port, which is read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/broadcasts") { ex -> ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        server.start()
        try {
            // The host is stored before the repo makes any request, so both queries go to this
            // local server.
            MmkvManager.getInstance().openMmkv("global_config").encode("HOST_NAME", "http://localhost:${server.address.port}/")
            val util = BroadCastUtil(BroadCastRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory))
            val shown = mutableListOf<Broadcast?>()
            // Both queries run one after the other inside a single runBlocking, away from the main
            // thread. Each query adds one entry to shown, and the second entry is expected to be
            // null.
            val worker = thread { runBlocking { repeat(2) { util.queryBroadcast(BroadCastUtil.homePage) { shown += it } } } }
            // This makes up to 100 rounds of draining the main looper and waiting 100 ms for the
            // worker, so about ten seconds at most.
            repeat(100) { if (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); worker.join(100) } }
            assertEquals("Maintenance tonight", shown[0]?.cta?.content)
            assertNull(shown[1])
        } finally {
            server.stop(0)
        }
    }
}
