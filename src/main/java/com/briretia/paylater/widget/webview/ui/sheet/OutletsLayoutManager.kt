/*
 * A vertical list layout manager whose measured height never exceeds MerchantOutletsBottomSheet's
 * sheet height.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager

class OutletsLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
        // Caps the measured list height at the sheet's maximum height
        if (childrenBounds != null) {
            // With top 0 and a sheet height of 1580, children ending at 3000 give a bottom of
            // 1580, while children ending at 800 keep 800.
            childrenBounds.bottom = (childrenBounds.top + MerchantOutletsBottomSheet.getSheetHeight().toInt())
                .coerceAtMost(childrenBounds.bottom)
        }

        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
    }
}
