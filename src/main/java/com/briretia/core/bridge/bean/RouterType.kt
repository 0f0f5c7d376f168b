package com.briretia.core.bridge.bean

/**
 * Native ,跳转原生页面
 * Flutter ,跳转Flutter页面
 * WebView, 加载H5页面
 * DeepLink
 */
enum class RouterType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    Native,
    Flutter,
    WebView,
    DeepLink
}
