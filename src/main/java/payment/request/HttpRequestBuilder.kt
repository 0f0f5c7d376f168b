/*
 * Fluent builder for a request's url, secondary url, method and parameter map. build() hands the
 * builder to HttpRequest, which copies params, so later addParams calls don't change an already
 * built request.
 */
package payment.request

class HttpRequestBuilder {
    private var url: String? = null
    private var methodType: String = "Get"
    private var secondaryUrl: String? = null
    private val params: MutableMap<String, Any?> = mutableMapOf()

    fun setUrl(url: String): HttpRequestBuilder {
        this.url = url
        return this
    }

    fun addParams(data: Map<String, Any?>): HttpRequestBuilder {
        // Keys already present are overwritten by the new values.
        params.putAll(data)
        return this
    }

    fun setMethodType(methodType: String): HttpRequestBuilder {
        // Case is ignored in the check but kept in the stored value: "POST" stays "POST", while
        // "put" becomes "Get".
        if(methodType.equals("Post", true))
            this.methodType = methodType
        else
            this.methodType = "Get"
        return this
    }

    fun setSecondaryUrl(url: String): HttpRequestBuilder {
        this.secondaryUrl = url
        return this
    }

    fun build(): ActionArgs {
        return HttpRequest(this)
    }

    internal fun getUrl() = url

    internal fun getParams() =  params

    internal fun getMethodType() =  methodType

    internal fun getSecondaryUrl() = secondaryUrl
}
