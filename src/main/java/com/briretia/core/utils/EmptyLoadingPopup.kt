/*
 * A centered popup that only inflates layout_empty_loading_popup and adds no behavior of its own.
 */
package com.briretia.core.utils

import android.content.Context
import com.briretia.core.R
import com.lxj.xpopup.core.CenterPopupView

class EmptyLoadingPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_empty_loading_popup
    }
}
