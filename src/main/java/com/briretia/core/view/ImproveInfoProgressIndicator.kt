/*
 * Renders a horizontal row of step markers, one inflated item per entry in a status list. Each
 * item has an icon, a label styled by its status, and connector lines to its neighbours. Every
 * styling setter and the data setter lead to rebuildItems, which removes all child views and
 * inflates them again from itemList, so every change is applied by a full rebuild. The constructor
 * reads XML attributes first and assigns the three icons last. That order works because itemList
 * is still empty then, so rebuildItems returns before it would read an icon.
 */
package com.briretia.core.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briretia.core.R
import com.briretia.core.utils.dpToPx

class ImproveInfoProgressIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var _statusIconAfter: Drawable

    /**
     * Setting any icon rebuilds every item, so items already shown pick up the new drawable.
     */
    var statusIconAfter: Drawable
        get() {
            return _statusIconAfter
        }
        set(value) {
            _statusIconAfter = value
            rebuildItems()
        }

    /**
     * Label color for every item that is not in the present status; a value from XML replaces this
     * default in initAttributes.
     */
    var defaultLabelColor: Int = Color.parseColor("#878d9c")
        set(value) {
            field = value
            rebuildItems()
        }
    private lateinit var _statusIconFinished: Drawable

    var statusIconFinished: Drawable
        get() {
            return _statusIconFinished
        }
        set(value) {
            _statusIconFinished = value
            rebuildItems()
        }
    private lateinit var _statusIconPresent: Drawable

    var statusIconPresent: Drawable
        get() {
            return _statusIconPresent
        }
        set(value) {
            _statusIconPresent = value
            rebuildItems()
        }

    private var presentLabelColor: Int = Color.parseColor("#141c30")

    /**
     * Label size in pixels; rebuildItems applies it with COMPLEX_UNIT_PX, so it must not be
     * treated as sp.
     */
    private var labelTextSize: Float = dpToPx(12).toFloat()

    private var progressLineColor: Int = Color.parseColor("#e6e8f5")

    /**
     * Height in pixels of each connector line; rebuildItems truncates it to Int, so 1.5 becomes 1.
     */
    private var progressLineWeight: Float = dpToPx(1).toFloat()

    /**
     * Source for rebuildItems; this initializer runs before the init block, so the list already
     * exists, empty, when the attribute setters trigger rebuilds.
     */
    private var itemList: MutableList<ItemStatusInfo> = mutableListOf()

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImproveInfoProgressIndicator,
            defStyleAttr,
            0
        )
        // Each of these assignments and setters calls rebuildItems; with itemList empty, every
        // call only removes views and returns.
        defaultLabelColor =
            typedArray.getColor(
                R.styleable.ImproveInfoProgressIndicator_defaultLabelColor,
                defaultLabelColor
            )
        setPresentLabelColor(
            typedArray.getColor(
                R.styleable.ImproveInfoProgressIndicator_presentLabelColor,
                presentLabelColor
            )
        )
        setLabelTextSize(
            typedArray.getDimension(
                R.styleable.ImproveInfoProgressIndicator_labelTextSize,
                labelTextSize
            )
        )
        setProgressLineColor(
            typedArray.getColor(
                R.styleable.ImproveInfoProgressIndicator_progressLineColor,
                progressLineColor
            )
        )
        setProgressLineWeight(
            typedArray.getDimension(
                R.styleable.ImproveInfoProgressIndicator_progressLineWeight,
                progressLineWeight
            )
        )

        // The lateinit icons are filled here, after the setters above, from the XML drawable or
        // else the built-in mipmap; the !! throws if that resource cannot be loaded.
        _statusIconAfter = run {
            val value = typedArray.getDrawable(R.styleable.ImproveInfoProgressIndicator_statusIconAfter)
            if (value != null) {
                value
            } else {
                context.getDrawable(R.mipmap.ic_timeline_after)!!
            }
        }
        _statusIconPresent = run {
            val value = typedArray.getDrawable(R.styleable.ImproveInfoProgressIndicator_statusIconPresent)
            if (value != null) {
                value
            } else {
                context.getDrawable(R.mipmap.ic_timeline_present)!!
            }
        }
        _statusIconFinished = run {
            val value = typedArray.getDrawable(R.styleable.ImproveInfoProgressIndicator_statusIconFinished)
            if (value != null) {
                value
            } else {
                context.getDrawable(R.mipmap.ic_timeline_finished)!!
            }
        }
        typedArray.recycle()
        // In the layout editor, three sample items, one per status, let the look be previewed
        // without data.
        if (isInEditMode) {
            itemList = mutableListOf(
                ItemStatusInfo(0),
                ItemStatusInfo(1),
                ItemStatusInfo(2)
            )
            rebuildItems()
        }
    }

    /**
     * Rebuilds all children from itemList; an empty list leaves the view with no children.
     */
    private fun rebuildItems() {
        orientation = HORIZONTAL
        removeAllViews()
        if (itemList.isEmpty()) {
            return
        }
        itemList.forEachIndexed { index, itemStatusInfo ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.layout_improve_info_progress_indicator_item, this, false)
            // Inflated with attachToRoot false and then added, so the item gets LinearLayout
            // params before its lines are resized.
            addView(itemView)
            val viewLineLeft = itemView.findViewById<View>(R.id.view_line_left)
            val viewLineRight = itemView.findViewById<View>(R.id.view_line_right)
            val ivStatusIcon = itemView.findViewById<ImageView>(R.id.iv_status_icon)
            val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            tvLabel.setTextColor(
                if (itemStatusInfo.status == ItemStatusInfo.PROGRESS_INDICATOR_STATUS_PRESENT) presentLabelColor else defaultLabelColor
            )
            with(viewLineLeft) {
                // Only items between two neighbours keep both lines: with three items the first
                // shows just its right line, the middle both, and the last just its left; a single
                // item shows neither.
                if (index == 0) {
                    visibility = View.GONE
                } else {
                    // Writing layoutParams back, instead of only changing height, makes the view
                    // request a new layout with the line height.
                    val layoutParams = layoutParams
                    layoutParams.height = progressLineWeight.toInt()
                    this.layoutParams = layoutParams
                    setBackgroundColor(progressLineColor)
                }
            }
            with(viewLineRight) {
                if (index == itemList.size - 1) {
                    visibility = View.GONE
                } else {
                    val layoutParams = layoutParams
                    layoutParams.height = progressLineWeight.toInt()
                    this.layoutParams = layoutParams
                    setBackgroundColor(progressLineColor)
                }
            }
            // A status outside 0..2 matches no branch and keeps whatever icon the item layout
            // declares.
            when (itemStatusInfo.status) {
                ItemStatusInfo.PROGRESS_INDICATOR_STATUS_AFTER -> {
                    ivStatusIcon.setImageDrawable(this.statusIconAfter)
                }
                ItemStatusInfo.PROGRESS_INDICATOR_STATUS_PRESENT -> {
                    ivStatusIcon.setImageDrawable(this.statusIconPresent)
                }
                ItemStatusInfo.PROGRESS_INDICATOR_STATUS_FINISHED -> {
                    ivStatusIcon.setImageDrawable(this.statusIconFinished)
                }
            }
        }
    }

    var data: List<ItemStatusInfo>
        get() {
            return itemList
        }
        set(value) {
            // Copying first matters when the caller passes back the list from the getter, which is
            // itemList itself; clearing before copying would empty both.
            val items = value.toList()
            itemList.clear()
            itemList.addAll(items)
            rebuildItems()
        }

    /**
     * These private setters are used only from initAttributes; each stores its value and rebuilds.
     */
    private fun setLabelTextSize(labelTextSize: Float) {
        this.labelTextSize = labelTextSize
        rebuildItems()
    }

    private fun setPresentLabelColor(presentLabelColor: Int) {
        this.presentLabelColor = presentLabelColor
        rebuildItems()
    }

    private fun setProgressLineColor(progressLineColor: Int) {
        this.progressLineColor = progressLineColor
        rebuildItems()
    }

    private fun setProgressLineWeight(progressLineWeight: Float) {
        this.progressLineWeight = progressLineWeight
        rebuildItems()
    }

    /**
     * One step of the indicator; status must be one of the three constants below for an icon to be
     * set.
     */
    data class ItemStatusInfo(
        val status: Int
    ) {

        companion object {

            const val PROGRESS_INDICATOR_STATUS_AFTER = 0
            const val PROGRESS_INDICATOR_STATUS_PRESENT = 1
            const val PROGRESS_INDICATOR_STATUS_FINISHED = 2
        }
    }
}
