/*
 * AppBarLayout behavior whose offset setter passes the value straight to the parent.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.google.android.material.appbar.AppBarLayout

class TabBehavior : AppBarLayout.Behavior() {
    override fun setTopAndBottomOffset(offset: Int): Boolean {
        return super.setTopAndBottomOffset(offset)
    }
}
