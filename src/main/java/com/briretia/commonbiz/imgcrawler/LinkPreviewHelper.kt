/*
 * Fetches a page preview on the IO dispatcher, logs the elapsed time, and returns the result.
 */
package com.briretia.commonbiz.imgcrawler

import kotlin.time.measureTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LinkPreviewHelper {
    private val scraper = PagePreviewFetcher()

    suspend fun makePreview(url: String) = withContext(Dispatchers.IO) {
        // Left unassigned here; measureTime runs its block exactly once, which assigns it.
        val preview: OpenGraphResult
        val duration = measureTime {
            preview = scraper.fetch(url)
        }
        Timber.d("measureTime $duration")
        preview
    }
}
