/*
 * Builds an outlined info glyph as a Compose ImageVector: a ring with a dot and a vertical bar
 * inside it. The glyph is cached in a singleton, so the path is built on the first call and every
 * later call returns the same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.marker.SentinelHolder

object InfoIcon {

    /**
     * Null until the first call builds the icon.
     */
    private var cachedIcon: ImageVector? = null
    fun getInfoIcon(name: SentinelHolder.EmptyKey): ImageVector {
        if (cachedIcon != null) {
            return cachedIcon!!
        } else {
            // Coordinates below are in a 24 by 24 viewport drawn at 24dp, so one unit equals one
            // dp.
            val icon = ImageVector.Builder(
                name = "Outlined.Info",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // A single black path holds every shape, and NonZero filling is what keeps the
                // ring hollow.
                path(
                    name = "",
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineWidth = 1.0f,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Dot: a 2 by 2 square from (11,7) to (13,9).
                    moveTo(11.0f, 7.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(-2.0f)
                    close()
                    // Bar: a 2 by 6 rectangle from (11,11) to (13,17), below the dot.
                    moveTo(11.0f, 11.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(6.0f)
                    horizontalLineToRelative(-2.0f)
                    close()
                    // Outer circle of radius 10 around (12,12), traced top, left, bottom, right.
                    moveTo(12.0f, 2.0f)
                    curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                    close()
                    // Inner circle of radius 8, traced bottom, left, top, right, which is the
                    // opposite direction. Under NonZero its area therefore has winding zero and
                    // stays empty, leaving a 2-unit ring around the filled dot and bar.
                    moveTo(12.0f, 20.0f)
                    curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                    reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                    reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                    close()
                }
            }.build()

            cachedIcon = icon
            return icon

        }
    }

}
