/*
 * A debug QR scanner, reached through its ARouter path. The barcode view decodes continuously and
 * writes each decoded text into tvResult. Two buttons then use that text: one opens it in
 * WebViewActivity, and the other parses it as a URI and stores its host and port in the
 * "_debug_info" MMKV store. The lifecycle methods resume and pause the camera and scan animation
 * together, and decoding stops on destroy.
 */
package com.briretia.paylater.moudle.debug

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.databinding.ScanBinding
import app.storage3.MmkvManager

@Route(path = "/path/debugscan")
class DebugQRScanActivity : DebugQRScanActivityBase() {

    /**
     * This casts on every access, so the layout must inflate to a ScanBinding, or each use throws.
     */
    private val scanBinding get() = dataBinding as ScanBinding

    private val barcodeCallback = object : BarcodeCallback {
        // Each decode overwrites the previous text, so the buttons always act on the most recent
        // code seen.
        override fun barcodeResult(result: BarcodeResult) {
            scanBinding.tvResult.text = result.text
            scanBinding.tvResult.visibility = View.VISIBLE
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_debug_qr_scan

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Combined with the fullscreen layout flag, this lets the camera preview draw behind a
        // transparent status bar.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {

    }

    override fun initViewBinding(binding: ViewDataBinding) {
        setupViews(binding as ScanBinding)
    }

    fun setupViews(binding: ScanBinding) {
        // Only QR codes are decoded; other barcode formats are ignored.
        binding.barcodeView.setDecoderFactory(DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE)))
        binding.barcodeView.decodeContinuous(barcodeCallback)

        binding.btnOpenUrl.setOnClickListener {
            val content = binding.tvResult.text
            // Empty text means nothing has been scanned yet, so the button does nothing.
            if (content.isNotEmpty()) {
                WebViewActivity.start(this, WebViewActivity.Navigator.Arguments(content.toString()))
                finish()
            }
        }

        binding.btnSaveOffline.setOnClickListener {
            val content = binding.tvResult.text.toString()
            if (content.isNotEmpty()) {
                val url = Uri.parse(content)
                val kv = MmkvManager.getInstance().openMmkv("_debug_info")
                val port = if (url.port == -1) "" else url.port.toString()
                kv.putString("offlineHost", url.host)
                kv.putString("offlinePort", port)
                ToastUtils.showToast("Saved! ${url.host}:$port")

                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        scanBinding.barcodeView.resume()
        scanBinding.viewfinderView.startScanAnimation()
    }

    override fun onPause() {
        super.onPause()
        scanBinding.barcodeView.pause()
        scanBinding.viewfinderView.stopScanAnimation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets the key event first; super is called only when the view does not
        // consume it.
        return scanBinding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Decoding is stopped before the base class tears the activity down.
        scanBinding.barcodeView.stopDecoding()
        super.onDestroy()
    }

}
