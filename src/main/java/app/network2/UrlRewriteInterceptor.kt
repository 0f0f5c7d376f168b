/*
 * Sends each request to its full URL passed through an optional rewrite function, shared by all
 * instances through the companion object; with no function set, the URL stays as it was.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response

class UrlRewriteInterceptor : Interceptor {
    companion object {
        private var urlRewriter: ((String) -> String)? = null
    }

    private fun rewriteUrl(origin: String): String {
        val result = urlRewriter?.invoke(origin)
        if (result != null) {
            return result
        }
        return origin
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        val url = request().url.toUrl().toString()
        proceed(request().newBuilder().run {
            // url(String) parses the text, so a rewrite result that is not a valid http or https
            // URL throws IllegalArgumentException.
            url(rewriteUrl(url))
            build()
        })
    }
}
