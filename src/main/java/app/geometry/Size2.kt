/*
 * Holds a width and a height in one Long and reads each back by shifting and masking its bits. The
 * Unspecified sentinel has NaN in both halves, so width and height throw for it and toString
 * checks for it first.
 */
package app.geometry

import kotlin.math.absoluteValue
import kotlin.math.min

// Width is stored in the upper 32 bits, height in the lower 32 bits.
@JvmInline
value class Size2(val packedValue: Long) {

    val width: Float
        get() = when (packedValue) {
            // The sentinel is matched on its packed bits because a NaN float never compares equal
            // to itself.
            Unspecified.packedValue -> error("Size is unspecified")
            else -> Float.fromBits((packedValue shr Float.SIZE_BITS).toInt())
        }

    val height: Float
        get() = when (packedValue) {
            Unspecified.packedValue -> error("Size is unspecified")
            else -> Float.fromBits((packedValue and 0xffffffffL).toInt())
        }

    /**
     * Signs are dropped, so (-8, 3) gives 3.
     */
    val minDimension: Float get() = min(width.absoluteValue, height.absoluteValue)

    val isEmpty: Boolean get() = width <= 0 || height <= 0

    /**
     * This reads width and height, so it throws on Unspecified.
     */
    operator fun times(f: Float) = Size2(createSize(width * f, height * f))

    override fun toString() = if (packedValue != Unspecified.packedValue) {
        "Size(${width.format(1)}, ${height.format(1)})"
    } else {
        "Size.Unspecified"
    }

    companion object {

        val Zero = Size2(createSize(0.0f, 0.0f))

        val Unspecified = Size2(createSize(Float.NaN, Float.NaN))
    }
}
