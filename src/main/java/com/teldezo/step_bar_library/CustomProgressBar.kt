/*
 * Draws a horizontal bar of totalCount rounded segments separated by itemGap. Each segment is
 * filled by its own fraction in progressColor over secondaryProgressColor. XML attributes set the
 * starting values in init. onMeasure derives each segment's width from the available width, and
 * onDraw lays the segments out left to right using that width. setProgress turns one (index,
 * fraction) pair into a step state: segments before the index are full, the index is partly
 * filled, and the rest are empty.
 */
package com.teldezo.step_bar_library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CustomProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val secondaryPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * The setter copies the color into the paint that onDraw uses; changing the field alone would
     * not change the drawing.
     */
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            progressPaint.color = field
            invalidate()
        }
    var secondaryProgressColor: Int = Color.GRAY
        set(value) {
            field = value
            secondaryPaint.color = field
            invalidate()
        }
    var itemGap: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var itemHeight: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Negative counts become 0, and any change resets all segment progress to zero.
     */
    var totalCount: Int = 0
        set(value) {
            field = if (value < 0) 0 else value
            resetProgress()
            invalidate()
        }

    var cornerRadius: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Holds one (index, fraction) pair per segment. Its size, not totalCount, decides how many
     * segments onDraw paints.
     */
    private var progressList = mutableListOf<Pair<Int, Float>>()
    /**
     * Set only in onMeasure, so a change to the count or gap affects segment width only after the
     * next measure pass.
     */
    private var itemWidth: Float = 0f
    private var totalGap: Float = 0f

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, 0, 0)
            .apply {
                // Assigning through the setters also updates the paints and, for totalCount,
                // rebuilds progressList. The finally block recycles the TypedArray even if a read
                // throws.
                try {
                    progressColor = getColor(R.styleable.CustomProgressBar_progressColor, progressColor)
                    secondaryProgressColor = getColor(R.styleable.CustomProgressBar_secondaryProgressColor, secondaryProgressColor)
                    itemGap = getDimension(R.styleable.CustomProgressBar_itemGap, itemGap)
                    itemHeight = getDimension(R.styleable.CustomProgressBar_itemHeight, itemHeight)
                    totalCount = getInteger(R.styleable.CustomProgressBar_totalCount, totalCount)
                    cornerRadius = getDimension(R.styleable.CustomProgressBar_cornerRadius, cornerRadius)
                    resetProgress()
                } finally {
                    recycle()
                }
            }
        secondaryPaint.color = secondaryProgressColor
        progressPaint.color = progressColor
    }

    private fun resetProgress() {
        progressList.clear()
        for (index in 0 until totalCount) {
            progressList.add(Pair(index, 0f))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, with paddingLeft 0, itemWidth 100 and itemGap 10, the segments span 0–100,
        // 110–210 and 220–320.
        var startDraw = paddingLeft.toFloat()
        for (index in 0 until progressList.size) {
            var progressWidth = startDraw + itemWidth
            val height = paddingTop + itemHeight

            // Fractions are clamped to 0..1, so 1.5 draws a full segment and -0.2 an empty one.
            val progressFAc = when {
                progressList[index].second > 1F -> {
                    1F
                }
                progressList[index].second < 0F -> {
                    0F
                }
                else -> {
                    progressList[index].second
                }
            }
            // The background segment is only visible while the item is not completely filled
            if (itemWidth * progressFAc < itemWidth) {
                canvas.drawRoundRect(startDraw, paddingTop.toFloat(), progressWidth, height.toFloat(), cornerRadius, cornerRadius, secondaryPaint)
            }

            // At fraction 0 this rectangle has zero width, so only the background shows.
            canvas.drawRoundRect(startDraw, paddingTop.toFloat(), startDraw + (itemWidth * progressFAc), height.toFloat(), cornerRadius, cornerRadius, progressPaint)
            progressWidth += itemGap
            startDraw = progressWidth

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val sizH = MeasureSpec.getSize(widthMeasureSpec)
        val sizV = MeasureSpec.getSize(heightMeasureSpec)
        val measureWidth = sizH - paddingLeft - paddingRight
        // Example: a width of 330 with no padding, a gap of 10 and three segments gives totalGap
        // 20 and itemWidth (330 − 20) / 3 ≈ 103.3. With totalCount 0 the list is empty, so the
        // width computed here is never drawn.
        totalGap = (itemGap * (totalCount - 1))
        itemWidth = (measureWidth - totalGap) / totalCount
        val measureHeight = itemHeight.toInt() + paddingTop + paddingBottom
        // Width always takes the given size; height shrinks to itemHeight plus padding under
        // AT_MOST and uses it directly under UNSPECIFIED.
        setMeasuredDimension(sizH, when (mode) {
            MeasureSpec.AT_MOST -> min(measureHeight, sizV)
            MeasureSpec.UNSPECIFIED -> measureHeight
            else -> sizV
        })
    }

    fun setProgress(pair: Pair<Int, Float>) {
        // Every segment is reset first, so each call replaces earlier progress instead of adding
        // to it.
        progressList = progressList.map { l ->
            Pair(l.first, 0f)
        }.toMutableList()
        // An out-of-range index leaves every segment empty.
        if (pair.first < 0 || pair.first >= totalCount) {
            invalidate()
            return
        }
        var count = 0
        // Walks up from index 0, filling each earlier segment to 1 until it reaches the target
        // index. With totalCount 4, the pair (2, 0.5) gives 1, 1, 0.5, 0.
        while (count < totalCount) {
            if (pair.first == count) {
                val clampedProgress = when {
                    pair.second > 1F -> 1F
                    pair.second < 0F -> 0F
                    else -> pair.second
                }
                progressList[pair.first] = Pair(pair.first, clampedProgress)
                break
            } else {
                progressList[count] = Pair(progressList[count].first, 1f)
                count++
            }
        }
        invalidate()
    }
}
