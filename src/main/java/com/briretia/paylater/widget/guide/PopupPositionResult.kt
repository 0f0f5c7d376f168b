package com.briretia.paylater.widget.guide

import com.briretia.paylater.widget.guide.BubbleDrawable.ArrowDirection

/**
 * Result of popup position computation: offset x/y and arrow direction/offset for rendering.
 */
data class PopupPositionResult(val x: Int, val y: Int, val arrowDirection: ArrowDirection, val arrowOffset: Float)
