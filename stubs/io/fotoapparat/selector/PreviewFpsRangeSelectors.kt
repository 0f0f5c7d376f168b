// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): preview frame-rate selectors.
@file:JvmName("PreviewFpsRangeSelectorsKt")
package io.fotoapparat.selector

fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy({ it.max }, { it.min })) }
