/*
 * A no-op DrawableBuilder callback; invoking it changes nothing on the builder.
 */
package com.briretia.core.utils

import top.defaults.drawabletoolbox.DrawableBuilder

internal object RoundedDrawableWithColorIntLambda : (DrawableBuilder) -> Unit {
    override fun invoke(builder: DrawableBuilder) {}
}
