// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library), which only JitPack serves: a RecyclerView
// adapter over a list of items, one layout, a convert() per item and an item click listener, with header views
// above the items (in one vertical LinearLayout, as the library keeps them). It takes no footer, empty or load-more views.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    lateinit var context: Context
        private set

    private var recyclerViewOrNull: RecyclerView? = null

    val recyclerView: RecyclerView
        get() = checkNotNull(recyclerViewOrNull) { "Please get it after onAttachedToRecyclerView()" }

    /** Holds the header views; shown as one row above the items while it has children. */
    private var headerLayout: android.widget.LinearLayout? = null

    /** 1 while header views are present: item positions are data positions plus this. */
    val headerLayoutCount: Int
        get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    /** Adds [view] to the header row at [index] (-1: last); returns the view's index there. */
    @JvmOverloads
    fun addHeaderView(view: android.view.View, index: Int = -1): Int {
        val layout = headerLayout ?: android.widget.LinearLayout(view.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerLayout = this
        }
        val childCount = layout.childCount
        val at = if (index < 0 || index > childCount) childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(0)
        return at
    }

    fun removeHeaderView(header: android.view.View) {
        val layout = headerLayout ?: return
        if (headerLayoutCount == 0) return
        layout.removeView(header)
        if (layout.childCount == 0) notifyItemRemoved(0)
    }

    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    override fun getItemCount(): Int = headerLayoutCount + data.size

    override fun getItemViewType(position: Int): Int =
        if (position < headerLayoutCount) HEADER_VIEW else getDefItemViewType(position - headerLayoutCount)

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == HEADER_VIEW) {
            val layout = headerLayout!!
            (layout.parent as? ViewGroup)?.removeView(layout)
            return createBaseViewHolder(layout)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) setOnItemClick(holder, v, position - headerLayoutCount)
        }
        onItemViewHolderCreated(holder, viewType)
        return holder
    }

    protected open fun setOnItemClick(holder: VH, v: android.view.View, position: Int) {
        onItemClickListener?.onItemClick(this, v, position)
    }

    fun getOnItemClickListener(): OnItemClickListener? = onItemClickListener

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: android.view.View): VH = BaseViewHolder(view) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == HEADER_VIEW) return
        convert(holder, getItem(position - headerLayoutCount))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (holder.itemViewType == HEADER_VIEW) return
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else convert(holder, getItem(position - headerLayoutCount), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
        context = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else {
            val copy = ArrayList(list)
            data.clear()
            data.addAll(copy)
        }
        notifyDataSetChanged()
    }

    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    open fun setData(index: Int, data: T) {
        if (index >= this.data.size) return
        this.data[index] = data
        notifyItemChanged(index + headerLayoutCount)
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1 + headerLayoutCount)
    }

    open fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size + headerLayoutCount, newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position + headerLayoutCount)
        notifyItemRangeChanged(position + headerLayoutCount, data.size - position)
    }

    open fun remove(data: T) {
        val index = this.data.indexOf(data)
        if (index == -1) return
        removeAt(index)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** Ids of the item views whose clicks count as child clicks (this stand-in takes no child click listener). */
    val childClickViewIds = LinkedHashSet<Int>()

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
    }
}
