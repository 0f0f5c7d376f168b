/*
 * Draws a row of page dots for a banner. The dot for the current page is a filled circle sized by
 * the selected width, and every other dot is a stroked ring sized by the normal width. Measuring
 * computes the radii and the vertical center that drawing then reads, so drawing relies on an
 * earlier measure pass. With one page or none, both steps return right after the base class work.
 */
package com.briretia.paylater.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.indicator.BaseIndicator;

/**
 * 自定义指示器。
 */
public class BannerIndicator extends BaseIndicator {
    /**
     * Half the normal width, set during measure; integer division drops the remainder of an odd
     * width.
     */
    private int normalRadius;

    private int selectedRadius;

    /**
     * Shared vertical center, the larger of the two radii, so both dot kinds fit inside the
     * measured height.
     */
    private int centerY;

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        float left = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ?
                    config.getSelectedColor() : config.getNormalColor());
            int selectWidth = config.getCurrentPosition() == i ?
                    config.getSelectedWidth() : config.getNormalWidth();
            int radius = config.getCurrentPosition() == i ? selectedRadius : normalRadius;
            if (config.getCurrentPosition() == i) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(left + radius, centerY, radius, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                float strokeWidth = SizeUtils.dp2px(2F);
                mPaint.setStrokeWidth(strokeWidth);
                // Shrinks the radius by half the 2 dp stroke so the ring stays inside the same
                // bounds as a filled dot.
                canvas.drawCircle(left + radius, centerY, radius - strokeWidth / 2, mPaint);
            }
            // Advances by the slot width, not the diameter. Example: normal width 10 and space 6
            // move the next dot 16 pixels right.
            left += selectWidth + config.getIndicatorSpace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        centerY = Math.max(selectedRadius, normalRadius);
        // The width is count-1 normal slots and spacings plus one selected slot. Example: 4 dots,
        // normal 10, selected 20 and space 5 give 30+15+20=65 wide and 20 tall.
        setMeasuredDimension(config.getNormalWidth() * (count - 1) +
                        config.getIndicatorSpace() * (count - 1) + config.getSelectedWidth(),
                Math.max(config.getNormalWidth(), config.getSelectedWidth()));
    }
}
