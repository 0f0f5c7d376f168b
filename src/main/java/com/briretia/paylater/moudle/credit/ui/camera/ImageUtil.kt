/*
 * Crops, rotates, downsizes and re-encodes camera and gallery images as JPEG files. compressBitmap
 * takes a content Uri, checks its bounds, decodes it through Glide inside a size box, and lowers
 * JPEG quality until the bytes fit. It then writes them to a timestamped file from
 * getOutputMediaFile and copies EXIF tags from a second stream of the same Uri.
 * getResizedCompressedPhotoFileFromPath chooses per file path between compressImage (sampling,
 * scaling and EXIF rotation) and the private rotateImage (EXIF rotation only), both reading
 * orientation through the shared parsers list and byteArrayPool. compressBitmap returns every
 * failure as an ImageCompressException result and reports the unexpected ones through
 * postDebugErrorMessage.
 */
package com.briretia.paylater.moudle.credit.ui.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Size

import androidx.exifinterface.media.ExifInterface

import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.FutureTarget

import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.min

import proto.ActionOuterClass

import timber.log.Timber

object ImageUtil {

    private const val MAX_IMAGE_SIZE: Int = 1024
    /**
     * Used only by getResizedCompressedPhotoFileFromPath: a width or height above 4096 pixels, or
     * a file longer than 1048576 bytes, sends the file to compressImage. MAX_IMG_SIZE also sets
     * how fast the JPEG quality drops as the file grows.
     */
    private const val MAX_IMG_WIDTH: Int = 4096
    private const val MAX_IMG_HEIGHT: Int = 4096
    private const val MAX_IMG_SIZE: Int = 1048576
    /**
     * getOutputMediaFile picks the name prefix and extension from these values and returns null
     * for any other value; compressBitmap always passes TYPE_IMAGE.
     */
    const val TYPE_IMAGE: Int = 1
    const val TYPE_VIDEO: Int = 2

    // Keep a max of 4MB in the pool
    private val byteArrayPool: LruArrayPool = LruArrayPool(1024 * 1024 * 4)

