package com.briretia.paylater.utils

import android.net.Uri
import android.util.Base64
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.GsonUtils

/**
 * Build deep link with query parameters.
 * @param scheme url scheme
 * @param domain domain
 * @param path path
 * @param linkType link type
 * @param id query id
 * @param query query parameters
 * @return deep link string
 */
fun buildDeepLink(
    scheme: String = "exampleapp://",
    domain: String = "deeplink.example",
    path: String = "/entry",
    linkType: LinkType,
    id: String? = null,
    query: Map<String, Any?> = emptyMap(),
): String {
    // The id, the type name and the query are packed into one JSON object, carried in the single
    // "q" parameter.
    val map = mapOf(
        "id" to id,
        "type" to linkType.name,
        "query" to query,
    )
    // NO_WRAP keeps the Base64 text on one line, and appendQueryParameter percent-encodes its '+',
    // '/' and '='.
    val botLink = Uri.parse(scheme + domain + path)
        .buildUpon()
        .appendQueryParameter(
            /* key = */ "q",
            /* value = */ Base64.encode(
                /* input = */ GsonUtils.toJson(map).toByteArray(),
                /* flags = */ Base64.NO_WRAP,
            ).toString(Charsets.UTF_8),
        )
        .build()
    return botLink.toString()
}

/**
 * The same builder in the form callers use: DeepLinkUtils.buildEntryUrl(linkType, id, query).
 */
object DeepLinkUtils {
    fun buildEntryUrl(linkType: LinkType, id: String? = null, query: Map<String, Any?>? = null): String =
        buildDeepLink(linkType = linkType, id = id, query = query.orEmpty())
}
