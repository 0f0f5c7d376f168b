/*
 * Actions fed into the scan MVI flow: the scanner going idle or closed, or a decoded result with
 * its source and two flags.
 */
package com.briretia.paylater.moudle.scan.newScan

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class QrScanIntent : MviIntent {
    object ScanIdle : QrScanIntent()
    object ScanClosed : QrScanIntent()

    data class PostQrResult(
        val source: String,
        val result: String,
        val useCard: Boolean,
        val isFromAlbum: Boolean
    ) : QrScanIntent()
}
