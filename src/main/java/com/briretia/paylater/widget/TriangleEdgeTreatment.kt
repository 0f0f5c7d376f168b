/*
 * Draws a straight edge with one triangle of base 2·size·edgeDepth and height size·edgeDepth on
 * the negative-y side, placed offset from the edge start when inside is true and offset from its
 * end otherwise.
 */
package com.briretia.paylater.widget

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class TriangleEdgeTreatment(
    private val size: Float,
    private val inside: Boolean,
    private val offset: Float,
) : EdgeTreatment() {
    override fun getEdgePath(
        length: Float,
        interpolation: Float,
        edgeDepth: Float,
        shapePath: ShapePath,
    ) {
        // E.g. length 100, size 10, edgeDepth 1, offset 20: inside gives points at 20, 30 and 40;
        // otherwise at 60, 70 and 80.
        val middle: Float = if (inside) {
            offset
        } else {
            length - offset - size * 2 * edgeDepth
        }
        shapePath.lineTo(middle, 0f)
        shapePath.lineTo(middle + size * edgeDepth, -size * edgeDepth)
        shapePath.lineTo(
            if (inside) {
                middle + size * 2 * edgeDepth
            } else {
                length - offset
            },
            0f,
        )
        shapePath.lineTo(length, 0f)
    }
}
