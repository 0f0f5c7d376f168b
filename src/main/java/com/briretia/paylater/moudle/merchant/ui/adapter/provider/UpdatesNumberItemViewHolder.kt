/*
 * A BaseViewHolder for update-count items that also implements FirebaseMessagingComponentBase,
 * adding no members of its own.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import android.view.View
import viewholder.FirebaseMessagingComponentBase
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UpdatesNumberItemViewHolder(view: View) : BaseViewHolder(view),
    FirebaseMessagingComponentBase
