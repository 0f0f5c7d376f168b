/*
 * One-off effects that the scan screen consumes: loading, scan finished, opening a web page or
 * deeplink, or reporting an error.
 */
package com.briretia.paylater.moudle.scan.newScan

import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.bridge.bean.QrScanBiz

sealed class QrScanEffect : MviSideEffect {
    object ShowLoading : QrScanEffect()

    object ScanCompleted : QrScanEffect()
    data class JumpToWebPage(val scanFrom: String) : QrScanEffect()
    data class HandleDeeplink(val redirectUrl: String?) : QrScanEffect()
    /**
     * bizType and code must be passed, though code may be null; the other fields default to null.
     */
    data class HandleQrScanError(
        val bizType: QrScanBiz,
        val code: String?,
        val message: String? = null,
        val throwable: Throwable? = null,
        val extra: Any? = null
    ) : QrScanEffect()
}
