/*
 * Background worker that unpacks a theme zip and saves its checklist as the homepage theme. It
 * unzips into a sibling ".temp" directory first. Only after that succeeds does it delete any
 * existing target directory and rename the temp directory into place. It then reads the checklist
 * JSON under the theme resource root and parses it into a ResourceTheme. It attaches the base
 * directory and stores the theme in CommonCache. Each failure returns a FailureResult with the
 * message under KEY_ERROR_MESSAGE. Success returns the unzip path under KEY_UNZIP_FILE_PATH.
 */
package theme.resource

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.paylater.theme.ResourceTheme
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.Worker
import app.worker.FailureResult
import app.worker.SuccessResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileUtils
import app.worker.WorkerProvider
import java.io.File
import java.io.IOException

class ThemeUnzipWorker(builder: Builder) : Worker(builder) {

    override suspend fun doWork(): WorkerProvider {
        val zipFilePath = data.getString("KEY_ZIP_FILE_PATH")
        if (zipFilePath.isNullOrEmpty()) {
            return errorResult("zipFilePath is invalid")
        }

        val unzipFilePath = data.getString("KEY_UNZIP_FILE_PATH")
        if (unzipFilePath.isNullOrEmpty()) {
            return errorResult("unzipPath is invalid")
        }


        // Example: an unzip path of /x/theme gives /x/theme.temp next to it.
        val unzipTempFilePath = "$unzipFilePath.temp"
        try {
            // Unzip failed, throw exception, and result error result.
            val files = ZipUtils.unzipFile(zipFilePath, unzipTempFilePath)
            // A null or empty file list means nothing was extracted, so the worker stops before
            // touching the target directory.
            if (files == null || files.isEmpty()) {
                return errorResult("unzipFilePath is null")
            }
        } catch (e: IOException) {
            return errorResult("unzip failed. error message:" + e.message)
        }

        try {
            // unzip folder temp files to final folder
            val targetFile = File(unzipFilePath)
            if (targetFile.exists()) {
                // File.delete removes only empty directories, so the contents are cleared first.
                FileUtils.deleteAllInDir(targetFile)
                targetFile.delete()
            }
            File(unzipTempFilePath).renameTo(targetFile)

            // check checklist.json validation.
            val jsonFileLocalPath = data.getString("KEY_CHECKLIST_JSON_LOCAL_PATH")?: return errorResult("jsonFileLocalPath is null")
            val themeResourceRootPath = data.getString("KEY_THEME_RESOURCE_ROOT_PATH")
            // Example: unzip path /x/theme, root res and local path checklist.json give base
            // /x/theme/res/ and file /x/theme/res/checklist.json.
            val basePath = "$unzipFilePath${File.separator}${themeResourceRootPath}${File.separator}"
            val jsonFilePath = "$basePath$jsonFileLocalPath"

            val checklistFile = File(jsonFilePath)
            if (checklistFile.exists()) {
                val checklistString = checklistFile.bufferedReader().use { it.readText() }
                // If parsing or checkThenAttachBaseDir yields null, the cache save is skipped but
                // the worker still returns success.
                val resourceTheme = GsonUtils.fromJson(checklistString, ResourceTheme::class.java)
                    ?.checkThenAttachBaseDir(basePath)
                resourceTheme?.let { CommonCache.getInstance().saveHomepageTheme(it) }
            }
            else {
                return errorResult("checklist.json cannot find. path:$jsonFilePath")
            }

            // return success result
            return SuccessResult(
                WorkData.Builder().apply {
                    put("KEY_UNZIP_FILE_PATH", unzipFilePath)
                }.build()
            )
        } catch (e: Exception) {
            // Catches any Exception from deleting, renaming, reading or parsing; the explicit
            // error returns above do not come through here.
            return errorResult("Gson serializable or check path failed. error message:" + e.message)
        }
    }

    private fun errorResult(errorMessage: String): FailureResult {
        return FailureResult(
            WorkData.Builder().apply {
                put("KEY_ERROR_MESSAGE", errorMessage)
            }.build()
        )
    }

    class Builder: Worker.Builder() {
        /**
         * Creates the worker from this builder, which is how the worker framework gets an
         * instance.
         */
        override fun build(): Worker {
            return ThemeUnzipWorker(this)
        }
    }

    companion object {
    }
}
