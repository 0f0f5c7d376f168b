/*
 * Read-only address field that reports a "PH_CARD_ADDRESS" click and clears focus when tapped,
 * while its title-right link reports "USE_ADDRESS_CLICK" through the base class.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

class AddressFormItemView2(context: Context) : ReadOnlyFormItemView(context) {

    override fun getClickCallbackType() = "USE_ADDRESS_CLICK"

    override fun dispatchClick() {
        formItemCallback.invoke(
            FormCallbackData(
                formItemView = this,
                field = data?.moduleField,
                shouldClearFocus = true,
                isClickCallback = true,
                clickCallbackType = "PH_CARD_ADDRESS"
            )
        )
    }
}
