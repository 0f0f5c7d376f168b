/*
 * Lazily builds a 24 by 24 dp right-pointing chevron that mirrors itself in right-to-left layouts.
 * It is cached in a file-private variable, so the first read builds it and later reads return that
 * same ImageVector.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import icons.IconPack

val IconPack.KeyboardArrowRight: ImageVector
    get() {
        if (keyboardArrowRightIcon != null) {
            return keyboardArrowRightIcon!!
        }
        val builder = ImageVector.Builder(name = "AutoMirrored.Filled.KeyboardArrowRight", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        val pathBuilder = PathBuilder()
        // Starts at 8.59,16.59, runs to the inner point 13.17,12, up to 8.59,7.41 and over to
        // 10,6, then takes relative steps to 16,12, then 10,18, then back to the start.
        pathBuilder.moveTo(8.59f, 16.59f)
        pathBuilder.lineTo(13.17f, 12.0f)
        pathBuilder.lineTo(8.59f, 7.41f)
        pathBuilder.lineTo(10.0f, 6.0f)
        pathBuilder.lineToRelative(6.0f, 6.0f)
        pathBuilder.lineToRelative(-6.0f, 6.0f)
        pathBuilder.lineToRelative(-1.41f, -1.41f)
        pathBuilder.close()
        // Gives the path a solid black fill at full alpha, with no stroke brush.
        keyboardArrowRightIcon = builder.addPath(
            pathBuilder.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f
        ).build()

        return keyboardArrowRightIcon!!
    }

private var keyboardArrowRightIcon: ImageVector? = null
