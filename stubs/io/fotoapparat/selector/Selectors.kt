// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): its selectors, functions that
// pick one of the values the device offers.
@file:JvmName("SelectorsKt")
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution

typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias SensorSensitivitySelector = Iterable<Int>.() -> Int?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

fun <Input, Output> firstAvailable(vararg functions: Input.() -> Output?): Input.() -> Output? = {
    functions.asSequence().mapNotNull { it(this) }.firstOrNull()
}

internal fun <T> single(value: T): Iterable<T>.() -> T? = { firstOrNull { it == value } }

fun off(): FlashSelector = single(Flash.Off)
fun autoFlash(): FlashSelector = single(Flash.Auto)
fun autoRedEye(): FlashSelector = single(Flash.AutoRedEye)
fun torch(): FlashSelector = single(Flash.Torch)

fun fixed(): FocusModeSelector = single(FocusMode.Fixed)
fun macro(): FocusModeSelector = single(FocusMode.Macro)
fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)
fun continuousFocusPicture(): FocusModeSelector = single(FocusMode.ContinuousFocusPicture)


fun back(): LensPositionSelector = single(LensPosition.Back)

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

fun lowestSensorSensitivity(): SensorSensitivitySelector = { minOrNull() }
