/*
 * Pairs an optional OcrFragmentName with an optional Bundle; either may be null.
 */
package kyc.ocr.flow

import android.os.Bundle
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrFragmentName

data class FragmentComponent(
    val ocrFragmentName: OcrFragmentName?,
    val bundle: Bundle?
)
