package com.briretia.log_sdk

import app.storage3.MmkvManager
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.utils.log.LogsUploader
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class LogPrinterHolderTest {

    /** Client logs: after app start a line logged through the holder (as OfflineReporter does) is kept in the log cache that the upload task sends from. */
    @Test
    fun loggedLineIsCachedForUpload() {
        // lines go to the file cache, the printer's default (a main screen started by another test in this run applies the remote log strategy)
        LogPrinterHolder.updateLevel(2)
        LogPrinterHolder.log("WebOfflineSDK", "unzip failed: pkg-42")
        val printer = LogPrinterHolder::class.java.getDeclaredField("printer").apply { isAccessible = true }.get(null)!!
        val jobs = printer.javaClass.getDeclaredField("parentJob").apply { isAccessible = true }.get(printer) as Job
        runBlocking { withTimeout(5000) { jobs.children.forEach { it.join() } } }
        val cache = MmkvManager.getInstance().openMmkv("UnsafeLogCacheImpl")
        assertTrue(cache.allKeys().orEmpty().map { cache.decodeString(it).orEmpty() }.any { it.contains("unzip failed: pkg-42") && it.contains("WebOfflineSDK") })
    }

    /** Upload: a batch too big for the payload limit is cut to its first half, and only the keys of that half come back as sent. */
    @Test
    fun trimmedBatchReportsOnlySentKeys() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/report") { ex -> ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        try {
            val logs = listOf("k1", "k2").map { it to Log("6", "x".repeat(200), "ns", it) }
            val sent = runBlocking { LogsUploader("http://localhost:${server.address.port}/", 400).send(logs, emptyMap()) }
            assertEquals(setOf("k1"), sent)
        } finally {
            server.stop(0)
        }
    }
}
