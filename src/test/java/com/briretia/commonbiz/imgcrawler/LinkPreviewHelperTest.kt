/*
 * Serves a small HTML page from a local HTTP server and checks that LinkPreviewHelper.makePreview
 * takes the page title and makes the relative og:image path absolute against the page URL. The
 * test runs under Robolectric with the plain Application class, so none of the app's own start-up
 * runs.
 */
package com.briretia.commonbiz.imgcrawler

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A link preview takes the page's og:image (made absolute) and falls back to its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkPreviewHelperTest {

    @Test
    fun previewResolvesOgImageAgainstThePageAndUsesTheTitle() {
        // The image path is relative. Against /deals/p, it replaces the last segment "p" and
        // resolves to /deals/img/a.png.
        val page = """<html><head><title>Shop</title><meta property="og:image" content="img/a.png"></head></html>"""
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/deals/p") { exchange ->
            val body = page.toByteArray()
            // The Content-Type header marks the response body as HTML.
            exchange.responseHeaders.add("Content-Type", "text/html")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://localhost:${server.address.port}"
            // runBlocking waits on the test thread until the suspending preview call has finished.
            val preview = runBlocking { LinkPreviewHelper().makePreview("$base/deals/p") }
            assertEquals("Shop", preview.title)
            assertEquals("$base/deals/img/a.png", preview.imageUrl)
        } finally {
            server.stop(0)
        }
    }
}
