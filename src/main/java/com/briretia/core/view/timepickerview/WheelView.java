/*
 * The wheel's state is the current item index plus a pixel offset from an unfinished drag.
 * onTouchEvent adds each move's distance to the offset and redraws. onDraw turns the offset into
 * whole rows plus a remainder and draws the rows shifted by them. On release the same rounding
 * picks the settled item, and setCurrentItem clears the offset. Changing the adapter or the
 * selection also clears the offset.
 */
package com.briretia.core.view.timepickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import adapter.WheelAdapter;

/**
 * A picker wheel: the adapter's items in rows, the current one in the middle. Dragging turns the wheel;
 * on release it settles on the nearest row, which becomes the current item and is reported to the
 * item-selected listener. A cyclic wheel wraps around at both ends, otherwise it stops at them.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    private float offset; // drag distance in px, positive when dragged down
    private float lastY;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18f);
    }

    public void setAdapter(WheelAdapter adapter) { updateAdapter(adapter, false); }

    public WheelAdapter getAdapter() { return adapter; }

    /** Sets the items; with reset the wheel goes back to the first one. */
    public void updateAdapter(WheelAdapter adapter, boolean reset) {
        this.adapter = adapter;
        // The selection is kept when it still fits the new items. For example, item 30 with a
        // 28-item adapter falls back to 0 rather than to the last item.
        if (reset || currentItem >= count()) currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    public boolean isCyclic() { return cyclic; }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int currentItem) {
        // With no items, count() - 1 is -1, and the outer max lifts the result to 0. So an empty
        // wheel holds 0.
        this.currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    /** The text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    /**
     * A text size of 36 px gives rows of 72 px. onMeasure then asks for a height of 5 rows, 360
     * px.
     */
    private float rowHeight() { return paint.getTextSize() * 2f; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // With 72 px rows and an offset of 100, shift is 1 and rest is 28. The item before the
        // current one is then drawn 28 px below the centre, so dragging down brings earlier items
        // into view.
        int shift = Math.round(offset / row);
        float rest = offset - shift * row;
        // This loop runs i from -3 to 3, one row past each visible edge. Rows that are partly
        // scrolled in still get drawn.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentItem - shift + i;
            // The double modulo maps negative indices into 0..n-1. For example, -1 with 12 items
            // becomes 11.
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + i * row + rest;
            paint.setAlpha(i == 0 ? 255 : 110);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel doesn't consume touches, so they go on to other views.
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // This stops scrolling parents from taking the vertical drag as their own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This uses the same rounding as onDraw, so the item that settles is the one drawn
                // nearest the centre when the finger lifts.
                int target = currentItem - Math.round(offset / rowHeight());
                int n = count();
                target = cyclic ? ((target % n) + n) % n : Math.max(0, Math.min(target, n - 1));
                boolean changed = target != currentItem;
                setCurrentItem(target);
                // setCurrentItem runs before the listener, so the listener reads the settled item.
                // A drag that lands back on the same item reports nothing.
                if (changed && listener != null) listener.onItemSelected(target);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
