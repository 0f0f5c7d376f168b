/*
 * Drives a ZXing BarcodeView and its viewfinder overlay together for QR scanning. Construction
 * limits decoding to QR codes and turns on inverted-image and harder decoding. resume starts
 * continuous decoding into the callback. pause and stop halt the camera or the decoding, and stop
 * the scan animation as well.
 */
package com.briretia.paylater.moudle.scan.newScan

import android.view.KeyEvent
import com.briretia.paylater.moudle.scan.ViewfinderViewEx
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

class QrScannerController(
    barCodeView: BarcodeView,
    viewFinderView: ViewfinderViewEx,
    private var callback: BarcodeCallback
) {
    private var barCodeView: BarcodeView? = barCodeView
    private var viewFinderView: ViewfinderViewEx? = viewFinderView

    init {
        val formats = listOf(BarcodeFormat.QR_CODE)
        val decodeHints = mapOf(
            DecodeHintType.ALSO_INVERTED to true,
            DecodeHintType.TRY_HARDER to true
        )
        this.barCodeView?.decoderFactory = DefaultDecoderFactory(formats, decodeHints, null, 0)
    }

    /**
     * Returns false when no view is held, so the caller can pass the key on to default handling.
     */
    fun handleKeyDown(keyCode: Int, event: KeyEvent?) = barCodeView?.onKeyDown(keyCode, event) ?: false

    fun pause() {
        barCodeView?.pause()
        viewFinderView?.stopScanAnimation()
    }

    /**
     * The camera preview resumes whatever the visibility, and only the animation depends on it.
     * Decoding is not restarted here; that needs resume.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        barCodeView?.resume()
        if (isVisible) {
            viewFinderView?.startScanAnimation()
        }
    }

    /**
     * Each decoded barcode is delivered to callback until stop or pause.
     */
    fun resume() {
        barCodeView?.decodeContinuous(callback)
        viewFinderView?.startScanAnimation()
    }

    /**
     * Unlike pause, this ends only the decoding, and the camera preview is not paused.
     */
    fun stop() {
        barCodeView?.stopDecoding()
        viewFinderView?.stopScanAnimation()
    }
}
