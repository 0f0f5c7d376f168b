/*
 * Combines a back button, an optional title and an ImproveInfoProgressIndicator in one inflated
 * toolbar layout. The constructor inflates the layout, keeps the three child views and then
 * applies the toolbarTitle attribute. Reads and writes of data go straight to the nested
 * indicator, which does its own rebuild.
 */
package com.briretia.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.briretia.core.R
import com.briretia.core.utils.setVisible

class ImproveInfoProgressIndicatorToolbar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private lateinit var ibBack: ImageButton
    private lateinit var tvToolbarTitle: TextView
    private lateinit var improveInfoProgressIndicator: ImproveInfoProgressIndicator

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImproveInfoProgressIndicatorToolbar,
            defStyleAttr,
            0
        )
        val toolbarTitle = typedArray.getString(R.styleable.ImproveInfoProgressIndicatorToolbar_toolbarTitle)

        // The child views are looked up before setToolbarTitle runs, because that method needs
        // tvToolbarTitle.
        View.inflate(
            context,
            R.layout.layout_improve_info_progress_indicator_toolbar,
            this
        ).also { rootView ->
            tvToolbarTitle = rootView.findViewById(R.id.tvTitle)
            ibBack = rootView.findViewById(R.id.ib_back)
            improveInfoProgressIndicator = rootView.findViewById(R.id.improveInfoProgressIndicator)
        }
        setToolbarTitle(toolbarTitle)
    }

    /**
     * Replaces any earlier click listener on the back button.
     */
    fun setBackClickListener(listener: () -> Unit) {
        ibBack.setOnClickListener { listener() }
    }

    var data: List<ImproveInfoProgressIndicator.ItemStatusInfo>
        get() {
            return improveInfoProgressIndicator.data

        }
        set(value) {
            improveInfoProgressIndicator.data = value
        }

    /**
     * A null, empty or whitespace-only title hides the title view; any other value shows it and
     * sets the text.
     */
    fun setToolbarTitle(titleString: String?) {
        if (titleString.isNullOrBlank()) {
            tvToolbarTitle.setVisible(false)
            return
        }
        tvToolbarTitle.setVisible(true)
        tvToolbarTitle.text = titleString
    }
}
