/*
 * Shows a fixed price-alert layout as a bottom sheet styled with the custom bottom sheet theme.
 */
package com.briretia.paylater.moudle.merchant.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briretia.commonbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SkuPriceAlertDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_inspiration_detail_sku_price_alert, container, false)
    }
}
