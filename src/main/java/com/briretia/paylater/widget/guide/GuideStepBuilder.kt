/*
 * Collects guide step settings through chained setters that return this builder, then build turns
 * them into a GuideStep; any field left unset keeps its default.
 */
package com.briretia.paylater.widget.guide

import android.graphics.Color
import android.graphics.RectF
import com.briretia.paylater.widget.GuideOverlayDrawable
import com.briretia.paylater.widget.guide.GuideStep.PopupPosition

class GuideStepBuilder {
    private var stepId: String? = null
    private var title: String? = null
    private var content: String = ""
    private var cutoutShape: GuideOverlayDrawable.CutoutShape = GuideOverlayDrawable.CutoutShape.ROUNDED_RECTANGLE
    private var cornerRadius: Float = 16f
    private var targetRect = RectF()
    /**
     * No setter changes this, so every step built here asks for AUTO placement.
     */
    private var popupPosition: PopupPosition = PopupPosition.AUTO
    private var maskColor: Int = Color.parseColor("#99000000")
    private var nextText: String = ""
    private var closeText: String = ""

    /**
     * The one cutoutShape value fills both cutoutShape and highlightShape, and stepId becomes the
     * step's type.
     */
    fun build(): GuideStep {
        return GuideStep(
            type = stepId,
            title = title,
            content = content,
            cornerRadius = cornerRadius,
            overlayColor = maskColor,
            highlightRegion = targetRect,
            cutoutShape = cutoutShape,
            highlightShape = cutoutShape,
            nextButtonText = nextText,
            finishButtonText = closeText,
            popupPosition = popupPosition
        )
    }

    fun title(title: String?): GuideStepBuilder {
        this.title = title
        return this
    }

    fun content(content: String): GuideStepBuilder {
        this.content = content
        return this
    }

    fun cutoutShape(shape: GuideOverlayDrawable.CutoutShape): GuideStepBuilder {
        this.cutoutShape = shape
        return this
    }

    fun cornerRadius(cornerRadius: Float): GuideStepBuilder {
        this.cornerRadius = cornerRadius
        return this
    }

    /**
     * The rect is kept by reference, so changing it afterwards also changes steps already built
     * with it.
     */
    fun targetRect(rect: RectF): GuideStepBuilder {
        this.targetRect = rect
        return this
    }

    fun nextText(text: String): GuideStepBuilder {
        this.nextText = text
        return this
    }

    /**
     * Becomes finishButtonText, which GuidePopupView.bindStep shows on the next button only for
     * the last step.
     */
    fun closeText(text: String): GuideStepBuilder {
        this.closeText = text
        return this
    }

    /**
     * Null is accepted and passes straight through as the step's type.
     */
    fun stepId(stepId: String?): GuideStepBuilder {
        this.stepId = stepId
        return this
    }
}
