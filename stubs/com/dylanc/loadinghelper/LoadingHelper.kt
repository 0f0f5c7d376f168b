// Stand-in for LoadingHelper (com.dylanc:loadinghelper, served only by JitPack), with the members the app
// calls: it puts a frame where the content view stood and shows one state view at a time in it, the
// content view itself or the view an adapter of the default pool builds for loading, error and empty;
// an adapter's retry reaches the helper's reload listener.
package com.dylanc.loadinghelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class LoadingHelper(private val contentView: View) {

    /**
     * The app passes no content adapter: the content view stands for itself.
     */
    constructor(contentView: View, contentAdapter: Adapter<*>?) : this(contentView)

    fun interface OnReloadListener {
        fun onReload()
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var holder: VH? = null

        abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

        abstract fun onBindViewHolder(holder: VH)

        /** Binds the view this adapter built again, if it built one. */
        fun notifyDataSetChanged() {
            holder?.let { onBindViewHolder(it) }
        }
    }

    open class ViewHolder(val rootView: View) {
        var onReloadListener: OnReloadListener? = null
            internal set
    }

    class AdapterPool internal constructor() {
        internal val adapters = LinkedHashMap<Any, Adapter<*>>()

        fun register(viewType: Any, adapter: Adapter<*>) {
            adapters[viewType] = adapter
        }
    }

    companion object {
        private var defaultPool: (AdapterPool.() -> Unit)? = null

        @JvmStatic
        fun setDefaultAdapterPool(block: AdapterPool.() -> Unit) {
            defaultPool = block
        }
    }

    private val pool = AdapterPool().apply { defaultPool?.invoke(this) }
    private val holders = HashMap<Any, ViewHolder>()
    private val decorView: FrameLayout
    private var reloadListener: OnReloadListener? = null

    init {
        val parent = contentView.parent as? ViewGroup
        decorView = FrameLayout(contentView.context)
        if (parent != null) {
            val index = parent.indexOfChild(contentView)
            val params = contentView.layoutParams
            parent.removeView(contentView)
            parent.addView(decorView, index, params)
        } else {
            decorView.layoutParams = contentView.layoutParams
        }
        decorView.addView(contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setOnReloadListener(listener: () -> Unit) {
        reloadListener = OnReloadListener { listener() }
        holders.values.forEach { it.onReloadListener = reloadListener }
    }

    fun showLoadingView() = showView(ViewType.LOADING)

    fun showContentView() = showView(ViewType.CONTENT)

    fun showErrorView() = showView(ViewType.ERROR)

    fun showEmptyView() = showView(ViewType.EMPTY)

    @Suppress("UNCHECKED_CAST")
    fun showView(viewType: Any) {
        if (viewType == ViewType.CONTENT) {
            for (i in 0 until decorView.childCount) {
                val child = decorView.getChildAt(i)
                child.visibility = if (child === contentView) View.VISIBLE else View.GONE
            }
            return
        }
        val adapter = pool.adapters[viewType] as? Adapter<ViewHolder> ?: return
        val holder = holders.getOrPut(viewType) {
            adapter.onCreateViewHolder(LayoutInflater.from(decorView.context), decorView).also {
                it.onReloadListener = reloadListener
                decorView.addView(it.rootView)
            }
        }
        adapter.holder = holder
        for (i in 0 until decorView.childCount) {
            val child = decorView.getChildAt(i)
            child.visibility = if (child === holder.rootView) View.VISIBLE else View.GONE
        }
        adapter.onBindViewHolder(holder)
    }
}
