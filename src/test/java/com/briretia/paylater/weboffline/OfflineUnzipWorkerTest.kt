package com.briretia.paylater.weboffline

import android.os.Looper
import backend.Backend
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.waitUntil
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.WorkerExecuteStrategy
import com.briretia.paylater.work.WorkerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(AppHostRunner::class)
class OfflineUnzipWorkerTest {
    /** Offline H5 unzip: the unzip step queued under the h5 key, as the web-offline view model queues it, unpacks the downloaded package into the version folder and makes its dist the web resource path and version. */
    @Test
    fun unzipStepInstallsTheWebPackage() {
        val temp = File(RuntimeEnvironment.getApplication().filesDir, "WebResource/2.1.0_temp").apply { mkdirs() }
        val zip = File(temp, "2.1.0.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("dist/index.html")); it.write("<p>2.1.0</p>".toByteArray()); it.closeEntry()
        }
        val worker = OfflineUnzipWorker.Builder().setData(WorkData.Builder()
            .put("key_latest_zip_file_path", zip.path).put("key_file_unzip_path", temp.path)
            .put("key_latest_version", "2.1.0").put("complete", "h5_complete").put("offline_type", "h5")
            .put("key_file_path_temp", temp.path).put("key_is_patch", false).build()).addCondition().build()
        WorkerManager.getInstance().addWork("h5", worker)
        WorkerManager.getInstance().applyStrategy("h5", WorkerExecuteStrategy.EXECUTE_CURRENT_ONLY)
        val cache = CommonCache.getInstance()
        var waits = 0
        while (cache.getWebResourcePath() == null && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10) // the worker runs on a background dispatcher
        }
        val installed = temp.path.replace("_temp", "")
        assertEquals("$installed/dist", cache.getWebResourcePath())
        assertEquals("2.1.0", cache.webResourceVersion)
        assertEquals("<p>2.1.0</p>", File(installed, "dist/index.html").readText())
        assertFalse(temp.exists())
    }

    /** Offline web package from the server: the check asks offline/diversion, downloads the h5 zip the server offers, checks its MD5 and installs it as the web resource of that version. */
    @Test
    fun serverPackageIsDownloadedAndInstalled() {
        val backend = BackendHere.start()
        try {
            WebOfflineViewModel(WebOfflineEntry.provideWebOfflineRepo()).check()
            val cache = CommonCache.getInstance()
            waitUntil { cache.webResourceVersion == "1.0.3" }
            assertEquals(true, File(cache.getWebResourcePath(), "index.html").readText().contains("Offline page, version 1.0.3"))
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** Offline web package from the server: a version with one more part than the installed one ("1.0.3.1" over "1.0.3") is newer, so it is downloaded and installed. */
    @Test
    fun versionWithAnExtraPartIsInstalled() {
        val cache = CommonCache.getInstance()
        File(RuntimeEnvironment.getApplication().filesDir, "WebResource/1.0.3/dist/index.html").apply { parentFile!!.mkdirs() }.writeText("<p>1.0.3</p>")
        cache.saveWebResourceVersion("1.0.3")
        val backend = BackendHere.start(Backend.loadSeed(null).apply {
            getAsJsonObject("account").getAsJsonObject("offline").getAsJsonObject("h5").addProperty("version", "1.0.3.1")
        })
        try {
            WebOfflineViewModel(WebOfflineEntry.provideWebOfflineRepo()).check()
            waitUntil { cache.webResourceVersion == "1.0.3.1" }
            assertEquals(true, File(cache.getWebResourcePath(), "index.html").exists())
        } finally {
            BackendHere.stop(backend)
        }
    }
}
