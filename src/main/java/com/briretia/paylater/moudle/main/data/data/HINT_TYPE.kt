/*
 * Enumerates three hint styles: RED_POINT_ONLY, RED_POINT and PER_TEXT.
 */
package com.briretia.paylater.moudle.main.data.data

enum class HINT_TYPE {
    RED_POINT_ONLY,
    RED_POINT,
    PER_TEXT,
}
