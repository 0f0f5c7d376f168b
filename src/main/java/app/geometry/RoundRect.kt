/*
 * An immutable rounded rectangle made of four edge coordinates and one CornerRadius per corner,
 * with width and height computed from the edges on each read. equals, hashCode and toString all
 * use the same eight fields, so two instances that are equal also hash the same.
 */
package app.geometry

public class RoundRect(
    public val left: Float,
    public val top: Float,
    public val right: Float,
    public val bottom: Float,
    public val topLeft: CornerRadius,
    public val topRight: CornerRadius,
    public val bottomRight: CornerRadius,
    public val bottomLeft: CornerRadius
) {

    /**
     * The edges are not normalised, so this goes negative when right is less than left: left 10
     * and right 4 give -6.
     */
    public val width: Float get() = right - left

    public val height: Float get() = bottom - top

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false

        // Float.compareTo is used rather than ==, so NaN equals NaN and 0f differs from -0f;
        // Float.hashCode makes the same distinctions, which keeps hashCode consistent with this.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (topLeft != other.topLeft) return false
        if (topRight != other.topRight) return false
        if (bottomRight != other.bottomRight) return false
        if (bottomLeft != other.bottomLeft) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    override fun toString(): String {
        val rect = "${left.format(1)}, ${top.format(1)}, ${right.format(1)}, ${bottom.format(1)}"
        // One shared radius is printed only when all four corners are equal, and as a single value
        // only if its x and y also match; otherwise each corner prints in its abbreviated form.
        return if (topLeft == topRight && topRight == bottomRight &&
            bottomRight == bottomLeft
        ) {
            if (topLeft.x == topLeft.y) {
                "RoundRect(rect=$rect, radius=${topLeft.x.format(1)})"
            } else {
                "RoundRect(rect=$rect, x=${topLeft.x.format(1)}, y=${topLeft.y.format(1)})"
            }
        } else {
            "RoundRect(rect=$rect, topLeft=${topLeft.toStringAbbreviated()}, " +
                "topRight=${topRight.toStringAbbreviated()}, " +
                "bottomRight=${bottomRight.toStringAbbreviated()}, " +
                "bottomLeft=${bottomLeft.toStringAbbreviated()})"
        }
    }

    public companion object {
        /**
         * A shared constant with every edge at 0, built by passing CornerRadius.Zero to the
         * roundRect helper.
         */
        public val Zero: RoundRect = roundRect(0f, 0f, 0f, 0f, CornerRadius.Zero)
    }
}
