/*
 * Pads RecyclerView items grouped into sections headed by ItemTypeTitle entries. The item list is
 * scanned into decorations, holding one entry per position: the title itself, or a DecorationType
 * code chosen from whether the neighbours are titles. getItemOffsets looks entries up by adapter
 * position, so decorations must be rebuilt through setItems or attachAdapter whenever the list
 * changes.
 */
package com.briretia.paylater.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briretia.commonbiz.network.DecorationType
import com.briretia.commonbiz.network.ItemTypeTitle

/**
 * A section decoration use for RecyclerView
 * and divides [RecyclerView] into a series of sections.
 * These sections should be start with items with type of [ItemTypeTitle]
 * and every section may contains a series of other items
 */
class SectionItemDecoration(
    items: List<Any?>? = null,
    private var horizontalSpacing: Int,
    private var verticalSpacing: Int,
    private var titleTopSpacing: Int,
    private var titleBottomSpacing: Int,
) : RecyclerView.ItemDecoration() {
    private var items: List<Any?>? = items
    /**
     * Entry i belongs to position i; setItems clears it before rebuilding so its length matches
     * items.
     */
    private val decorations = mutableListOf<Any>()

    companion object {
        private const val DECORATION_NONE = 0
        private const val DECORATION_TOP = 1
        private const val DECORATION_BOTTOM = 2
        private const val DECORATION_SINGLE = 3
    }

    /**
     * Declared after both properties, so they are already set when this runs.
     */
    init {
        computeDecorations()
    }

    /**
     * For [Title, A, B, C, Title, D], A and D get TOP, B gets NONE and C gets BOTTOM, since a
     * missing neighbour past either end is not a title. A lone item between titles gets SINGLE,
     * and a null list leaves decorations empty.
     */
    private fun computeDecorations() {
        this.items?.forEachIndexed { index, item ->
            when (item) {
                is ItemTypeTitle -> decorations.add(item)
                else -> {
                    val beforeItem = this.items?.getOrNull(index - 1)
                    val afterItem = this.items?.getOrNull(index + 1)
                    when {
                        beforeItem is ItemTypeTitle && afterItem is ItemTypeTitle -> {
                            decorations.add(DecorationType(DECORATION_SINGLE))
                        }

                        beforeItem is ItemTypeTitle -> {
                            decorations.add(DecorationType(DECORATION_TOP))
                        }

                        afterItem is ItemTypeTitle -> {
                            decorations.add(DecorationType(DECORATION_BOTTOM))
                        }

                        else -> {
                            decorations.add(DecorationType(DECORATION_NONE))
                        }
                    }
                }
            }
        }
    }

    fun setItems(items: List<Any?>?) {
        this.items = items
        decorations.clear()
        computeDecorations()
    }

    /**
     * Keeps the sections in step with [adapter]: each change of its list recomputes them.
     */
    fun attachAdapter(adapter: BaseQuickAdapter<Any, *>) {
        // Each listed callback rebuilds everything from adapter.data; onItemRangeChanged is not
        // overridden, so in-place item updates trigger no rebuild.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                setItems(adapter.data)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                setItems(adapter.data)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                setItems(adapter.data)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                setItems(adapter.data)
            }
        })
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A view being removed can report NO_POSITION (-1); getOrNull then yields null and outRect
        // is left untouched.
        val position = parent.getChildAdapterPosition(view)
        // The first position gets the full spacing on top and the others half: spacing 16 gives 16
        // then 8, so neighbours sit 8 + 8 apart. Odd values round down, so 15 / 2 = 7.
        val fontMargin = verticalSpacing / if (position == 0) 1 else 2
        val endMargin = verticalSpacing / if (position == decorations.size - 1) 1 else 2

        decorations.getOrNull(position)?.let {
            outRect.right = horizontalSpacing
            outRect.left = horizontalSpacing
            when (it) {
                is ItemTypeTitle -> {
                    outRect.top = titleTopSpacing
                    outRect.bottom = titleBottomSpacing
                }
                is DecorationType -> {
                    when (it.type) {
                        // An item alone between two titles gets no vertical offset, leaving the
                        // gap to the titles' spacing.
                        DECORATION_SINGLE -> {
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                        // BOTTOM marks the last item before a title and TOP the first after one;
                        // each drops the offset on its title-facing side.
                        DECORATION_BOTTOM -> {
                            outRect.top = fontMargin
                            outRect.bottom = 0
                        }
                        DECORATION_TOP -> {
                            outRect.top = 0
                            outRect.bottom = endMargin
                        }
                        DECORATION_NONE -> {
                            outRect.top = fontMargin
                            outRect.bottom = endMargin
                        }
                    }
                }
            }
        }
    }
}
