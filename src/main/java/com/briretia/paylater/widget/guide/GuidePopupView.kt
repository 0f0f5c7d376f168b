package com.briretia.paylater.widget.guide

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.widget.guide.BubbleDrawable.ArrowDirection
import com.briretia.paylater.widget.guide.GuideStep.PopupPosition

/**
 * Popup view containing an optional title, body text, a next button and a close button.
 */
class GuidePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentLayout: ConstraintLayout
    private val titleView: TextView
    private val contentView: TextView
    private val nextButton: TextView
    private val closeButton: ImageView
    private val bubbleDrawable = BubbleDrawable()

    var onCloseClickListener: (() -> Unit)? = null
    var onNextClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.guide_popup_view, this, true)
        // The inflated layout's root is attached as this view's only child, so index 0 is that
        // root. The cast fails if the root is not a ConstraintLayout.
        contentLayout = getChildAt(0) as ConstraintLayout
        titleView = findViewById(R.id.tv_guide_title)
        contentView = findViewById(R.id.tv_guide_content)
        nextButton = findViewById(R.id.btn_next)
        closeButton = findViewById(R.id.iv_guide_close)

        bubbleDrawable.setFillColor(Color.WHITE)
        bubbleDrawable.setCornerRadius(dpToPx(10f))
        bubbleDrawable.setArrowSize(dpToPx(20f), dpToPx(12f))
        bubbleDrawable.setArrowRadius(dpToPx(2f))
        bubbleDrawable.setStroke(dpToPx(.5f), ViewUtils.getColor(R.color.gray_eaeaea))
        // The bubble is drawn as the content's background, so room for the arrow has to come from
        // padding (see applyArrowPadding).
        contentLayout.background = bubbleDrawable

        bindListeners()
        // Stays hidden until showAtTarget makes it visible.
        visibility = GONE
    }

    /**
     * Ensures the given bubble arrow direction does not overlap the popup content by applying
     * padding equal to the arrow height + default spacing (16dp).
     */
    private fun applyArrowPadding(arrowDirection: ArrowDirection) {
        val defaultPadding = dpToPx(16f).toInt()
        val arrowPadding = bubbleDrawable.arrowHeight.toInt() + defaultPadding

        // TOP, BOTTOM and NONE reset all four sides. LEFT and RIGHT set both horizontal sides and
        // keep top and bottom from whatever padding was set before.
        when (arrowDirection) {
            ArrowDirection.TOP -> {
                contentLayout.setPadding(defaultPadding, arrowPadding, defaultPadding, defaultPadding)
            }
            ArrowDirection.BOTTOM -> {
                contentLayout.setPadding(defaultPadding, defaultPadding, defaultPadding, arrowPadding)
            }
            ArrowDirection.LEFT -> {
                contentLayout.setPadding(arrowPadding, contentLayout.paddingTop, defaultPadding, contentLayout.paddingBottom)
            }
            ArrowDirection.RIGHT -> {
                contentLayout.setPadding(defaultPadding, contentLayout.paddingTop, arrowPadding, contentLayout.paddingBottom)
            }
            ArrowDirection.NONE -> {
                contentLayout.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            }
        }
    }

    /**
     * Resolves the optimal popup placement (top/bottom/left/right) based on available space around
     * the target rect. The position with the most room is chosen.
     */
    private fun resolvePopupPosition(
        target: Rect,
        popupWidth: Int,
        popupHeight: Int,
        parentWidth: Int,
        parentHeight: Int
    ): PopupPosition {
        val availableBottom = parentHeight - target.bottom
        val availableLeft = target.left
        val availableRight = parentWidth - target.right

        // Example: parent 1080x1920 and target (100,300)-(300,400) give top 300, bottom 1520, left
        // 100 and right 780, so BOTTOM wins.
        val maxSpace = maxOf(target.top, availableBottom, availableLeft, availableRight)
        // On a tie the first matching branch wins, so the order of preference is bottom, top,
        // right, left.
        return when (maxSpace) {
            availableBottom -> PopupPosition.BOTTOM
            target.top -> PopupPosition.TOP
            availableRight -> PopupPosition.RIGHT
            availableLeft -> PopupPosition.LEFT
            else -> PopupPosition.BOTTOM
        }
    }

    /**
     * Computes the final popup position (x/y) and arrow offset based on the chosen popup position,
     * target rect, and parent constraints. Also clamps the position to stay within the parent bounds.
     */
    private fun computePopupLayout(
        popupPosition: PopupPosition,
        target: Rect,
        popupWidth: Int,
        popupHeight: Int,
        parentWidth: Int,
        parentHeight: Int,
        popupMarginPx: Int,
        popupMarginArrowPx: Int,
    ): PopupPositionResult {
        var x: Int
        var y: Int

        when (popupPosition) {
            PopupPosition.AUTO -> {
                x = (target.width() - popupWidth) / 2 + target.left
                y = target.bottom + popupMarginPx
            }

            PopupPosition.TOP -> {
                // The popup is measured at the full parent width, so above and below placements
                // start at x 0.
                x = 0
                y = target.top - popupHeight - popupMarginPx
            }

            PopupPosition.BOTTOM -> {
                x = 0
                y = target.bottom + popupMarginPx
            }

            PopupPosition.LEFT -> {
                x = target.left - popupWidth - popupMarginArrowPx
                y = (target.height() - popupHeight) / 2 + target.top
            }

            PopupPosition.RIGHT -> {
                x = target.right + popupMarginPx
                y = (target.height() - popupHeight) / 2 + target.top
            }

            PopupPosition.CENTER -> {
                x = (parentWidth - popupWidth) / 2
                y = (parentHeight - popupHeight) / 2
            }
        }

        // These use integer division: a target 101px wide starting at 0 has its center at 50.
        val targetCenterX = target.left + target.width() / 2
        val targetCenterY = target.top + target.height() / 2

        val arrowDirection: ArrowDirection
        val arrowOffset: Float

        // Offsets are measured from the popup's center along the edge that carries the arrow. For
        // example, a popup 1080 wide at x 0 with the target center at 200 gives 200 - 540 = -340.
        // They use x/y from before the clamp below, except that left and right placements use the
        // clamped y.
        when (popupPosition) {
            PopupPosition.AUTO -> {
                arrowDirection = ArrowDirection.TOP
                arrowOffset = (targetCenterX - (x + popupWidth / 2)).toFloat()
            }

            PopupPosition.TOP -> {
                arrowDirection = ArrowDirection.BOTTOM
                arrowOffset = (targetCenterX - (x + popupWidth / 2)).toFloat()
            }

            PopupPosition.BOTTOM -> {
                arrowDirection = ArrowDirection.TOP
                arrowOffset = (targetCenterX - (x + popupWidth / 2)).toFloat()
            }

            PopupPosition.LEFT -> {
                arrowDirection = ArrowDirection.RIGHT
                arrowOffset = (targetCenterY - (y.coerceIn(0, (parentHeight - popupHeight).coerceAtLeast(0)) + popupHeight / 2)).toFloat()
            }

            PopupPosition.RIGHT -> {
                arrowDirection = ArrowDirection.LEFT
                arrowOffset = (targetCenterY - (y.coerceIn(0, (parentHeight - popupHeight).coerceAtLeast(0)) + popupHeight / 2)).toFloat()
            }

            PopupPosition.CENTER -> {
                arrowDirection = ArrowDirection.NONE
                arrowOffset = 0f
            }
        }

        // Clamp the popup's position so it does not go outside the parent
        x = x.coerceIn(0, (parentWidth - popupWidth).coerceAtLeast(0))
        // coerceAtLeast(0) keeps the range valid when the popup is larger than the parent.
        // coerceIn would throw if max < min, so in that case the popup is pinned at 0.
        y = y.coerceIn(0, (parentHeight - popupHeight).coerceAtLeast(0))

        return PopupPositionResult(x, y, arrowDirection, arrowOffset)
    }


    /**
     * Maps a popup position to the corresponding arrow direction (used for rendering the bubble arrow).
     */
    private fun arrowDirectionFor(position: PopupPosition): ArrowDirection =
        when (position) {
            // This must match the direction mapping in computePopupLayout, because padding is
            // applied from this result before that method runs.
            PopupPosition.AUTO -> ArrowDirection.TOP
            PopupPosition.TOP -> ArrowDirection.BOTTOM
            PopupPosition.BOTTOM -> ArrowDirection.TOP
            PopupPosition.LEFT -> ArrowDirection.RIGHT
            PopupPosition.RIGHT -> ArrowDirection.LEFT
            PopupPosition.CENTER -> ArrowDirection.NONE
        }

    /**
     * Converts dp to px using the screen's density.
     */
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /**
     * Measures the popup with the given exact width and returns its measured width/height.
     */
    private fun measureContent(screenWidth: Int): Pair<Int, Int> {
        // The width is fixed to the given value and the height is unbounded, so the measured
        // height reflects text wrapped at that width.
        val widthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)
        return measuredWidth to measuredHeight
    }

    /**
     * Positions the popup relative to the target rect.
     * Chooses a position automatically if configured (AUTO) based on available space.
     */
    private fun layoutAroundTarget(rect: RectF, popupPosition: PopupPosition, arrowMargin: Int, margin: Int) {
        // Without a ViewGroup parent there is nothing to measure against, so positioning is
        // skipped.
        val parentView = parent as? ViewGroup ?: return
        // Convert the target rect from screen coordinates to the parent's coordinates
        val parentLocation = IntArray(2)
        parentView.getLocationOnScreen(parentLocation)

        // The rect is expected in screen coordinates, and the float-to-int conversion drops
        // fractions.
        val targetX = (rect.left - parentLocation[0]).toInt()
        val targetTopY = (rect.top - parentLocation[1]).toInt()
        val targetWidth = rect.width().toInt()
        val targetHeight = rect.height().toInt()
        val parentWidth = parentView.width
        val parentHeight = parentView.height

        // This first measure only feeds the AUTO choice. Its size does not yet include the arrow
        // padding applied below.
        val (contentWidth, contentHeight) = measureContent(parentWidth)

        // Resolve actual popup position (auto -> top/bottom/left/right)
        val resolvedPosition = when (popupPosition) {
            PopupPosition.AUTO -> resolvePopupPosition(
                Rect(targetX, targetTopY, targetX + targetWidth, targetTopY + targetHeight),
                contentWidth,
                contentHeight,
                parentWidth,
                parentHeight
            )

            else -> popupPosition
        }

        applyArrowPadding(arrowDirectionFor(resolvedPosition))

        // Measured again because the arrow padding has just changed the content size. Beside the
        // target the popup is only as wide as the room on that side.
        val (contentWidth2, contentHeight2) = measureContent(
            when (resolvedPosition) {
                PopupPosition.LEFT -> targetX - arrowMargin
                PopupPosition.RIGHT -> parentWidth - (targetX + targetWidth) - margin
                else -> parentWidth
            }.coerceAtLeast(0)
        )

        val popupResult = computePopupLayout(
            resolvedPosition,
            Rect(
                targetX,
                targetTopY,
                targetX + targetWidth,
                targetTopY + targetHeight
            ),
            contentWidth2,
            contentHeight2,
            parentWidth,
            parentHeight,
            margin,
            arrowMargin
        )

        applyArrow(popupResult.arrowDirection, popupResult.arrowOffset)

        // The width stays MATCH_PARENT and the side margins narrow it to the measured width at x.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.leftMargin = popupResult.x
        params.rightMargin = parentWidth - popupResult.x - contentWidth2
        params.topMargin = popupResult.y
        layoutParams = params
    }

    private fun applyArrow(direction: ArrowDirection, offset: Float) {
        bubbleDrawable.setArrowDirection(direction)
        bubbleDrawable.setArrowOffset(offset)
        // Redraws the background so the new arrow direction and offset take effect.
        contentLayout.invalidate()
    }

    /**
     * Prevents click-through on popup background and wires up callbacks.
     */
    private fun bindListeners() {
        // An empty listener consumes taps on the bubble so they do not reach the views beneath it.
        contentLayout.setOnClickListener { }
        ViewUtils.setThrottledClickListener(nextButton) { onNextClickListener?.invoke() }
        ViewUtils.setThrottledClickListener(closeButton) { onCloseClickListener?.invoke() }
    }

    /**
     * Sets content for the current step and toggles button text for last vs non-last step.
     */
    fun bindStep(step: GuideStep, stepIndex: Int, stepCount: Int) {
        titleView.isVisible = step.title.isNullOrEmpty().not()
        titleView.text = step.title
        contentView.text = step.content
        // With stepIndex 2 and stepCount 3 this is the last step. Any index other than stepCount -
        // 1 is treated as not last.
        val isLastStep = stepIndex == stepCount - 1
        nextButton.text = if (isLastStep) step.finishButtonText else step.nextButtonText
        // The last step offers only the finish button, with no close button.
        closeButton.isVisible = !isLastStep
    }

    /**
     * Makes the popup visible and positions it around the given targetRect with the specified gaps.
     */
    fun showAtTarget(targetRect: RectF, position: PopupPosition, arrowMargin: Int, margin: Int) {
        visibility = VISIBLE
        // Positioning is deferred with post so it runs after the current pass. It uses the
        // parent's size at that time, and a parent not yet laid out reports zero.
        post {
            layoutAroundTarget(targetRect, position, arrowMargin, margin)
        }
    }
}
