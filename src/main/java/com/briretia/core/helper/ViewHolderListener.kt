package com.briretia.core.helper

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Told when a row of CustomizedBaseProviderMultiAdapter is attached to or detached from the window.
 */
interface ViewHolderListener {
    fun onViewAttached(holder: BaseViewHolder)

    fun onViewDetached(holder: BaseViewHolder)
}
