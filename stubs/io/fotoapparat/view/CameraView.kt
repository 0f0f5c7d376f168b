// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): the preview view. No camera
// frames arrive here, so it shows nothing but its background.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.fotoapparat.parameter.ScaleType

interface CameraRenderer {
    fun setScaleType(scaleType: ScaleType)
}

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CameraRenderer {
    private var scaleType: ScaleType = ScaleType.CenterCrop

    override fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }
}
