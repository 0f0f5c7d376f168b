/*
 * Binds view type 1 of the settings list as a blank spacer row whose Space gets a 16 dp height on
 * every bind.
 */
package com.briretia.paylater.moudle.main.ui.settings

import android.widget.Space
import com.briretia.commonbiz.R
import com.briretia.core.utils.DimenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SpaceItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.empty
    override fun convert(helper: BaseViewHolder, item: Any) {
        val space = helper.getView<Space>(R.id.space)
        space.layoutParams.height = DimenUtils.dpToPx(16)
        // Reassigning layoutParams to itself makes the view request a new layout, so the height
        // change takes effect.
        space.layoutParams = space.layoutParams
    }
}
