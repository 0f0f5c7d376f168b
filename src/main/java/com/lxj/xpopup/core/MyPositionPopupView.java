/*
 * Positions a popup's content view either centred horizontally across the full screen width or at
 * fixed offsets. w() runs the parent's step, then passes the content view and size limits to
 * uf.f_2.e with updateTranslation as the callback.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class MyPositionPopupView extends PositionPopupView {
    public MyPositionPopupView(@NonNull Context context) {
        super(context);
    }

    private void updateTranslation() {
        //根据弹窗配置设置位置偏移
        try {
            // Uses the whole screen width from the system display metrics, not the width of the
            // popup's parent.
            float x = Resources.getSystem().getDisplayMetrics().widthPixels;
            // With a screen of 1080 px and content 600 px wide, the offset is (1080 - 600) / 2 =
            // 240, or -240 when the layout is right-to-left (XPopupUtils.isLayoutRtl, here uf.f_2.v).
            if (a.B) { //水平居中，从右到左布局时取反
                float translationX = uf.f_2.v(getContext())
                        ? (-(x - u.getMeasuredWidth())) / 2
                        : (x - u.getMeasuredWidth()) / 2;
                u.setTranslationX(translationX);
            } else {
                // Otherwise a.y is applied as is, and the vertical offset from a.z applies in both
                // branches.
                u.setTranslationX(a.y);
            }
            u.setTranslationY(a.z);
        } catch (Exception e) {
            // Any exception is printed, and the view keeps whatever translation it had before.
            e.printStackTrace();
        }
    }
    @Override
    protected void w() {
        super.w();
        uf.f_2.e((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), () -> updateTranslation());
    }
}
