package com.briretia.paylater.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatEditText
import com.briretia.commonbiz.R

class AnimatedHintEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        private const val HINT_TEXT_STATE_KEY = "hint_text"  // Key for hint text
        private const val IS_HINT_ANIMATED_STATE_KEY = "is_hint_animated"  // Key for hint animation state
        private const val CURRENT_HINT_Y_STATE_KEY = "current_hint_y"  // Key for current hint Y position
        private const val CURRENT_TEXT_SIZE_STATE_KEY = "current_text_size"  // Key for current text size
        private const val CURRENT_HINT_COLOR_STATE_KEY = "current_hint_color"  // Key for current hint color
        private const val HINT_ALPHA_STATE_KEY = "hint_alpha"  // Key for hint alpha value
        private const val IS_ERROR_STATE_KEY = "is_error_state"  // Key for error state
        private const val EXPANDED_HINT_COLOR_STATE_KEY = "expanded_hint_color"  // Key for expanded hint color
        private const val COLLAPSED_HINT_COLOR_STATE_KEY = "collapsed_hint_color"  // Key for collapsed hint color
        private const val ERROR_HINT_COLOR_STATE_KEY = "error_hint_color"  // Key for error hint color
        private const val ASTERISK_COLOR_STATE_KEY = "asterisk_color"  // Key for asterisk color
        private const val EXPANDED_TEXT_SIZE_STATE_KEY = "expanded_text_size"  // Key for expanded text size
        private const val COLLAPSED_TEXT_SIZE_STATE_KEY = "collapsed_text_size"  // Key for collapsed text size
        private const val COLLAPSED_HINT_Y_STATE_KEY = "collapsed_hint_y"  // Key for collapsed hint Y position
        private const val EXPANDED_HINT_Y_STATE_KEY = "expanded_hint_y"  // Key for expanded hint Y position
        private const val SUPER_STATE_KEY = "super_state"  // Key for super state of the view
    }

    // Whether we're in the process of restoring state
    private var isRestoringState = false

    // Whether construction has finished and the hint fields are ready
    private var isInitialized = false

    // Animation for hint expansion/collapse
    private var hintAnimation: AnimatorSet? = null

    // Current state of hint expansion
    private var isHintExpanded = false

    // Paint objects for drawing hint text and asterisk
    private val hintPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val asteriskPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    // Position of the asterisk in hint text
    private var asteriskPosition = -1

    // Convert 16dp to pixels for hint offset
    private val hintOffset = 16f.dpToPx.toInt()

    // Colors for different hint states
    private var hintExpandedColor = Color.GRAY
    private var hintCollapsedColor = Color.GRAY
    private var hintErrorColor = Color.RED
    private var currentHintColor = hintExpandedColor

    // Text sizes for different hint states
    private var hintExpandedTextSize = 0f
    private var hintCollapsedTextSize = 0f
    private var currentTextSize = 0f

    // Duration of hint animation in milliseconds
    private val hintAnimationDuration = 300

    // List of focus change listeners
    private val onFocusChangeListeners = ArrayList<OnFocusChangeListener>()

    // Y position of the hint when collapsed above the text
    private var hintCollapsedY = 0f

    // Whether the hint is in error state
    private var hintErrorState = false

    // Public accessor for the error state
    var errorState: Boolean
        get() = hintErrorState
        set(value) {
            // Recolors immediately while expanded. A resting hint keeps the expanded color until
            // the next animateHint.
            if (hintErrorState != value) {
                hintErrorState = value
                if (isHintExpanded) {
                    updateHintColor()
                }
            }
        }

    // Color to use when hint is in error state
    var errorHintColor: Int
        get() = hintErrorColor
        set(value) {
            hintErrorColor = value
            if (hintErrorState) {
                updateHintColor()
            }
        }

    // Color for the asterisk in the hint
    var asteriskColor: Int = Color.RED
        set(value) {
            field = value
            asteriskPaint.color = value
            invalidate()
        }

    // X position of the hint
    private var hintX = 0f
    // Y position of the hint
    private var hintY = 0f

    // Current animated Y position of the hint
    private var currentHintY = 0f

    // Alpha value for hint transparency
    var hintAlpha: Float = 1f
        set(value) {
            // Keep this as a property with a setter: the ObjectAnimator in animateHint reaches it
            // by name.
            field = value
            invalidate()
        }

    // Current hint text
    private var hintText: String? = null

    // Public accessor for hint text
    var animatedHint: String?
        get() = hintText
        set(value) {
            hintText = value
            findAsteriskPosition()
            invalidate()
        }

    // Y position when the hint rests inside the field
    private var hintExpandedFocusY = 0f

    init {
        // Get custom attributes from XML
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AnimatedHintEditText)
            try {
                hintExpandedColor = typedArray.getColor(
                    R.styleable.AnimatedHintEditText_expandedHintColor, hintExpandedColor
                )
                hintCollapsedColor = typedArray.getColor(
                    R.styleable.AnimatedHintEditText_collapsedHintColor, hintCollapsedColor
                )
                hintErrorColor = typedArray.getColor(
                    R.styleable.AnimatedHintEditText_errorHintColor, hintErrorColor
                )
                asteriskColor = typedArray.getColor(
                    R.styleable.AnimatedHintEditText_asteriskColor, asteriskColor
                )
                // If the attribute is absent the collapsed hint keeps the field's text size.
                hintCollapsedTextSize = typedArray.getDimension(
                    R.styleable.AnimatedHintEditText_collapsedTextSize, textSize
                )
            } finally {
                // Always recycle TypedArray to avoid memory leaks
                typedArray.recycle()
            }
        }

        // Initialize current hint color
        currentHintColor = hintExpandedColor

        // Store original hint and clear it from EditText
        hintText = hint?.toString()
        // The hint is read before clearing it, so the platform hint never draws underneath the
        // canvas hint.
        setHint(null)
        findAsteriskPosition()

        // Initialize text sizes
        hintExpandedTextSize = this.textSize
        currentTextSize = hintExpandedTextSize

        // Text set from the layout starts with the hint already above it
        if (!text.isNullOrEmpty()) {
            isHintExpanded = true
            currentTextSize = hintCollapsedTextSize
            currentHintColor = hintCollapsedColor
        }

        // Configure hint paint
        hintPaint.apply {
            textSize = currentTextSize
            color = currentHintColor
            typeface = this@AnimatedHintEditText.typeface
        }

        // Configure asterisk paint
        asteriskPaint.apply {
            textSize = currentTextSize
            color = asteriskColor
            typeface = this@AnimatedHintEditText.typeface
        }

        // Add padding to make room for the hint
        setPadding(paddingLeft, paddingTop + hintOffset, paddingRight, paddingBottom)

        // Set focus change listener
        setOnFocusChangeListener { _, hasFocus ->
            onHintFocusChanged(hasFocus)
        }

        isInitialized = true
    }

    /**
     * Animates the hint's position, size, and color when focus changes
     */
    private fun animateHint(expand: Boolean) {
        // Cancel any existing animation
        hintAnimation?.cancel()

        // The target state is recorded at the start, not at the end, so onDraw and later focus or
        // text events see the new state during the animation. `expand` true moves the hint to
        // hintCollapsedY at the collapsed text size.
        isHintExpanded = expand

        // Position animation
        val positionAnimator = ValueAnimator.ofFloat(
            this.currentHintY, if (expand) this.hintCollapsedY else this.hintExpandedFocusY
        ).apply {
            addUpdateListener { animator ->
                currentHintY = animator.animatedValue as Float
                // No invalidate here; the hintAlpha animator triggers the redraw.
                hintY = currentHintY
            }
        }

        // Size animation
        val sizeAnimator = ValueAnimator.ofFloat(
            currentTextSize, if (expand) hintCollapsedTextSize else hintExpandedTextSize
        ).apply {
            addUpdateListener { animator ->
                currentTextSize = animator.animatedValue as Float
                hintPaint.textSize = currentTextSize
                asteriskPaint.textSize = currentTextSize
            }
        }

        // Color animation
        val targetColor = if (expand) {
            if (hintErrorState) hintErrorColor else hintCollapsedColor
        } else hintExpandedColor
        val colorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), currentHintColor, targetColor).apply {
                addUpdateListener { animator ->
                    currentHintColor = animator.animatedValue as Int
                    hintPaint.color = currentHintColor
                }
            }
        // This animator is also what redraws each frame. The position, size and color listeners do
        // not invalidate, but ObjectAnimator calls setHintAlpha on every frame and that setter
        // invalidates. The property name string must match `hintAlpha`.
        val alphaAnimator = ObjectAnimator.ofFloat(this,"hintAlpha",hintAlpha,1F)
        // Combine all animations
        hintAnimation = AnimatorSet().apply {
            playTogether(positionAnimator, sizeAnimator, colorAnimator,alphaAnimator)
            duration = hintAnimationDuration.toLong()
            interpolator = DecelerateInterpolator()
        }
        hintAnimation?.start()
    }

    /**
     * Converts dp to pixels
     */
    private val Float.dpToPx: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
        )

    /**
     * Draws the hint text with a colored asterisk if present
     */
    private fun drawHintWithAsterisk(canvas: Canvas) {
        // The caller must ensure 0 <= asteriskPosition < text.length, otherwise substring throws.
        // "Name*" splits into "Name" and "".
        hintText?.let { text ->
            // Split text into parts around the asterisk
            val beforeAsterisk = text.substring(0, asteriskPosition)
            val afterAsterisk = if (asteriskPosition + 1 < text.length) {
                text.substring(asteriskPosition + 1)
            } else ""

            var currentX = hintX

            // Draw text before asterisk if it exists
            if (beforeAsterisk.isNotEmpty()) {
                canvas.drawText(beforeAsterisk, currentX, hintY, hintPaint)
                // The x position advances by measured width because the parts are drawn with
                // separate paints.
                currentX += hintPaint.measureText(beforeAsterisk)
            }

            // Draw the asterisk
            canvas.drawText("*", currentX, hintY, asteriskPaint)
            currentX += asteriskPaint.measureText("*")

            // Draw text after asterisk if it exists
            if (afterAsterisk.isNotEmpty()) {
                canvas.drawText(afterAsterisk, currentX, hintY, hintPaint)
            }
        }
    }

    /**
     * Finds the position of the asterisk in the hint text
     */
    private fun findAsteriskPosition() {
        // Only the first '*' is drawn in asteriskPaint. For "A*B*" the position is 1 and "B*" is
        // drawn with hintPaint.
        asteriskPosition = hintText?.indexOf('*') ?: -1
    }

    /**
     * Handles hint focus changes
     * Called when the EditText gains or loses focus
     */
    private fun onHintFocusChanged(hasFocus: Boolean) {
        // If view hasn't been measured yet, wait for layout
        if (height == 0) {
            // Before layout the height is 0 and the hint positions are not computed. The handler
            // reposts itself until the view has a height.
            post { onHintFocusChanged(hasFocus) }
            return
        }

        // If restoring state, just notify listeners and return
        if (isRestoringState) {
            for (listener in onFocusChangeListeners) {
                listener.onFocusChange(this, hasFocus)
            }
            return
        }

        // Expand hint if either focused or has text
        val shouldExpand = hasFocus || text?.isNotEmpty() == true
        if (shouldExpand != isHintExpanded) {
            // Animate hint if expansion state changed
            animateHint(shouldExpand)
        } else if (shouldExpand && isHintExpanded) {
            // Update position if hint is already expanded
            if (currentHintY != hintCollapsedY) {
                // Snaps without animating when already expanded but off position, for example
                // after a restore or a size change.
                currentHintY = hintCollapsedY
                hintY = hintCollapsedY
                invalidate()
            }
        }

        // Notify all listeners of focus change
        for (listener in onFocusChangeListeners) {
            listener.onFocusChange(this, hasFocus)
        }
    }

    /**
     * Updates hint color based on current state (expanded/collapsed/error)
     */
    private fun updateHintColor() {
        // A resting hint always uses the expanded color, even in error state.
        val newColor = if (!isHintExpanded) {
            hintExpandedColor
        } else if (hintErrorState) {
            hintErrorColor
        } else {
            hintCollapsedColor
        }
        if (currentHintColor != newColor) {
            currentHintColor = newColor
            hintPaint.color = currentHintColor
            invalidate()
        }
    }

    /**
     * Calculates hint positions based on text metrics
     */
    private fun computeHintPositions() {
        // Set X position
        hintX = paddingLeft.toFloat()

        // Calculate Y positions for different states
        val hintBottom = hintPaint.fontMetrics.let { it.bottom - it.top }
        val hintTop = hintPaint.fontMetrics.top
        // This places the baseline so the font's top-to-bottom box is centred vertically. Height
        // 120 with top -28 and bottom 8 gives a span of 36, so (120 + 36) / 2 - 8 = 70. The result
        // depends on hintPaint's text size at the time of the call.
        hintExpandedFocusY = (height + hintBottom) / 2 - hintPaint.fontMetrics.bottom
        // paddingTop already includes hintOffset from init, so this baseline sits at the original
        // top padding plus the collapsed size. Example: original padding 12, offset 44, collapsed
        // size 36 gives 56 - 44 + 36 = 48.
        hintCollapsedY = paddingTop - hintOffset + hintCollapsedTextSize

        // Set initial Y position if not already set
        if (this.currentHintY == 0f) {
            this.currentHintY = if (isHintExpanded) hintCollapsedY else hintExpandedFocusY
            hintY = this.currentHintY
        }
    }

    /**
     * Adds a focus change listener
     */
    fun addOnFocusChangeListener(listener: OnFocusChangeListener) {
        // The view installs its own OnFocusChangeListener in init, and setOnFocusChangeListener
        // would replace it. Other code should register here instead.
        onFocusChangeListeners.add(listener)
    }

    /**
     * Draws the hint if text is empty or hint is expanded
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skip drawing if no hint text
        if (hintText.isNullOrEmpty()) return

        // Draw hint if text is empty or hint is expanded
        if (text.isNullOrEmpty() || isHintExpanded) {
            // Paint.setColor resets the alpha, and the color animator keeps calling it. So the
            // alpha is reapplied here at draw time, after any color change.
            hintPaint.alpha = (hintAlpha * 255).toInt()
            asteriskPaint.alpha = (hintAlpha * 255).toInt()
            val saveCount = canvas.save()
            canvas.translate(scrollX.toFloat(), 0f)
            if (asteriskPosition >= 0 && asteriskPosition < hintText!!.length) {
                drawHintWithAsterisk(canvas)
            } else {
                canvas.drawText(hintText!!, hintX, hintY, hintPaint)
            }
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Restores the hint state from saved instance state
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // State that is not a Bundle was not saved by this class, so it goes straight to the
        // superclass.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        try {
            // While this flag is set, onTextChanged and focus handling leave the restored
            // positions untouched instead of animating.
            isRestoringState = true

            // Restore all hint-related states
            hintText = state.getString(HINT_TEXT_STATE_KEY)
            isHintExpanded = state.getBoolean(IS_HINT_ANIMATED_STATE_KEY, false)
            currentHintY = state.getFloat(CURRENT_HINT_Y_STATE_KEY, 0f)
            currentTextSize = state.getFloat(CURRENT_TEXT_SIZE_STATE_KEY, textSize)
            currentHintColor = state.getInt(CURRENT_HINT_COLOR_STATE_KEY, hintExpandedColor)
            hintAlpha = state.getFloat(HINT_ALPHA_STATE_KEY, 1f)
            hintErrorState = state.getBoolean(IS_ERROR_STATE_KEY, false)
            hintExpandedColor = state.getInt(EXPANDED_HINT_COLOR_STATE_KEY, hintExpandedColor)
            hintCollapsedColor = state.getInt(COLLAPSED_HINT_COLOR_STATE_KEY, hintCollapsedColor)
            hintErrorColor = state.getInt(ERROR_HINT_COLOR_STATE_KEY, hintErrorColor)
            asteriskColor = state.getInt(ASTERISK_COLOR_STATE_KEY, asteriskColor)
            hintExpandedTextSize = state.getFloat(EXPANDED_TEXT_SIZE_STATE_KEY, textSize)
            hintCollapsedTextSize = state.getFloat(COLLAPSED_TEXT_SIZE_STATE_KEY, 0f)
            hintCollapsedY = state.getFloat(COLLAPSED_HINT_Y_STATE_KEY, 0f)
            hintExpandedFocusY = state.getFloat(EXPANDED_HINT_Y_STATE_KEY, 0f)

            // Update paint objects with restored values
            hintPaint.textSize = currentTextSize
            hintPaint.color = currentHintColor
            asteriskPaint.textSize = currentTextSize
            asteriskPaint.color = asteriskColor

            // Recalculate asterisk position and hint Y
            findAsteriskPosition()
            hintY = currentHintY

            // Restore super state
            val superState = state.getParcelable<Parcelable>(SUPER_STATE_KEY)
            // The superclass restores the text last. Its onTextChanged then sees isRestoringState
            // true and the hint fields already restored, so no animation starts.
            super.onRestoreInstanceState(superState)

            invalidate()
        } finally {
            isRestoringState = false
        }
    }

    /**
     * Saves the hint state to instance state bundle
     */
    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is nested under SUPER_STATE_KEY, and onRestoreInstanceState unpacks
        // the same key.
        val superState = super.onSaveInstanceState()
        return Bundle().apply {
            putParcelable(SUPER_STATE_KEY, superState)
            putString(HINT_TEXT_STATE_KEY, hintText)
            putBoolean(IS_HINT_ANIMATED_STATE_KEY, isHintExpanded)
            putFloat(CURRENT_HINT_Y_STATE_KEY, currentHintY)
            putFloat(CURRENT_TEXT_SIZE_STATE_KEY, currentTextSize)
            putInt(CURRENT_HINT_COLOR_STATE_KEY, currentHintColor)
            putFloat(HINT_ALPHA_STATE_KEY, hintAlpha)
            putBoolean(IS_ERROR_STATE_KEY, hintErrorState)
            putInt(EXPANDED_HINT_COLOR_STATE_KEY, hintExpandedColor)
            putInt(COLLAPSED_HINT_COLOR_STATE_KEY, hintCollapsedColor)
            putInt(ERROR_HINT_COLOR_STATE_KEY, hintErrorColor)
            putInt(ASTERISK_COLOR_STATE_KEY, asteriskColor)
            putFloat(EXPANDED_TEXT_SIZE_STATE_KEY, hintExpandedTextSize)
            putFloat(COLLAPSED_TEXT_SIZE_STATE_KEY, hintCollapsedTextSize)
            putFloat(COLLAPSED_HINT_Y_STATE_KEY, hintCollapsedY)
            putFloat(EXPANDED_HINT_Y_STATE_KEY, hintExpandedFocusY)
        }
    }

    /**
     * Called when view size changes, recalculates hint positions
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every hint position depends on the current height and padding, so they are recomputed on
        // each resize.
        computeHintPositions()
    }

    /**
     * Called when text changes, updates hint state accordingly
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (isRestoringState || !isInitialized) return

        // Expand hint if has text or has focus
        val shouldExpand = text?.isNotEmpty() == true || hasFocus()
        // Focus also counts, so clearing the text while focused keeps the hint in its expanded
        // position.
        if (shouldExpand != isHintExpanded) {
            animateHint(shouldExpand)
        }
    }
}
