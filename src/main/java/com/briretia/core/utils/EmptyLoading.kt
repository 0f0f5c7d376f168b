/*
 * A positioned xpopup view that shows the empty-loading layout and sets no message.
 */
package com.briretia.core.utils

import android.content.Context
import com.briretia.core.R
import com.lxj.xpopup.core.MyPositionPopupView

class EmptyLoading(context: Context) : MyPositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_empty_loading_popup
    }

}
