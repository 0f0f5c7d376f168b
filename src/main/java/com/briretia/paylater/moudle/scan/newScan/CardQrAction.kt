package com.briretia.paylater.moudle.scan.newScan

import com.briretia.commonbiz.mvi.base.MviIntent

/**
 * What the card QR screen sends [CardQrViewModel]: Start looks up the card QR broadcast first;
 * ScanResult posts a code read from the camera or from a photo.
 */
sealed class CardQrAction : MviIntent {
    object Start : CardQrAction()
    data class ScanResult(val result: String, val isFromAlbum: Boolean) : CardQrAction()
}
