package com.briretia.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** The adapter position of the first item shown in the list (the lowest over a staggered grid's spans); -1 if none. */
fun firstVisibleItemPosition(recyclerView: RecyclerView): Int =
    when (val lm = recyclerView.layoutManager) {
        is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> lm.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: -1
        else -> -1
    }

/** The adapter position of the last item shown in the list (the highest over a staggered grid's spans); -1 if none. */
fun lastVisibleItemPosition(recyclerView: RecyclerView): Int =
    when (val lm = recyclerView.layoutManager) {
        is LinearLayoutManager -> lm.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
        else -> -1
    }
