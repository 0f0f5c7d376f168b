// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): camera parameters.
package io.fotoapparat.parameter

data class Resolution(@JvmField val width: Int, @JvmField val height: Int) {
    val area: Int get() = width * height
}

sealed class ScaleType {
    object CenterCrop : ScaleType()
    object CenterInside : ScaleType()
}

/**
 * Fotoapparat's Flash also has On, which is absent here.
 */
sealed class Flash { object Off : Flash(); object Auto : Flash(); object AutoRedEye : Flash(); object Torch : Flash() }

sealed class FocusMode {
    object Fixed : FocusMode(); object Macro : FocusMode(); object Auto : FocusMode(); object ContinuousFocusPicture : FocusMode()
}

enum class LensPosition { Front, Back }

data class FpsRange(val min: Int, val max: Int)
