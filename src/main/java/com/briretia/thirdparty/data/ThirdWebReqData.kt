/*
 * Describes a third-party web payment request, and toFormData turns the optional data map into a
 * URL-encoded form body.
 */
package com.briretia.thirdparty.data

import java.io.Serializable
import java.net.URLEncoder

/**
 * third payment web request data  传入参数
 */
open class ThirdWebReqData(
    val redirectUrl: String,
    val redirectType: String = "Get",
    val contentType: String = "Form_Data",
    val data: Map<String, String>? = null,
    val loadUrl: String
): Serializable {

    fun toFormData(): String? {
        val formDataSb = StringBuilder()
        // Each key and value is UTF-8 form-encoded and followed by &, e.g. {a: "1 2"} gives
        // a=1+2&.
        data?.entries?.forEach {
            formDataSb.append(URLEncoder.encode(it.key, "UTF-8"))
                .append("=")
                .append(URLEncoder.encode(it.value, "UTF-8"))
                .append("&")
        }
        var formData = ""

        // Strips the trailing &; with null or empty data nothing was appended, so the initial
        // empty result is returned.
        if (formDataSb.endsWith("&")) {
            formData = formDataSb.substring(0, formDataSb.length - 1)
        }

        return formData
    }

}
