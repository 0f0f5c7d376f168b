/*
 * Parcelable container that pairs an ordered list of guide steps with a type string.
 */
package com.briretia.paylater.widget.guide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideStepsData(val steps: List<GuideStep>, val type: String) : Parcelable
