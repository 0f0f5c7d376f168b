/*
 * Immutable load parameters for a WebView: only loadURL is required, and every other field
 * defaults to null, an empty contract type or false.
 */
package com.briretia.paylater.widget.webview2

/**
 * WebView 的加载参数
 *
 * @property loadURL 可直接加载的地址
 * @property title 标题
 * @property loadMethod 加载方式
 * @property postParams post请求需要传递的参数
 */
data class WebViewArgument(
    val loadURL: String,
    val title: String? = null,
    val sourceURL: String? = null,
    val loadMethod: String? = null,
    val postParams: Map<String, String>? = null,
    val contractType: String = "",
    val isMandatoryReadContract: Boolean = false
) {
    /**
     * Prints every constructor field in declaration order under the name Argument, so the text
     * differs from the data class default, which uses the class name.
     */
    override fun toString(): String {
        return "Argument(loadURL=" + loadURL + ", title=" + title + ", sourceURL=" + sourceURL +
            ", loadMethod=" + loadMethod + ", postParams=" + postParams +
            ", contractType=" + contractType + ", isMandatoryReadContract=" + isMandatoryReadContract + ")"
    }
}
