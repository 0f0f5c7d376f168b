package com.briretia.paylater.widget

import X5.f_2
import X5.m_2

class TriangleEdgeTreatment(
    private val size: Float,
    private val inside: Boolean,
    private val offset: Float,
) : f_2() {
    override fun b(
        length: Float,
        interpolation: Float,
        edgeDepth: Float,
        shapePath: m_2,
    ) {
        // With inside, the triangle starts offset from the start of the edge. Otherwise it ends
        // offset from the end. For example, length 100, offset 10, size 5 and edgeDepth 1 give 80,
        // an apex at 85, and 90.
        val middle: Float = if (inside) {
            offset
        } else {
            length - offset - size * 2 * edgeDepth
        }
        shapePath.m(middle, 0f)
        shapePath.m(middle + size * edgeDepth, -size * edgeDepth)
        shapePath.m(
            if (inside) {
                middle + size * 2 * edgeDepth
            } else {
                length - offset
            },
            0f,
        )
        shapePath.m(length, 0f)
    }
}
