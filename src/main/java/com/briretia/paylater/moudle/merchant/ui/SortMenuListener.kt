package com.briretia.paylater.moudle.merchant.ui

/**
 * The host of ProductSortMenusDialogFragment: told the sort type (the row's index) the user picked.
 */
interface SortMenuListener {
    fun onMenuSelected(sortType: Int)
}
