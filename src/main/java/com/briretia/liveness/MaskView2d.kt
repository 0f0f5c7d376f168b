/*
 * Describes the 2D mask overlay: visibility, a numeric mode and an animation flag.
 */
package com.briretia.liveness

data class MaskView2d(
    val isShow: Boolean=false,
    val mode:Int = 0,
    val startAnimation:Boolean = false
)
