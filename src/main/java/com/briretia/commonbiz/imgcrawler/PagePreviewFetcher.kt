package com.briretia.commonbiz.imgcrawler

import android.webkit.URLUtil
import java.net.URI
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import timber.log.Timber

class PagePreviewFetcher {

    /**
     * Resolve image absoulte url.
     *
     * @param root - root url
     * @param absUrl -  absoulte url
     */
    private fun resolveUrl(root: String, absUrl: String): String {
        // Valid URLs are returned unchanged. Relative ones are resolved against the page URL, so
        // base path /a/b plus img/x.png gives /a/img/x.png.
        if (!URLUtil.isValidUrl(absUrl)) {
            return try {
                val base = URI(root)
                base.resolve(absUrl).toString()
            } catch (e: Exception) {
                e.printStackTrace()

                // Return empty if no success.
                ""
            }
        } else {
            return absUrl
        }
    }

    fun fetch(url: String, agent: String = "Mozilla"): OpenGraphResult {
        // A fresh result per call so no fields from a previous fetch carry over.
        val result = OpenGraphResult()

        try {
            val doc = Jsoup
                .connect(url)
                .userAgent(agent)
                .timeout(5000)
                .followRedirects(true)
                .execute()
                .parse()

            // Iterate image url. check order by: og:image property > og:image name > first img tag
            // (og:image property)
            val props = doc.select("meta[property=og:image]")
            if (props.size > 0) {
                val content = props.attr("content")
                // An empty content value is skipped, so the next fallback is tried.
                if (content.length > 0) {
                    result.imageUrl = resolveUrl(url, content)
                }
            }

            // This runs only when no image was found yet, which keeps the priority order. A failed
            // resolve also gives an empty string and falls through here.
            if (result.imageUrl.isNullOrEmpty()) {
                // (og:image name)
                val image_src = doc.select("meta[name=og:image]")
                if (image_src.size > 0) {
                    val content = image_src.attr("content")
                    if (content.length > 0) {
                        result.imageUrl = resolveUrl(url, content)
                    }
                }
            }

            if (result.imageUrl.isNullOrEmpty()) { // first img tag
                val aImgs: Elements = doc.select("img[src]")
                if (aImgs.firstOrNull()?.tagName() == "img") {
                    // The abs: prefix asks jsoup for the src already resolved against the document
                    // base.
                    val src = aImgs.attr("abs:src")
                    result.imageUrl = resolveUrl(url, src)
                }
            }

            var title = doc.select("meta[property=og:title]").attr("content")
            if (title.isNullOrEmpty()) {
                title = doc.title()
            }

            result.title = title

        } catch (e: Exception) { // All exception report here
            Timber.e(e.toString())
            e.printStackTrace()
        }

        return result
    }
}
