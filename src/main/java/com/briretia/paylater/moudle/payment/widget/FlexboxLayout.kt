/*
 * Lays out a list of strings as tappable text boxes that flow into horizontal rows, wrapping at
 * the app screen width minus this view's own margins, with a divider box after each item.
 * layoutItems builds each row as a child LinearLayout, tracks the row's width in currentLineWidth
 * and collects finished rows in lineLayouts. It then adds those rows as children, with a Space
 * view between each pair. When asked to limit lines, it builds at most foldedLines rows, and the
 * last row ends with an optional ellipsis box and an expand box. Styling is read once from styled
 * attributes, taps are reported to a ProgressListener, and layoutParams must be set before items
 * are laid out.
 */
package com.briretia.paylater.moudle.payment.widget

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.get
import app.callback2.ProgressListener
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setFontStyle
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * attrs has no default value, so only the two-argument and three-argument constructors are
 * generated.
 */
class FlexboxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These defaults are used when an attribute is absent. The size-like ones are passed to
     * getDimensionPixelSize, so they count as raw pixels, while defaultTextSize is later applied
     * in dip.
     */
    private val defaultTextFont = 0
    private val defaultTextColor = ViewUtils.getColor(R.color.text_dark_gray)
    private val defaultTextSize = 12
    private val defaultMaxLines = 1
    private val defaultLineHeight = 14
    private val defaultLineSpacing = 8
    private val defaultDividerBoxDrawableHeight = 14
    private val defaultShowEllipsisBox = true
    private val defaultContentBoxBackgroundColor: Int = Color.WHITE
    private val defaultBoxHorizontalPadding = 0
    private val defaultBoxVerticalPadding = 0
    private val defaultDividerBoxWidth = 0
    private val defaultDividerBoxDrawableWidth = 0
    private val defaultExpandBoxDrawableWidth = 0
    private val defaultExpandBoxDrawableHeight = 0
    private val defaultContentBoxBackgroundRadius = 0

    /**
     * Finished rows in display order. The row being filled is lineLayout, which is appended here
     * only when it is closed, so the last entry is often the same object as lineLayout.
     */
    private val lineLayouts = ArrayList<LinearLayout>()
    /**
     * The strings currently shown. setItems replaces them, and a content tap reports them to the
     * listener without the tapped string.
     */
    private val contentItems = ArrayList<String>()

    /**
     * Set during layoutItems whenever an item forces a wrap or a fold, and cleared by resetState.
     */
    private var hasOverflow: Boolean = false

    val isOverflowed: Boolean
        get() = hasOverflow

    /**
     * Computed once, on first read, and not recomputed when margins or screen size change. The
     * cast fails if layoutParams is null or is not MarginLayoutParams. Example: a width of 1080
     * with 16 px margins on each side gives 1048.
     */
    private val containerWith by lazy {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        ScreenUtils.getAppScreenWidth() - lp.marginStart - lp.marginEnd
    }

    private var textFont: Int = defaultTextFont
    private var contentTextColor = defaultTextColor
    private var contentTextSize = defaultTextSize
    private var contentBoxHorizontalPadding = defaultBoxHorizontalPadding
    private var contentBoxVerticalPadding = defaultBoxVerticalPadding
    private var contentBoxBackgroundColor: Int = defaultContentBoxBackgroundColor
    private var contentBoxBackgroundRadius: Int = defaultContentBoxBackgroundRadius
    private var foldedLines = defaultMaxLines
    private var dividerBoxWidth = defaultDividerBoxWidth
    private var dividerBoxDrawableWidth = defaultDividerBoxDrawableWidth
    private var dividerBoxDrawableHeight = defaultDividerBoxDrawableHeight
    private var dividerBoxDrawable: Drawable? = null
    private var expandBoxDrawable: Drawable? = null
    private var expandBoxDrawableWidth = defaultExpandBoxDrawableWidth
    private var expandBoxDrawableHeight = defaultExpandBoxDrawableHeight
    private var showEllipsisBox = defaultShowEllipsisBox
    private var lineHeight = defaultLineHeight
    private var lineSpacing = defaultLineSpacing

    init {
        // Each value falls back to its default when the attribute is not set, and the typed array
        // is recycled only after all values are copied.
        val b = context.obtainStyledAttributes(attrs, R.styleable.CustomizedFlexboxLayout)
        textFont = b.getInt(R.styleable.CustomizedFlexboxLayout_textFont, defaultTextFont)
        contentTextColor = b.getColor(R.styleable.CustomizedFlexboxLayout_contentTextColor, defaultTextColor)
        // Read as a plain integer and applied as dip in createTextBox.
        contentTextSize = b.getInt(R.styleable.CustomizedFlexboxLayout_contentTextSize, defaultTextSize)
        contentBoxHorizontalPadding = b.getDimensionPixelSize(
            R.styleable.CustomizedFlexboxLayout_contentBoxHorizontalPadding,
            defaultBoxHorizontalPadding
        )
        contentBoxVerticalPadding = b.getDimensionPixelSize(
            R.styleable.CustomizedFlexboxLayout_contentBoxVerticalPadding,
            defaultBoxVerticalPadding
        )
        // The number of rows kept when layoutItems is called with shouldLimitLines true.
        foldedLines = b.getInteger(R.styleable.CustomizedFlexboxLayout_foldedLines, defaultMaxLines)
        lineHeight = b.getDimensionPixelSize(R.styleable.CustomizedFlexboxLayout_lineHeight, defaultLineHeight)
        lineSpacing = b.getDimensionPixelSize(R.styleable.CustomizedFlexboxLayout_lineSpacing, defaultLineSpacing)
        contentBoxBackgroundColor = b.getColor(
            R.styleable.CustomizedFlexboxLayout_contentBoxBackgroundColor,
            defaultContentBoxBackgroundColor
        )
        contentBoxBackgroundRadius = b.getDimensionPixelSize(
            R.styleable.CustomizedFlexboxLayout_contentBoxBackgroundRadius,
            defaultContentBoxBackgroundRadius
        )
        dividerBoxWidth = b.getDimensionPixelSize(R.styleable.CustomizedFlexboxLayout_dividerBoxWidth, defaultDividerBoxWidth)
        dividerBoxDrawableWidth = b.getDimensionPixelSize(R.styleable.CustomizedFlexboxLayout_dividerBoxDrawableWidth, defaultDividerBoxDrawableWidth)
        dividerBoxDrawableHeight = b.getDimensionPixelSize(
            R.styleable.CustomizedFlexboxLayout_dividerBoxDrawableHeight,
            defaultDividerBoxDrawableHeight
        )
        dividerBoxDrawable = b.getDrawable(R.styleable.CustomizedFlexboxLayout_dividerBoxDrawable)
        expandBoxDrawable = b.getDrawable(R.styleable.CustomizedFlexboxLayout_expandBoxDrawable)
        expandBoxDrawableWidth = b.getDimensionPixelSize(
            R.styleable.CustomizedFlexboxLayout_expandBoxDrawableWidth,
            defaultExpandBoxDrawableWidth
        )
        expandBoxDrawableHeight = b.getDimensionPixelSize(
            R.styleable.CustomizedFlexboxLayout_expandBoxDrawableHeight,
            defaultExpandBoxDrawableHeight
        )
        showEllipsisBox = b.getBoolean(R.styleable.CustomizedFlexboxLayout_showEllipsisBox, defaultShowEllipsisBox)
        b.recycle()
    }

    /**
     * The row being filled. layoutItems assigns it before the first item, and createNewLine
     * replaces it after each closed row.
     */
    private lateinit var lineLayout: LinearLayout

    /**
     * The sum of the widths added to lineLayout. Zero marks the row as empty.
     */
    private var currentLineWidth = 0

    /**
     * The index of the last item shown. After a fold it is index - 1 of the item that caused the
     * fold, but never below 0.
     */
    var lastFoldedBoxIndex: Int = 0
        private set

    private var clickListener: ProgressListener? = null

    /**
     * Content-box taps call onItemsSelected, and expand-box taps call onFinish on this listener.
     */
    fun setOnFlexboxClickListener(onFlexboxClickListener: ProgressListener) {
        clickListener = onFlexboxClickListener
    }

    /**
     * Builds a "..." box with the same styling and tap handler as content boxes, and returns it
     * with its measured width.
     */
    private fun getEllipsisViewPair(): Pair<View, Int> {
        val ellipsisView = createTextBox("...")
        ellipsisView.tag = "box_view_ellipsis"
        return ellipsisView to measureViewWidth(ellipsisView)
    }

    /**
     * Returns the expand box with its measured width. The box is sized expandBoxDrawableWidth by
     * lineHeight and is added only as the closing child of a folded row.
     */
    private fun getExpandBoxView(): Pair<View, Int> {
        return if (expandBoxDrawable != null) {
            FrameLayout(context).apply {
                tag = "box_view_expand"
                layoutParams = LinearLayout.LayoutParams(expandBoxDrawableWidth, lineHeight)
                expandBoxDrawable?.run {
                    val boxIv = ImageView(context)
                    boxIv.setImageDrawable(expandBoxDrawable)
                    addView(
                        boxIv,
                        FrameLayout.LayoutParams(
                            expandBoxDrawableWidth,
                            expandBoxDrawableHeight,
                            Gravity.CENTER
                        )
                    )
                }
                setOnClickListener {
                    onExpandBoxClicked(it)
                }
            }
        } else {
            // Without an expand drawable, the expand slot is an empty box whose tap still asks to expand.
            FrameLayout(context).apply {
                tag = "box_view_expand"
                layoutParams = LinearLayout.LayoutParams(expandBoxDrawableWidth, lineHeight)
                setOnClickListener { onExpandBoxClicked(it) }
            }
        }.let {
            it to measureViewWidth(it)
        }
    }

    /**
     * Unlike the other pairs, the width returned here is dividerBoxWidth itself rather than a
     * measured value. Any drawable is centered at its own size inside the box.
     */
    private fun getDividerPair(): Pair<View, Int> {
        val dividerBoxView = FrameLayout(context).apply {
            tag = "box_view_divider"
            layoutParams = LinearLayout.LayoutParams(dividerBoxWidth, lineHeight)
            dividerBoxDrawable?.run {
                val boxIv = ImageView(context)
                boxIv.setImageDrawable(dividerBoxDrawable)
                addView(
                    boxIv,
                    FrameLayout.LayoutParams(
                        dividerBoxDrawableWidth,
                        dividerBoxDrawableHeight,
                        Gravity.CENTER
                    )
                )
            }
        }
        return dividerBoxView to dividerBoxWidth
    }

    /**
     * Each row is a horizontal LinearLayout as wide as its parent, with a fixed height of
     * lineHeight.
     */
    private fun getLineLayout(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight)
        }
    }

    /**
     * A gap of lineSpacing placed between rows but not after the last one.
     */
    private fun getLineVerticalSpace(): Space {
        return Space(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineSpacing)
        }
    }

    private fun createContentBoxPair(text: String): Pair<View, Int> {
        val boxView = createTextBox(text)
        boxView.tag = "box_view_content"
        return boxView to measureViewWidth(boxView)
    }

    /**
     * contentItems.minus removes only the first element equal to boxText, so with duplicate
     * strings the listener still receives the remaining copies.
     */
    private fun onContentBoxClicked(boxText: String, boxView: View) {
        clickListener?.onItemsSelected(contentItems.minus(boxText))
    }

    private fun onExpandBoxClicked(expandBoxView: View) {
        clickListener?.onFinish()
    }

    /**
     * Builds one single-line box, and text wider than the box is cut with an end ellipsis.
     */
    private fun createTextBox(text: String): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            this.text = text
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize.toFloat())
            setTextColor(contentTextColor)

            setPadding(
                contentBoxHorizontalPadding,
                contentBoxVerticalPadding,
                contentBoxHorizontalPadding,
                contentBoxVerticalPadding
            )
            // textFont codes 1, 2 and 3 map to bold, medium and black. Any other value, including
            // the default 0, uses regular.
            setFontStyle(
                when (textFont) {
                    1 -> "bold"
                    2 -> "medium"
                    3 -> "black"
                    else -> "regular"
                }
            )
            // A rounded background is drawn only when the color is not white and the radius is
            // non-zero. Otherwise the box gets no background drawable.
            if (contentBoxBackgroundColor != Color.WHITE && contentBoxBackgroundRadius != 0) {
                background = DrawableBuilder()
                    .rectangle()
                    .cornerRadius(contentBoxBackgroundRadius)
                    .solidColor(contentBoxBackgroundColor)
                    .build()
            }
            // Inside apply, the bare name text resolves to the String parameter rather than the
            // TextView property, so the handler receives the original string.
            setOnClickListener {
                onContentBoxClicked(text, it)
            }
        }
    }

    /**
     * Measures the view while it is still detached, so its width is known before it is placed in
     * any row.
     */
    private fun measureViewWidth(view: View): Int {
        return SizeUtils.getMeasuredWidth(view)
    }

    /**
     * Every placement goes through here, which keeps currentLineWidth equal to the sum of the
     * widths added to lineLayout.
     */
    private fun addPairToLine(pair: Pair<View, Int>) {
        lineLayout.addView(pair.first)
        currentLineWidth += pair.second
    }

    private fun isLineEmpty(): Boolean = currentLineWidth == 0

    /**
     * Places one box, closes the row and opens an empty one. This is used for an item too wide to
     * share a row, so that row gets no divider.
     */
    private fun startNewLineWith(pair: Pair<View, Int>) {
        addPairToLine(pair)
        lineLayouts.add(lineLayout)
        createNewLine()
    }

    /**
     * Rows are built as item, divider, item, divider, so a closed row would end with a divider,
     * which is dropped here. currentLineWidth is not reduced.
     */
    private fun removeTrailingDivider() {
        if (lineLayout.childCount == 0) return
        val lastChild = lineLayout[lineLayout.childCount - 1]
        if (lastChild.tag == "box_view_divider") {
            lineLayout.removeViewAt(lineLayout.childCount - 1)
        }
    }

    /**
     * lineLayout and lastFoldedBoxIndex are left as they are. layoutItems assigns lineLayout right
     * after this, and the loop sets the index again.
     */
    private fun resetState() {
        hasOverflow = false
        lineLayouts.clear()
        currentLineWidth = 0
    }

    private fun createNewLine() {
        lineLayout = getLineLayout()
        currentLineWidth = 0
    }

    /**
     * Closes the current row without its trailing divider and starts an empty one.
     */
    private fun finishLineAndStart() {
        removeTrailingDivider()
        lineLayouts.add(lineLayout)
        createNewLine()
    }

    /**
     * Unlike layoutItems with an empty list, this also removes the rows already shown.
     */
    fun clearItems() {
        contentItems.clear()
        removeAllViews()
        resetState()
        requestLayout()
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen until the next call.
     */
    fun setItems(items: List<String>, shouldLimitLines: Boolean) {
        contentItems.clear()
        contentItems.addAll(items)
        layoutItems(shouldLimitLines)
    }

    /**
     * With no items, nothing is rebuilt and the rows from the previous layout stay on screen.
     * Otherwise every call rebuilds all rows from contentItems.
     */
    fun layoutItems(shouldLimitLines: Boolean) {
        // 如果没有内容项，不做任何处理
        if (contentItems.isNotEmpty()) {
            // 清除视图并重置状态
            removeAllViews()
            resetState()
            lineLayout = getLineLayout()

            // 遍历所有内容项，根据是否需要限制行数进行不同的布局逻辑处理
            for ((index, item) in contentItems.withIndex()) { // 遍历每个内容项

                // 创建当前内容项视图对并分割项视图对
                val currentItemViewPair = createContentBoxPair(item)
                // A new divider is made for each item because a view can have only one parent.
                val dividerViewPair = getDividerPair()

                // 从视图对中获取元素宽度
                val itemWidth = currentItemViewPair.second
                val dividerWidth = dividerViewPair.second

                // 计算当前行宽并添加分割项宽度
                val lineWidthIncludingItem = currentLineWidth + itemWidth
                // The width the row would reach if this item and its trailing divider were added.
                val lineWidthIncludingDivider = lineWidthIncludingItem + dividerViewPair.second

                // 根据是否需要限制行数进行不同的布局逻辑处理
                if (shouldLimitLines) { // 如果需要限制行数

                    // Built and measured on every pass, but added only when the last allowed row
                    // overflows.
                    val expandBoxViewPair = getExpandBoxView() // 获取扩展框视图对

                    // 如果当前行数达到最大限制减一，则考虑此扩展框宽度
                    val lineWidthWithExpandedBoxCheck = if (lineLayouts.size == foldedLines - 1) lineWidthIncludingDivider + expandBoxViewPair.second else lineWidthIncludingDivider
                    if (lineWidthWithExpandedBoxCheck > containerWith) { // 如果行宽超过容器宽度（标记有溢出）
                        hasOverflow = true
                        // 如果已到达最后一个折叠行
                        if (lineLayouts.size >= foldedLines - 1) {
                            if (showEllipsisBox) { // 如果展示省略号框

                                // 处理特殊情况：如果当前行为空、项目宽度超过容器宽度
                                if (lineLayouts.isEmpty() && isLineEmpty() && itemWidth > containerWith) {
                                    // 将当前项加入当前行并结束
                                    startNewLineWith(currentItemViewPair)
                                    lastFoldedBoxIndex = index
                                    break
                                }

                                val ellipsisViewPair = getEllipsisViewPair()
                                // The width needed to close the row with an ellipsis, a divider
                                // and the expand box. Continuing the example with an ellipsis
                                // width of 20: 220 + 20 + 10 + 30 = 280, which fits, so no item is
                                // removed.
                                var currentLineWidthCheck = currentLineWidth + ellipsisViewPair.second + dividerWidth + expandBoxViewPair.second
                                // while循环处理当前行溢出
                                while (lineLayout.childCount >= 2 && currentLineWidthCheck > containerWith) {

                                    val boxViewTag = lineLayout[lineLayout.childCount - 1]
                                    val dividerViewTag = lineLayout[lineLayout.childCount - 2]
                                    // boxViewTag holds the trailing divider, and dividerViewTag
                                    // holds the item before it.
                                    lineLayout.removeViewsInLayout(lineLayout.childCount - 2, 2)

                                    currentLineWidth -= measureViewWidth(dividerViewTag) + measureViewWidth(boxViewTag)
                                    // 更新当前行宽度
                                    currentLineWidthCheck -= measureViewWidth(dividerViewTag) + measureViewWidth(boxViewTag)
                                }
                                // 添加省略号框对和对应的分割项对至当前行
                                addPairToLine(ellipsisViewPair)
                                // This divider separates the ellipsis from the expand box added
                                // next.
                                addPairToLine(dividerViewPair)
                            }
                            // 添加扩展框对
                            addPairToLine(expandBoxViewPair)
                            // 将此行加入行列表
                            lineLayouts.add(lineLayout)
                            // 记录最后一个折叠的框索引
                            lastFoldedBoxIndex = if (index > 1) index - 1 else 0
                            // 跳出循环，不再处理剩余项
                            break
                        }

                        // When not on the last allowed row, the row wraps only if the item itself
                        // does not fit. An item that fits without its divider stays on this row.
                        if (lineWidthIncludingItem > containerWith) {
                            if (isLineEmpty()) {
                                // 将当前项加入当前行并开启新行
                                startNewLineWith(currentItemViewPair)
                                // Skips the last-item check below, because the wide item's row was
                                // already added to lineLayouts.
                                continue
                            } else {
                                // 完成当前行并开启新行
                                finishLineAndStart()
                            }
                        }
                        // 将当前项和分割项添加到当前行
                        addPairToLine(currentItemViewPair)
                        addPairToLine(dividerViewPair)
                        // 更新最后一个折叠的框索引
                        lastFoldedBoxIndex = index
                    } else {
                        // The item fits, so it and its divider are appended to the current row.
                        addPairToLine(currentItemViewPair)
                        addPairToLine(dividerViewPair)
                        lastFoldedBoxIndex = index
                    }
                } else {
                    // 如果不需要限制行数：需要考虑容器宽度并即时更新行信息
                    if (lineWidthIncludingDivider > containerWith && lineWidthIncludingItem > containerWith) {
                        hasOverflow = true
                        if (isLineEmpty()) {
                            // 将当前项加入当前行并开启新行
                            startNewLineWith(currentItemViewPair)
                            // Skips the last-item check below, because that row was already added.
                            continue
                        } else {
                            // 完成当前行并开启新行
                            finishLineAndStart()
                        }
                    }
                    // 添加当前项和分割项对到当前行
                    addPairToLine(currentItemViewPair)
                    addPairToLine(dividerViewPair)
                    // 更新最后一个折叠的框索引
                    lastFoldedBoxIndex = index
                }

                // 对于内容项的最后一个元素，需将当前行添至已处理的行列表
                if (index == contentItems.lastIndex) {
                    // The last row is added here because a row is otherwise added only when a
                    // later item forces a wrap.
                    lineLayouts.add(lineLayout)
                }
            }
            // 添加行
            removeTrailingDivider()
            // When lineLayout is the last entry of lineLayouts, the removeTrailingDivider call
            // above trims that shown row. When lineLayout is a fresh empty row, it has no effect.
            // After a fold, the row ends with the expand box, so nothing is removed.
            for (line in lineLayouts) {
                addView(line)
                // View does not override equals, so this compares identity, and only the final row
                // goes without a spacer.
                if (line != lineLayouts.last()) {
                    addView(getLineVerticalSpace()) // 添加行间距
                }
            }
            requestLayout()
        }
    }
}
