/*
 * Gives each RecyclerView item a top gap: firstTopOffset at layout position 0, topOffset at every
 * other position, leaving the other sides of outRect as passed in.
 */
package com.briretia.paylater.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义RecyclerView的Item上间距
 * 第一个item的上间距默认为0 可以根据具体情况设置
 */
class SpacingItemDecoration(
    private val firstTopOffset: Int = 0,
    private val topOffset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val currentPosition = parent.getChildLayoutPosition(view)
        // 通过RecyclerView中获取当前的item的position
        val adapterPosition = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets no offset set here.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            // 当前item没有对应的adapter位置
            return
        }
        if (currentPosition == 0) {
            outRect.top = firstTopOffset
        } else {
            outRect.top = topOffset
        }
    }
}
