/*
 * Saves a captured bitmap through the fragment's OCR view model into the app's internal files
 * directory, passing the side flag and both size pairs.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import android.graphics.Bitmap

internal fun saveCapturedPhoto(
    fragment: OcrCameraWithIqaFragment,
    bitmap: Bitmap,
    isFront: Boolean,
    cvSize: Pair<Int, Int>,
    maskSize: Pair<Int, Int>,
) {
    val ocrViewModel = fragment.ocrModuleViewModel
    ocrViewModel.saveCroppedBitmap(
        bitmap,
        fragment.requireContext().filesDir,
        isFront,
        cvSize,
        maskSize,
        false
    )
}
