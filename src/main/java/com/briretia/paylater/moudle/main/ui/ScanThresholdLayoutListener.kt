/*
 * Reads a view's top in the home list once and stores it as the fragment's scan threshold.
 */
package com.briretia.paylater.moudle.main.ui

import android.view.View

class ScanThresholdLayoutListener(val fragment: NewHomeFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing the listener first means later layouts never change the threshold.
        v.removeOnLayoutChangeListener(this)
        // 获取 threshhold 的顶部位置
        val layoutManager = fragment.dataBinding.layoutNormal.recyclerView.layoutManager
        // Falls back to 0 when the list has no layout manager.
        fragment.setScanThreshold(layoutManager?.getDecoratedTop(v) ?: 0)
    }
}
