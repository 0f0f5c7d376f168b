/*
 * Runs the offline package pipeline against a file-backed package server: every request gets the
 * same config map, and downloads are file copies from the server directory. The run helper builds
 * the work manager with a single "web" mode in group "main". It registers a completion callback
 * before starting a check and returns the version and path that are reported. The first test
 * downloads a full package and then reaches the next version only through a bsdiff patch. The
 * second test checks that the asset loader serves files from a root but gives nothing for a path
 * with "..".
 */
package com.briretia.offlinepackage

import android.net.Uri
import android.app.Application
import com.briretia.bsdiff.PatchUtils
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.OfflineRequestClient
import com.briretia.offlinepackage.request.PatchData
import com.briretia.offlinepackage.request.Request
import com.briretia.offlinepackage.request.Response
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.offlinepackage.work.RemoteConfigBuilder
import offline.webview.LoaderParameter
import offline.webview.OfflineAssetLoader
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePackageTest {
    /**
     * The mode's name "web" is the key its data has in the served config map.
     */
    private object Web : OffLineMode("web", offlinePath = "web")

    private val app = RuntimeEnvironment.getApplication()
    /**
     * File names given in OfflineData, such as "12.zip", are resolved against this directory.
     */
    private val server = File(app.cacheDir, "server").apply { mkdirs() }

    /** The package server: the config, and files by URL. */
    private class LocalServer(val config: Map<String, OfflineData>, val root: File) : OfflineRequestClient {
        override fun execute(request: Request) = Response(config)
        /**
         * The requested name is copied to the download path, overwriting any earlier copy, and
         * that path is returned.
         */
        override fun executeWithoutParse(request: Request): Response<*> =
            Response(File(root, request.rURL).copyTo(File(request.rDownloadPath!!), true).path)
    }

    private fun tar(name: String, html: String) = File(server, "$name.tar").apply {
        TarArchiveOutputStream(outputStream()).use { out ->
            val bytes = html.toByteArray()
            // The entry size must be set before the header is written, and it must equal the byte
            // count written next.
            out.putArchiveEntry(TarArchiveEntry("index.html").apply { size = bytes.size.toLong() })
            out.write(bytes)
            out.closeArchiveEntry()
        }
    }

    /**
     * These checksums are taken from the tar, not the zip, and from the patch, as OfflineData
     * carries them.
     */
    private fun md5(file: File) = file.inputStream().computeMd5()

    /**
     * Init runs again on each call, so the second run serves new data. The callback is registered
     * before check so this check's completion reaches it. The latch's await gives the test thread
     * the result the callback wrote.
     */
    private fun run(data: OfflineData): Pair<String?, String?> {
        OfflineWorkManager.init(app, RemoteConfigBuilder("config").setRemoteHandler(LocalServer(mapOf("web" to data), server))
            .addModes(Web).addModeGroup("main", listOf(Web)))
        val done = CountDownLatch(1)
        var result: Pair<String?, String?> = null to null
        OfflineWorkManager.fetchFromCache("main", object : OfflineCallbackAdapter() {
            override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
                result = version to path
                done.countDown()
            }
        })
        OfflineWorkManager.check("main", true)
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun downloadsFullPackageThenPatchesToTheNextVersion() {
        val tar12 = tar("12", "<p>v12</p>")
        // The zip wraps the tar as its single entry "12.tar".
        ZipOutputStream(File(server, "12.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("12.tar")); tar12.inputStream().copyTo(it); it.closeEntry()
        }
        val (version, path) = run(OfflineData(false, "12", null, null, md5(tar12), null, "12.zip", null, null, null))
        assertEquals("12", version)
        assertEquals("<p>v12</p>", File(path, "index.html").readText())

        val tar13 = tar("13", "<p>v13</p>")
        val patch = File(server, "12-13.patch")
        // This writes the patch that turns tar 12 into tar 13 at patch.path.
        PatchUtils().test(tar12.path, tar13.path, patch.path)
        val diff = PatchData("12-13", null, md5(patch), "12-13.patch", null)
        // No 13.zip exists in the server directory, so version 13 can only come from applying the
        // "12-13" patch to the cached version 12.
        val (next, nextPath) = run(OfflineData(true, "13", null, null, md5(tar13), null, "13.zip", null, null, listOf(diff)))
        assertEquals("13", next)
        assertEquals("<p>v13</p>", File(nextPath, "index.html").readText())
        // The downloaded patch file is not left in the package directory.
        assertTrue(!File(nextPath, "12-13.patch").exists())
    }

    @Test
    fun assetLoaderServesPackageFilesButNotParentPaths() {
        File(server, "app.js").writeText("var a = 1;")
        val loader = OfflineAssetLoader("h5.example", listOf(LoaderParameter(server.path + "/", "/", "", false))).createAssetLoader()
        val response = loader.shouldInterceptRequest(Uri.parse("https://h5.example/assets/app.js"))!!
        assertEquals("var a = 1;", response.data.reader().readText())
        // The request gets a null response even though the file it names exists.
        assertNull(loader.shouldInterceptRequest(Uri.parse("https://h5.example/assets/../server/app.js")))
    }
}
