package com.briretia.paylater.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.briretia.commonbiz.R
import kotlin.math.max
import kotlin.math.min

/**
 * A custom ViewGroup that contains exactly two TextViews.
 * The group automatically adjusts the layout between horizontal and vertical orientation
 * based on whether the combined widths of the two TextViews exceed the available width.
 * It also handles centering each TextView and provides fine-tuned positioning for different layout orientations.
 */
class AdaptiveTextViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // First TextView in the group
    private var firstTextView: TextView? = null

    // Second TextView in the group
    private var secondTextView: TextView? = null

    // Flag indicating whether the TextViews should be stacked vertically
    private var stacked = false

    // Spacing between the two TextViews
    private var spacing: Int = 0

    /**
     * Keep this block below the property declarations. Kotlin runs initializers in source order,
     * so if this block came first, the `spacing = 0` initializer would run afterwards and
     * overwrite the value read from XML.
     */
    init {
        // Read custom attributes from XML
        readAttributes(attrs)
    }

    /**
     * Generates layout parameters from XML attributes
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Generates layout parameters from a given LayoutParams instance
     */
    override fun generateLayoutParams(params: LayoutParams?): LayoutParams {
        // The smart cast picks the MarginLayoutParams copy constructor, which keeps the source
        // margins. The else branch resolves to the plain LayoutParams overload, which copies only
        // width and height and starts every margin at zero.
        return if (params is MarginLayoutParams) {
            MarginLayoutParams(params)
        } else {
            MarginLayoutParams(params)
        }
    }

    /**
     * Converts density-independent pixels (dp) to pixels (px)
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    /**
     * Reads and parses custom attributes from XML
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            // A group created in code has no attribute set, so it gets 8 dp directly. At density 3
            // that is 24 px.
            spacing = dpToPx(8f).toInt() // Default spacing when no attributes are provided
            return
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveTextViewGroup)
        try {
            spacing = typedArray.getDimensionPixelSize(
                R.styleable.AdaptiveTextViewGroup_textViewSpacing, dpToPx(8f).toInt()
            )
        } finally {
            // Recycled in finally so the pooled array is returned even if reading throws.
            typedArray.recycle()
        }
    }

    /**
     * Checks if the given LayoutParams is valid for this ViewGroup
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        // Returning false for anything else makes addView convert the params through
        // generateLayoutParams, so the MarginLayoutParams casts in onMeasure and onLayout hold for
        // every child.
        return p is MarginLayoutParams
    }

    /**
     * Provides default layout parameters
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Public getter and setter for spacing in pixels
     */
    var textViewSpacing: Int
        get() = spacing
        set(value) {
            // Skips the layout pass when the value is unchanged.
            if (spacing != value) {
                spacing = value
                requestLayout() // Trigger re-layout if spacing changes
            }
        }

    /**
     * Public getter and setter for spacing in density-independent pixels (dp)
     */
    var textViewSpacingDp: Float
        get() = spacing / context.resources.displayMetrics.density // Convert px to dp
        set(value) {
            // The dp value is truncated to whole pixels. 5 dp at density 1.5 gives 7 px, and the
            // getter then reports about 4.67 dp.
            textViewSpacing = dpToPx(value).toInt() // Convert dp to px
        }

    /**
     * Called after the view is inflated.
     * Validates that exactly two TextViews are present.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Ensure there are exactly two child views
        if (childCount != 2) {
            throw IllegalStateException("AdaptiveTextViewGroup must contain exactly 2 TextView children")
        }

        // Verify both children are TextViews
        firstTextView = getChildAt(0) as? TextView
        // `as?` gives null for a child that is not a TextView, so the check below catches it.
        secondTextView = getChildAt(1) as? TextView
        if (firstTextView == null || secondTextView == null) {
            throw IllegalStateException("AdaptiveTextViewGroup children must be TextViews")
        }
    }

    /**
     * Measures the TextViews and determines the layout orientation.
     * If the combined widths exceed the available width, arranges them vertically.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Both fields are set only in onFinishInflate, so a group built in code has them null and
        // falls back to the default measurement here.
        val firstTextView = firstTextView ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val secondTextView = secondTextView ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measure both children with margins
        measureChildWithMargins(firstTextView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // Each child is measured with widthUsed 0, so each may take the full parent width, not the
        // width left over by its sibling. Stacking is decided only after both are measured.
        measureChildWithMargins(secondTextView, widthMeasureSpec, 0, heightMeasureSpec, 0)

        val firstParams = firstTextView.layoutParams as MarginLayoutParams
        val secondParams = secondTextView.layoutParams as MarginLayoutParams

        // Calculate sizes including margins
        val firstWidth =
            firstTextView.measuredWidth + firstParams.leftMargin + firstParams.rightMargin
        val firstHeight =
            firstTextView.measuredHeight + firstParams.topMargin + firstParams.bottomMargin
        val secondWidth =
            secondTextView.measuredWidth + secondParams.leftMargin + secondParams.rightMargin
        val secondHeight =
            secondTextView.measuredHeight + secondParams.topMargin + secondParams.bottomMargin

        // Calculate the total width needed if the TextViews were placed side by side
        val horizontalNeed = firstWidth + secondWidth + spacing

        // Determine whether to stack the TextViews vertically or horizontally
        stacked = horizontalNeed > widthSize - paddingLeft - paddingRight

        val desiredWidth: Int
        val desiredHeight: Int

        // Example: children 120 and 100 px wide with margins, spacing 16, padding 16 on each side,
        // parent width 300. The pair needs 236 px, the available width is 268 px, so they sit side
        // by side and desiredWidth is 236 + 32 = 268. The comparison uses the spec size whatever
        // the mode is.
        if (stacked) {
            // Vertical stacking: width is maximum width of the two TextViews
            desiredWidth = max(firstWidth, secondWidth) + paddingLeft + paddingRight
            // Height is the sum of heights and spacing
            desiredHeight = firstHeight + secondHeight + spacing + paddingTop + paddingBottom
        } else {
            // Horizontal placement: width is sum of widths and spacing
            desiredWidth = firstWidth + secondWidth + spacing + paddingLeft + paddingRight
            // Height is maximum height of the two TextViews
            desiredHeight = max(firstHeight, secondHeight) + paddingTop + paddingBottom
        }

        // Calculate final measured width based on width mode
        val measuredWidth = when (widthMode) {
            // An exact width is used even when stacking was chosen against it, so content may be
            // clipped or left with slack.
            MeasureSpec.EXACTLY -> widthSize // Use exact width provided by parent
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize) // Use smaller of desired and max width
            else -> desiredWidth // Use desired width
        }

        // Calculate final measured height based on height mode
        val measuredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize // Use exact height provided by parent
            MeasureSpec.AT_MOST -> min(
                desiredHeight, heightSize
            ) // Use smaller of desired and max height
            else -> desiredHeight // Use desired height
        }

        // Set the measured dimensions for this ViewGroup
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Positions the TextViews based on the determined orientation (horizontal or vertical).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val firstTextView = firstTextView ?: return
        val secondTextView = secondTextView ?: return

        // Get margin parameters for both TextViews
        val firstParams = firstTextView.layoutParams as MarginLayoutParams
        val secondParams = secondTextView.layoutParams as MarginLayoutParams

        // Calculate available width and height excluding padding
        val availableWidth = right - left - paddingLeft - paddingRight
        val availableHeight = bottom - top - paddingTop - paddingBottom

        // This reads the orientation chosen by the last onMeasure, so layout assumes measure has
        // already run with the current children.
        if (stacked) {
            // Vertical layout
            // Calculate total height needed for both views and spacing
            val totalNeeded = firstTextView.measuredHeight + firstParams.topMargin +
                    firstParams.bottomMargin + secondTextView.measuredHeight +
                    secondParams.topMargin + secondParams.bottomMargin + spacing

            // Center the group vertically
            val startY = paddingTop + (availableHeight - totalNeeded) / 2

            // Position first TextView
            val firstLeft =
                paddingLeft + (availableWidth - firstTextView.measuredWidth) / 2 + firstParams.leftMargin - firstParams.rightMargin
            // The child is centred on its own width within the padded area. Margins shift it
            // rather than reserve space: available 200, child 100 and left margin 10 give
            // paddingLeft + 50 + 10.
            val firstTop = startY + firstParams.topMargin
            val firstRight = firstLeft + firstTextView.measuredWidth
            val firstBottom = firstTop + firstTextView.measuredHeight
            firstTextView.layout(firstLeft, firstTop, firstRight, firstBottom)

            // Position second TextView below the first with spacing
            val secondTop = firstBottom + firstParams.bottomMargin + spacing + secondParams.topMargin
            // Each stacked child is centred on its own, not aligned to the wider one.
            val secondLeft =
                paddingLeft + (availableWidth - secondTextView.measuredWidth) / 2 + secondParams.leftMargin - secondParams.rightMargin
            secondTextView.layout(
                secondLeft,
                secondTop,
                secondLeft + secondTextView.measuredWidth,
                secondTop + secondTextView.measuredHeight
            )
        } else {
            // Horizontal layout
            // Calculate total width needed for both views and spacing
            val totalNeeded = firstTextView.measuredWidth + firstParams.leftMargin +
                    firstParams.rightMargin + secondTextView.measuredWidth +
                    secondParams.leftMargin + secondParams.rightMargin + spacing

            // Center the group horizontally
            val startX = paddingLeft + (availableWidth - totalNeeded) / 2

            // Position first TextView
            val firstLeft = startX + firstParams.leftMargin
            val firstTop =
                paddingTop + (availableHeight - firstTextView.measuredHeight) / 2 + firstParams.topMargin - firstParams.bottomMargin
            val firstRight = firstLeft + firstTextView.measuredWidth
            val firstBottom = firstTop + firstTextView.measuredHeight
            firstTextView.layout(firstLeft, firstTop, firstRight, firstBottom)

            // Position second TextView to the right of the first with spacing
            val secondLeft = firstRight + firstParams.rightMargin + spacing + secondParams.leftMargin
            // In the horizontal layout each child is centred vertically on its own, so children of
            // different heights share a centre line, not a top edge.
            val secondTop =
                paddingTop + (availableHeight - secondTextView.measuredHeight) / 2 + secondParams.topMargin - secondParams.bottomMargin
            secondTextView.layout(
                secondLeft,
                secondTop,
                secondLeft + secondTextView.measuredWidth,
                secondTop + secondTextView.measuredHeight
            )
        }
    }
}
