package com.jay.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the sticky-headers layout manager of com.jay.widget (served only from JitPack): a plain vertical
 * LinearLayoutManager for the adapter type T. Header rows scroll with the list; none is pinned at the top.
 */
open class StickyHeadersLinearLayoutManager<T : RecyclerView.Adapter<*>>(context: Context?) : LinearLayoutManager(context)
