package com.briretia.paylater.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.EnumMap
import java.util.HashMap

/**
 * The encoder instances are shared across all calls.
 */
object BarcodeGenerator {

    private var barcodeEncoder: BarcodeEncoder? = BarcodeEncoder()
    private var code128Writer: Code128Writer? = Code128Writer()

    /**
     * 在二维码中心添加Logo
     */
    private fun overlayLogo(logo: Bitmap, qrCode: Bitmap): Bitmap {

        // Uses the QR bitmap's config, or ARGB_8888 when that config is null.
        val result = Bitmap.createBitmap(qrCode.width, qrCode.height, qrCode.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        val canvasWidth = canvas.width
        val canvasHeight = canvas.height

        canvas.drawBitmap(qrCode, Matrix(), null)

        // Centres the logo. A 300 px canvas with a 60 px logo draws it at (120, 120). A logo
        // larger than the canvas gets negative offsets and is cropped.
        canvas.drawBitmap(logo, (canvasWidth - logo.width) / 2f, (canvasHeight - logo.height) / 2f, null)

        return result
    }

    /**
     * 生成 Code128  线性条形码
     * @param content 条形码内容
     * @param width 最终位图期望的宽度 (像素)
     * @param height 最终位图期望的高度 (像素)
     * @param margin 边距 (像素)
     * @return Code128条形码 Bitmap，如果生成失败则返回 null
     */
    fun generateCode128(content: String?, width: Int, height: Int, margin: Int = 0): Bitmap? {
        // Empty content or a non-positive size returns null before any encoding.
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        try {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.MARGIN] = margin

            // The encoded array length is the barcode's module count. The width is rounded down to
            // a multiple of it, so every module gets a whole number of pixels. With 103 modules
            // and width 500, the result is 412. The bitmap takes the matrix's width, which is
            // never below the module count plus margin, so a width below the count gives one pixel
            // a module.
            val moduleSize: Int = code128Writer?.encode(content)?.size ?: 1
            val targetWidthForEncoding = width
            val roundedWidth = targetWidthForEncoding - (targetWidthForEncoding % moduleSize)

            val bitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.CODE_128,
                roundedWidth,
                height,
                hints
            )

            val pixels = IntArray(bitMatrix.width * bitMatrix.height)
            for (y in 0 until height) {
                val offset = y * bitMatrix.width
                for (x in 0 until bitMatrix.width) {
                    // 0xFF000000 is opaque black and 0xFFFFFFFF is opaque white.
                    pixels[offset + x] = if (bitMatrix[x, y]) -0x1000000 else -0x1
                }
            }
            return Bitmap.createBitmap(bitMatrix.width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, height)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 生成简单二维码（无Logo）
     * @param content 二维码内容
     * @param size 二维码宽高 (像素)
     * @return 二维码 Bitmap，如果生成失败则返回 null
     */
    fun generateQrCode(content: String?, size: Int): Bitmap? {
        // Only null is rejected here. Empty content makes ZXing throw, and the catch returns null.
        if (content == null) return null
        val hints: MutableMap<EncodeHintType, Any> =
            EnumMap(
                EncodeHintType::class.java,
            )
        // No quiet zone is added, so callers provide the spacing around the code.
        hints[EncodeHintType.MARGIN] = 0
        val writer = MultiFormatWriter()
        var bitMatrix: BitMatrix
        try {
            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // The matrix can be larger than the requested size when the code needs more modules, so
        // its own size is used.
        val width: Int = bitMatrix.width
        val height: Int = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) -0x1000000 else -0x1
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * 生成带Logo的二维码（有Logo的二维码）
     * @param content 二维码内容
     * @param size 二维码宽高 (像素)
     * @param logoBitmap Logo的Bitmap
     * @return 带Logo的二维码 Bitmap，如果生成失败则返回 null
     */
    fun generateQrCodeWithLogo(content: String?, size: Int, logoBitmap: Bitmap, margin: Int = 0): Bitmap? {
        try {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.MARGIN] = margin
            // Level H recovers about 30% of damaged codewords, so the code stays scannable under
            // the centred logo.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            val qrCodeBitmap = barcodeEncoder?.encodeBitmap(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints,
            )
            // A null encoder result, or null content, throws here and the catch returns null.
            return overlayLogo(logoBitmap, qrCodeBitmap!!)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