    /**
     * Built once on first use and shared with byteArrayPool by both orientation reads;
     * DefaultImageHeaderParser comes first, and ExifInterfaceImageHeaderParser is added only on
     * API 27 and above.
     */
    private val parsers: List<ImageHeaderParser> by lazy {
        val parsers: MutableList<ImageHeaderParser> = mutableListOf()
        parsers.add(DefaultImageHeaderParser())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            parsers.add(ExifInterfaceImageHeaderParser())
        }
        parsers
    }

    /**
     * Cuts a camera frame down to the area under the viewfinder border, given in the same pixel
     * space as the preview size. Only a portrait bitmap (width < height) is cropped, optionally
     * widened to reach minSize; a square or landscape frame keeps its full area. Either result is
     * then shrunk to fit maxSize when needed.
     */
    fun croppedBitmap(
        bitmap: Bitmap,
        previewWidth: Int,
        previewHeight: Int,
        borderWidthInPixelInSquareSize: Int,
        borderHeightInPixelInSquareSize: Int,
        minSize: Size?,
        maxSize: Size?,
    ): Bitmap {

        var width = bitmap.width
        var height = bitmap.height
        var left = 0
        var top = 0

        // The preview is taken to show the bitmap's full width, so widthZero is the bitmap height
        // that the preview height covers, centred vertically. For example, a 1080x1920 bitmap, a
        // 540x960 preview and a 480x300 border give borderWidth 60, borderX 60, cropWidth 960,
        // widthZero 1920, borderY 1320, and so a 960x600 crop at (60, 660).
        if (width < height) { // Vertical view finder top zoom bitmap
            val borderWidth = previewWidth - borderWidthInPixelInSquareSize
            val borderX = (borderWidth / 2) * width.toFloat() / previewWidth
            val cropWidth = width - (borderWidth * width.toFloat() / previewWidth).toInt()
            val widthZero = width.toFloat() / previewWidth * previewHeight
            val borderY = widthZero.toInt().toFloat() / previewHeight * (previewHeight - borderHeightInPixelInSquareSize)
            val cropLeft = borderX.toInt()
            val cropTop = ((height - widthZero) / 2f).toInt() + (borderY / 2f).toInt()
            val cropHeight = (widthZero.toInt() - borderY).toInt()

            Timber.d("ocrImg--originalWidth = $cropWidth, originalHeight = $cropHeight")

            left = cropLeft
            top = cropTop
            width = cropWidth
            height = cropHeight

            // Both sides grow by one factor, 1 plus the larger relative shortfall, so the aspect
            // ratio holds, and the growth is centred on the crop. Continuing the example with
            // minSize 1200x600: the scale is 1.25, giving 1200x750 with x = 120 and y = 75. Since
            // cropLeft 60 < 120, left becomes 0 and the width becomes the full 1080; top becomes
            // 585 with height 750.
            if (minSize != null) {
                val widthDiff = minSize.width - cropWidth
                val heightDiff = minSize.height - cropHeight
                Timber.d("ocrImg--minWidth = ${minSize.width}, minHeight = ${minSize.height}")
                if (widthDiff > 0 || heightDiff > 0) {
                    // Enlarge the crop area so that it reaches the minimum size
                    val scale = if (widthDiff / cropWidth.toFloat() > heightDiff / cropHeight.toFloat()) {
                        widthDiff / cropWidth.toFloat() + 1f
                    } else {
                        heightDiff / cropHeight.toFloat() + 1f
                    }
                    val newWidth = (cropWidth * scale + 0.5f).toInt()
                    val newHeight = (cropHeight * scale + 0.5f).toInt()
                    val x = (newWidth - cropWidth) / 2f
                    val y = (newHeight - cropHeight) / 2f
                    if (cropLeft >= x) {
                        left = (cropLeft - x).toInt()
                        width = newWidth
                    } else {
                        left = 0
                        width = bitmap.width
                    }
                    if (cropTop >= y) {
                        top = (cropTop - y).toInt()
                        height = newHeight
                    } else {
                        top = 0
                        height = bitmap.height
                    }
                }
            }
        }

        // Scale ratio towards the maximum size
        var radio = 0f
        if (maxSize != null) {
            // Scales only when a positive maximum is smaller than the crop on some side. The ratio
            // is the smaller of the ratios of the positive maxima to the crop. For example, a 1280x720 maximum
            // on a 1600x900 crop gives 0.8. A radio of 0 means no scaling.
            if (maxSize.width in 1 until width || maxSize.height in 1 until height) {
                val widthRadio = if (maxSize.width > 0) maxSize.width.toFloat() / width.toFloat() else Float.MAX_VALUE
                val heightRadio = if (maxSize.height > 0) maxSize.height.toFloat() / height.toFloat() else Float.MAX_VALUE
                radio = min(widthRadio, heightRadio)
            }
        }

        // The intermediate crop is made first, so the scaled size is taken from the crop's
        // dimensions, not from the source bitmap's.
        if (radio > 0) {
            val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height)
            return Bitmap.createScaledBitmap(
                croppedBitmap,
                (croppedBitmap.width * radio).toInt(),
                (croppedBitmap.height * radio).toInt(),
                true
            )
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    /**
     * Starts from the rounded ratio of raw to requested size, taking the smaller of the two axes.
     * It then raises the value one step at a time until the sampled pixel count is at most twice
     * the requested area. For example, 4000x3000 against 1600x1200 rounds both 2.5 ratios to 3,
     * and 12000000 / 9 = 1333333 is within 3840000, so the result is 3.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image.
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = Math.round(height.toFloat() / reqHeight.toFloat())
            val halfWidth = Math.round(width.toFloat() / reqWidth.toFloat())

            // Take the smaller of the rounded height and width ratios.
            inSampleSize = halfHeight.coerceAtMost(halfWidth)
        }
        // Without this loop a rounded-down ratio could still leave a sampled image far larger than
        // requested; an image already within the request keeps 1.
        val factSize = width * height
        val maxArea = reqWidth * reqHeight * 2
        while (factSize / (inSampleSize * inSampleSize) > maxArea) {
            inSampleSize++
        }
        return inSampleSize
    }

    /**
     * outputFile is a directory: getOutputMediaFile adds the file name to it. maxSize is a byte
     * limit on the encoded JPEG, and the width and height limits are in pixels.
     */
    fun compressBitmap(uri: Uri?, maxSize: Long = 2 * 1024 * 1024, minWidth: Int = 256, maxWidth: Int = 2048, minHeight: Int = 256, maxHeight: Int = 2048, outputFile: File): Result<File> {
        var exifStream: InputStream? = null
        return try {
            if (null == uri) {
                postDebugErrorMessage("uri_empty")
                return Result.failure(ImageCompressException(ImageErrorCode.UNKNOWN, ViewUtils.getString(R.string.upload_failed)))
            }
            val inputStream = Utils.getApp().contentResolver.openInputStream(uri)
            if (null == inputStream) {
                postDebugErrorMessage("stream_empty")
                return Result.failure(ImageCompressException(ImageErrorCode.UNKNOWN, ViewUtils.getString(R.string.upload_failed)))
            }

            // A bounds-only decode reads the size without allocating pixels. use closes this
            // stream, so a second stream is opened later for the EXIF copy.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            inputStream.use { BitmapFactory.decodeStream(it, null, options) }
            val bitmapWidth = options.outWidth
            val bitmapHeight = options.outHeight
            Timber.d("compressBitmap bitmapWidth = $bitmapWidth++++ bitmapHeight = $bitmapHeight +++")
            // Images smaller than the minimum on either side are rejected as TOO_SMALL before any
            // full decode, and this case is not reported as a debug event.
            if (bitmapWidth < minWidth || bitmapHeight < minHeight) {
                return Result.failure(ImageCompressException(ImageErrorCode.TOO_SMALL, ViewUtils.getString(R.string.string_ocr_image_size_small_failed)))
            }
            options.inJustDecodeBounds = false
            // Kept in exifStream so that the finally block closes it on every early return and on
            // any exception.
            val inputStreamForExif = Utils.getApp().contentResolver.openInputStream(uri)
            exifStream = inputStreamForExif
            if (null == inputStreamForExif) {
                postDebugErrorMessage("stream_empty")
                return Result.failure(ImageCompressException(ImageErrorCode.UNKNOWN, ViewUtils.getString(R.string.upload_failed)))
            }
            // An image under both limits is requested at its own size. Otherwise the max box is
            // passed and CENTER_INSIDE fits the image inside it with its aspect ratio kept, so a
            // 4000x3000 photo comes out no larger than 2048 on either side.
            val widthHeight = if (bitmapWidth < maxWidth && bitmapHeight < maxHeight) {
                Pair(bitmapWidth, bitmapHeight)
            } else {
                Pair(maxWidth, maxHeight)
            }

            val futureTarget: FutureTarget<Bitmap> = Glide
                .with(Utils.getApp())
                .asBitmap()
                .load(uri)
                .override(
                    widthHeight.first,
                    widthHeight.second
                )
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .format(DecodeFormat.PREFER_RGB_565)
                .submit()
            // get blocks until Glide finishes decoding, so compressBitmap must be called off the
            // main thread.
            val newImg = futureTarget.get()
            Timber.d("compressBitmap result bitmapWidth = ${newImg.width}++++ bitmapHeight = ${newImg.height} +++")
            val byteArrayOutputStream = ByteArrayOutputStream()
            newImg.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

            // Quality steps down by 10 from 100 and stops at the first encoding within maxSize.
            // The lowest quality tried is 30; if even that is too large, TOO_LARGE is returned
            // below.
            var quality = 100
            while (byteArrayOutputStream.size() > maxSize && quality > 30) {
                quality -= 10
                byteArrayOutputStream.reset()
                newImg.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

                Timber.d("compressBitmap quality = $quality++++ byteSize = ${byteArrayOutputStream.size()}")
            }

            // Hands Glide's bitmap back once its bytes are encoded; newImg must not be used after
            // this.
            if (!newImg.isRecycled) {
                futureTarget.request?.clear()
            }

            if (byteArrayOutputStream.size() > maxSize) {
                return Result.failure(ImageCompressException(ImageErrorCode.TOO_LARGE, ViewUtils.getString(R.string.string_ocr_image_large_failed)))
            }
            // The name carries only second resolution, so two calls into the same directory within
            // one second get the same path, and the later write replaces the earlier file.
            val newFile = getOutputMediaFile(TYPE_IMAGE, outputFile)
            if (null == newFile) {
                postDebugErrorMessage("new_file_empty")
                return Result.failure(ImageCompressException(ImageErrorCode.UNKNOWN, ViewUtils.getString(R.string.upload_failed)))
            }
            val fos = SentryFileOutputStream.Factory.create(FileOutputStream(newFile), newFile)
            fos.use { byteArrayOutputStream.writeTo(it) }
            // Runs after the JPEG bytes are written, because the new ExifInterface reads the file
            // at that path and saveAttributes rewrites it.
            copyExifAttributes(inputStreamForExif, newFile.absolutePath)
            inputStreamForExif.close()
            Result.success(newFile)
        } catch (e: Throwable) {
            postDebugErrorMessage("compressBitmap_catch", e)
            Result.failure(ImageCompressException(ImageErrorCode.UNKNOWN, ViewUtils.getString(R.string.upload_failed)))
        } finally {
            runCatching { exifStream?.close() }
        }
    }

    /**
     * Writes data over the file's content and returns true only when both the write and the close
     * succeed; a missing path or an I/O error yields false.
     */
    fun saveImage(data: ByteArray, file: File): Boolean {
        var os: FileOutputStream? = null
        return try {
            os = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            os.write(data)
            os.close()
            true
        } catch (e: FileNotFoundException) {
            Timber.d("File not found " + e.message)
            false
        } catch (e: IOException) {
            Timber.d("Error accessing file " + e.message)
            false
        } finally {
            os?.close()
        }
    }

    /**
     * Reads the EXIF orientation and, when a transform is needed, decodes the whole image, applies
     * the matching matrix and writes it to a new temp JPEG at quality 100. Otherwise it returns a
     * File for the original path, so callers may get either a new file or their own.
     */
    private fun rotateImage(filePath: String): File {
        val file: File
        val orientation = SentryFileInputStream.Factory.create(
            FileInputStream(filePath),
            filePath
        ).use {
            ImageHeaderParserUtils.getOrientation(parsers, it, byteArrayPool)
        }
        // This check is false for a normal or unknown orientation, so those files are returned
        // unchanged.
        if (TransformationUtils.isExifOrientationRequired(orientation)) {
            val matrix = Matrix()
            // Converts orientation int to Matrix
            initializeMatrixForRotation(orientation, matrix)
            Timber.d("rotate:$orientation, filePath:$filePath")
            // Decode the bitmap from filePath and apply the transformation if needed
            val bmp = BitmapFactory.decodeFile(filePath)
            val rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            // Save the rotated bitmap to a new file
            file = File.createTempFile("img", ".jpg")
            val out = SentryFileOutputStream.Factory.create(
                FileOutputStream(file),
                file
            )
            out.use { rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // Recycle the bitmap to reuse memory early
            rotatedBitmap.recycle()
            bmp.recycle()
        } else {
            file = File(filePath)
        }
        return file
    }

    /**
     * Rotates the image at the given path by degree and saves it to a new file.
     * Returns a file for the original path if it can't be decoded.
     */
    fun rotateImage(filePath: String, degree: Int): File {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // decodeFile returns null when the path can't be decoded, which selects the fallback
        // branch below.
        val bmp = BitmapFactory.decodeFile(filePath)
        val file: File
        if (bmp != null) {
            val rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            file = createTempFile("img-", ".jpg")
            val out = SentryFileOutputStream.Factory.create(
                FileOutputStream(file),
                file
            )
            out.use { rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            rotatedBitmap.recycle()
            bmp.recycle()
        } else {
            File(filePath).exists()
            file = File(filePath)
        }
        return file
    }

    /**
     * Maps EXIF orientations 2 to 8 onto the matrix. setScale and setRotate replace any earlier
     * content, and postScale mirrors after the rotation; for example, TRANSPOSE is a 90 degree
     * rotation followed by a horizontal flip. Normal, undefined and unknown values leave the
     * identity matrix.
     */
    private fun initializeMatrixForRotation(
        orientation: Int,
        matrix: Matrix
    ) {
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> return
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            else -> return
        }
    }

    /**
     * imagePath is used as a directory and is not created here. The result looks like
     * IMG_<yyyyMMdd_HHmmss>.jpg under the default locale's digits.
     */
    fun getOutputMediaFile(type: Int, imagePath: File): File? {

        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return when (type) {
            TYPE_IMAGE -> File(imagePath.path + File.separator + "IMG_" + timeStamp + ".jpg")
            TYPE_VIDEO -> File(imagePath.path + File.separator + "VID_" + timeStamp + ".mp4")
            else -> null
        }
    }

    /**
     * options must already hold the bounds from an inJustDecodeBounds decode. The target keeps the
     * aspect ratio with its longer side at 1600: 4000x3000 becomes 1600x1200, a square becomes
     * 1600x1600, and an image of 1600 or less on both sides keeps its size.
     */
    private fun compressImage(
        filePath: String,
        options: BitmapFactory.Options,
        w: Int,
        h: Int,
        quality: Int
    ): File {
        var reqHeight = h
        var reqWidth = w
        val compare = 1600F
        if (h > compare || w > compare) {
            if (h > w) {
                reqWidth = (w * (compare / h)).toInt()
                reqHeight = compare.toInt()
            } else if (h < w) {
                reqHeight = (compare / w * h).toInt()
                reqWidth = compare.toInt()
            } else {
                reqWidth = compare.toInt()
                reqHeight = reqWidth
            }
        }

        options.inSampleSize = calculateInSampleSize(
            options,
            reqWidth,
            reqHeight
        )
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        val bmp = BitmapFactory.decodeFile(filePath, options)
        // After the full decode, outWidth and outHeight describe the sampled bitmap, so these
        // ratios stretch exactly that bitmap onto the requested size.
        var scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888)
        val ratioX = reqWidth / options.outWidth.toFloat()
        val ratioY = reqHeight / options.outHeight.toFloat()
        val middleX = reqWidth / 2.0f
        val middleY = reqHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap)
        canvas.matrix = scaleMatrix
        // The bitmap is drawn centred on the canvas middle, and the matrix scales about that same
        // point, so the sampled image fills the reqWidth by reqHeight canvas.
        canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

        // Orientation comes from the source file because the new JPEG carries no EXIF, so the
        // rotation has to be baked into the pixels.
        val orientation = SentryFileInputStream.Factory.create(
            FileInputStream(filePath),
            filePath
        ).use {
            ImageHeaderParserUtils.getOrientation(parsers, it, byteArrayPool)
        }
        if (TransformationUtils.isExifOrientationRequired(orientation)) {
            val matrix = Matrix()
            // Converts orientation int to Matrix
            initializeMatrixForRotation(orientation, matrix)
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        }

        // A fresh temp file is made on each call; deleting it is up to the caller.
        val file = File.createTempFile("img", ".jpg")
        val out = SentryFileOutputStream.Factory.create(
            FileOutputStream(file),
            file
        )
        out.use { scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bmp.recycle()
        scaledBitmap.recycle()
        return file
    }

    /**
     * Encodes the bitmap as JPEG 95 into file, decodes it back as RGB_565 and cuts a centred w by
     * h region. For example, 1080x1920 cut to 720x720 starts at (180, 600). The input bitmap is
     * recycled, so callers must not use it afterwards; a region larger than the bitmap throws, and
     * any error gives null.
     */
    fun optimizeBitmap(file: File, bitmap: Bitmap, w: Int, h: Int): Bitmap? {
        return try {
            val out = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            out.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }

            val mOptions = BitmapFactory.Options()
            mOptions.inPreferredConfig = Bitmap.Config.RGB_565
            val startX = (bitmap.width - w) / 2
            val startY = (bitmap.height - h) / 2
            val decodedBmp = SentryFileInputStream.Factory.create(
                FileInputStream(file),
                file
            ).use {
                BitmapFactory.decodeStream(it, Rect(startX, startY, w, h), mOptions)
            }
            if (bitmap != decodedBmp) {
                bitmap.recycle()
            }
            val optimizedBitmap = Bitmap.createBitmap(decodedBmp!!, startX, startY, w, h)
            if (decodedBmp != optimizedBitmap) {
                decodedBmp.recycle()
            }
            optimizedBitmap
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    /**
     * x, y, width and height are given in a frame predictWidth wide, and radio scales them to
     * bitmap pixels. degree shifts y down by half of height minus width. For example, with
     * 1080x1920, 720, and (60, 60, 600, 600), radio is 1.5 and degree is 420, giving a 900x900 cut
     * at (90, 510); min keeps the size inside the right and bottom edges.
     */
    fun crop(bitmap: Bitmap, x: Int = 0, y: Int = 0, width: Int = bitmap.width, height: Int = bitmap.width, predictWidth: Int = 720): Bitmap {
        val dstWidth = bitmap.width
        val dstHeight = bitmap.height
        val radio = dstWidth / predictWidth.toFloat()
        val degree = (bitmap.height - bitmap.width) / 2
        return Bitmap.createBitmap(bitmap, (x * radio).toInt(), (y * radio).toInt() + degree, min((width * radio).toInt(), dstWidth - (x * radio).toInt()), min((height * radio).toInt(), dstHeight - ((y * radio).toInt() + degree)))
    }

    /**
     * The result of delete is not checked, and a path that doesn't exist is ignored.
     */
    fun deleteImage(filePath: String) {
        val fdelete = File(filePath)
        if (fdelete.exists()) {
            fdelete.delete()
        }
    }

    /**
     * Rotating a bitmap by degree
     */
    fun rotatingImage(angle: Int, bitmap: Bitmap): Bitmap {

        // create a matrix object
        val matrix = Matrix()
        // With filter on, a 90 or 270 degree angle swaps width and height in the result.
        matrix.postRotate(angle.toFloat())

        // create a new bitmap and
        // rotate using matrix
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Rotate a bitmap with a given degree
     */
    fun rotate(file: File, angle: Int = 90): Bitmap {
        // If the file can't be decoded, decodeFile returns null and passing it to rotatingImage
        // throws.
        val bmp = BitmapFactory.decodeFile(file.absolutePath)
        return rotatingImage(angle, bmp)
    }

    /**
     * Convert bitmap to file
     */
    fun bitmapToFile(bitmap: Bitmap?, prefix: String, suffix: String): File? {
        if (bitmap == null) {
            return null
        }
        var fileOutputStream: FileOutputStream? = null
        return try {
            // create a file to write bitmap data
            val file = File.createTempFile(prefix, suffix)
            fileOutputStream = SentryFileOutputStream.Factory.create(
                FileOutputStream(file),
                file
            )
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            fileOutputStream?.close()
        }
    }

    /**
     * Compresses the image at path when it is too large, otherwise only applies its EXIF rotation.
     */
    fun getResizedCompressedPhotoFileFromPath(path: String): File? {
        val file = File(path)
        var newImage: File? = null

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Only the bounds are read here; the same options object is later passed on to
        // compressImage, which relies on these outWidth and outHeight values.
        BitmapFactory.decodeFile(path, options)

        val newWidth = options.outWidth
        val newHeight = options.outHeight

        if (file.exists()) {
            if (file.length() > MAX_IMG_SIZE || newHeight > MAX_IMG_HEIGHT || newWidth > MAX_IMG_WIDTH) {
                // Quality falls by 3 points per MiB of file length, with integer division, and
                // never drops below 65. For example, a 3 MiB file gives 91, a 1.5 MiB file gives
                // 96, and a 12 MiB file gives 65. A path whose file doesn't exist returns null.
                val quality = (100 - (3 * file.length() / MAX_IMG_SIZE).toInt()).coerceAtLeast(65)

                // return compress image here
                newImage = compressImage(
                    filePath = file.absolutePath,
                    options = options,
                    w = newWidth,
                    h = newHeight,
                    quality = quality
                )
            } else {
                // return rotate image here
                newImage = rotateImage(filePath = path)
            }
        }

        return newImage
    }

    private fun copyExifAttributes(inputStream: InputStream, newPath: String) {
        try {
            val exifOld = ExifInterface(inputStream)

            val exifNew = ExifInterface(newPath)
            // Every public field whose name contains "TAG" is treated as a tag key. Only tags
            // present in the old file are copied. An IOException is swallowed, so the compressed
            // file is still returned.
            // Orientation and size tags describe the source pixels, not the upright output.
            val skipped = setOf("TAG_ORIENTATION", "TAG_IMAGE_WIDTH", "TAG_IMAGE_LENGTH", "TAG_PIXEL_X_DIMENSION", "TAG_PIXEL_Y_DIMENSION")
            val fields = ExifInterface::class.java.fields
            for (field in fields) {
                val name = field.name
                if (TextUtils.isEmpty(name)) {
                    continue
                }
                if (name.contains("TAG") && name !in skipped) {
                    // The fields are static, so the receiver passed here is ignored and the value
                    // is the tag name constant itself.
                    val value = field[ExifInterface::class.java]
                    if (value != null) {
                        val exifValue = exifOld.getAttribute(value.toString())
                        if (exifValue != null) {
                            exifNew.setAttribute(value.toString(), exifValue)
                        }
                    }
                }
            }

            // Rewrites the JPEG at newPath in place with the copied tags.
            exifNew.saveAttributes()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a debug analytics event that carries the step code; the message is null when no
     * throwable is passed.
     */
    private fun postDebugErrorMessage(code: String, e: Throwable? = null) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "COMPRESS_IMAGE_FAILED",
                "message" to e?.message,
                "code" to code
            )
        )
    }
}
