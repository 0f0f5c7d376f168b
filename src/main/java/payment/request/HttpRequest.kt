/*
 * Snapshots an HttpRequestBuilder: params are copied with toMap, and missing URLs become empty
 * strings.
 */
package payment.request

class HttpRequest(builder: HttpRequestBuilder) : ActionArgs {

    val methodType = builder.getMethodType()

    val params = builder.getParams().toMap()

    val url = builder.getUrl() ?: ""

    val secondaryUrl = builder.getSecondaryUrl() ?: ""

}
