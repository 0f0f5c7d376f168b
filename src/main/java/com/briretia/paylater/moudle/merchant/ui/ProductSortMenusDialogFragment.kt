/*
 * Presents a bottom sheet of four product sort choices, built row by row into a linear container,
 * and reports a new choice to the host. Picks reach the host only if the context it attaches to
 * implements SortMenuListener. The current choice arrives as the "product_sort_type" argument, and
 * the index of the tapped row is the value reported.
 */
package com.briretia.paylater.moudle.merchant.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.*
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.LinearContainerBinding

class ProductSortMenusDialogFragment : BottomSheetDialogFragment() {
    companion object

    private lateinit var binding: LinearContainerBinding
    private var listener: SortMenuListener? = null
    /**
     * Only the positions of these entries are used; each row's label and reported value come from
     * its index.
     */
    private val menuList by lazy {
        arrayListOf(0, 1, 2, 3)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SortMenuListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LinearContainerBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments default to 0, the popular row. A value outside 0..3 leaves every row
        // unselected.
        val selectedMenu = arguments?.getInt("product_sort_type") ?: 0
        menuList.forEachIndexed { index, type ->
            val itemViews =
                LayoutInflater.from(context).inflate(
                    R.layout.item_product_sort_type,
                    binding.linearLayout,
                    false
                )
            val sortName: TextView = itemViews.findViewById(R.id.tvSortName)
            val sortIcon: ImageView = itemViews.findViewById(R.id.ivSelected)
            val vDivider = itemViews.findViewById<View>(R.id.vDivider)

            // Index 0 falls to the else branch, so the rows read popular, newest, price ascending,
            // price descending.
            when (index) {
                1 -> {
                    sortName.text = getResString(R.string.newest)
                }
                2 -> {
                    sortName.text = getResString(R.string.price_asc)
                }
                3 -> {
                    sortName.text = getResString(R.string.price_desc)
                }
                else -> {
                    sortName.text = getResString(R.string.popular)
                }
            }
            if (index == selectedMenu) {
                sortName.setTextColor(getColor(R.color.dark_black))
                sortName.setFontStyle("bold")
                sortIcon.setVisible(true)
            } else {
                sortName.setTextColor(getColor(R.color.text_bright_light_gray))
                sortName.setFontStyle("regular")
                sortIcon.setVisible(false)
            }
            // The divider is shown only on the last row, index 3.
            vDivider.setVisible(index == menuList.lastIndex)

            itemViews.setMarginDp(start = 24)
            itemViews.setThrottledClickListener {
                // Tapping the row that is already selected only closes the sheet. For example,
                // with selectedMenu 2, tapping row 3 reports 3 and then dismisses, while tapping
                // row 2 reports nothing.
                if (index != selectedMenu) listener?.onMenuSelected(index)
                dismiss()
            }
            binding.linearLayout.addView(itemViews)
        }
    }
}
