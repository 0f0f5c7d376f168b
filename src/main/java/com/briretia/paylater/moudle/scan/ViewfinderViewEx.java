/*
 * Scanner overlay that darkens the screen outside a centred square frame, outlines that frame with
 * white corner brackets, and runs a looping laser image with a hint label in a child container
 * built lazily. getFramingRect computes the frame once from the screen size and caches it.
 * startScanAnimation builds the laser views on first use and starts the animator;
 * stopScanAnimation hides them and cancels it. onDraw paints the mask on every pass and, while no
 * result bitmap is set, draws the frame and schedules a redraw of just the frame area every 80 ms.
 */
package com.briretia.paylater.moudle.scan;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewExKt;
import com.briretia.core.utils.DimenUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderViewEx extends FrameLayout {
    private final Paint paint;
    /**
     * When non-null, onDraw paints the mask in resultColor and draws this bitmap inside the frame
     * instead of the outline; startScanAnimation recycles and clears it.
     */
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private final int laserColor;
    private final int resultPointColor;
    private int scanIndex;
    private List possibleResultPoints;
    private List resultPoints;
    private String hintText;
    private FrameLayout laserContainer;
    private ImageView laserImage;
    private ObjectAnimator laserAnimator;
    private final int cornerLength;
    private final int cornerWidth;
    /**
     * Computed once by getFramingRect and kept for the life of the view.
     */
    private Rect framingRect;

    public ViewfinderViewEx(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // As a ViewGroup, FrameLayout skips onDraw by default; clearing this flag lets the mask
        // and frame be painted.
        setWillNotDraw(false);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Resources resources = getResources();

        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        laserColor = resources.getColor(R.color.viewfinder_laser);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        frameColor = Color.WHITE;

        scanIndex = 0;
        possibleResultPoints = new ArrayList<>(5);
        resultPoints = null;
        cornerWidth = DimenUtils.dpToPx(4);
        cornerLength = DimenUtils.dpToPx(24);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ViewfinderViewEx);

        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            hintText = typedArray.getString(R.styleable.ViewfinderViewEx_finder_view_hintText);
            // An unset attribute gives null, so the qr_hint string is used instead.
            if (hintText == null) {
                hintText = resources.getString(R.string.qr_hint);
            }
        } finally {
            typedArray.recycle();
        }

        // Created here, but only added to the view tree inside startScanAnimation.
        laserImage = new ImageView(context);
        laserImage.setImageResource(R.mipmap.bg_scan_light);
    }

    public void setHintText(String string) {
        // Only triggers a redraw; a label already built by startScanAnimation keeps the text it
        // was given then.
        hintText = string;
        invalidate();
    }

    public void setHintText(int i) {
        hintText = getResources().getString(i);
        invalidate();
    }

    // Square 240dp frame centered on the screen
    private synchronized Rect getFramingRect() {
        // The method is synchronized, so two threads calling it first still create only one Rect.
        if (framingRect == null) {
            // Sizes come from the whole screen, not from this view, so the frame is centred on the
            // screen.
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight();

            int qrcodeWidth = 240;

            final float density = Resources.getSystem().getDisplayMetrics().density;
            // The + 0.5 rounds to the nearest pixel before the int cast: at density 3.0, 240 * 3.0
            // + 0.5 = 720.5 becomes 720; on a 1080 x 2340 screen left = 180 and top = 810, giving
            // Rect(180, 810, 900, 1530).
            int frameSize = (int) (qrcodeWidth * density + 0.5f);
            int left = (width - frameSize) / 2;
            int top = (height - frameSize) / 2;

            framingRect = new Rect(left, top, left + frameSize, top + frameSize);
        }

        return framingRect;
    }

    public void startScanAnimation() {
        // Any result bitmap is recycled and dropped, so onDraw goes back to the mask and frame
        // outline.
        Bitmap bitmap = resultBitmap;
        resultBitmap = null;

        if (bitmap != null) {
            bitmap.recycle();
        }

        // Views are built only on the first call; later calls only restart and show them.
        if (laserContainer == null) {
            Rect rect = getFramingRect();
            if (rect != null) {
                laserContainer = new FrameLayout(getContext());

                // The container matches the frame and is placed by margins, so by default it clips
                // the laser image to the frame area.
                LayoutParams laserContainerLayoutParams = new LayoutParams(rect.width(), rect.height());
                laserContainerLayoutParams.leftMargin = rect.left;
                laserContainerLayoutParams.topMargin = rect.top;
                addView(laserContainer, laserContainerLayoutParams);

                // Laser height keeps a 118.5:240 ratio to the width: for a 720 px frame, 720 *
                // 118.5 / 240 = 355.5, cast to 355 px.
                LayoutParams laserImageLayoutParams = new LayoutParams(rect.width(), (int) (rect.width() * 118.5 / 240));
                laserContainer.addView(laserImage, laserImageLayoutParams);

                // y runs from minus the image height to the container height plus the image
                // height, so the image starts fully above the frame and ends fully below it: with
                // 720 and 355 px that is -355 to 1075, every 4 seconds, repeating forever.
                laserAnimator = ObjectAnimator.ofFloat(laserImage, "y", -laserImageLayoutParams.height, laserContainerLayoutParams.height + laserImageLayoutParams.height);
                laserAnimator.setDuration(4000);
                laserAnimator.setRepeatCount(Animation.INFINITE);

                TextView tipsTv = new TextView(getContext());
                tipsTv.setGravity(Gravity.CENTER);
                tipsTv.setText(hintText);
                tipsTv.setMaxLines(3);
                tipsTv.setEllipsize(TextUtils.TruncateAt.END);
                LayoutParams tipsLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tipsLp.gravity = Gravity.CENTER_HORIZONTAL;
                // Measured from rect.bottom, so the label sits 20dp below the frame with 32dp side
                // insets.
                tipsLp.topMargin = rect.bottom + DimenUtils.dpToPx(20);
                tipsLp.leftMargin = DimenUtils.dpToPx(32);
                tipsLp.rightMargin = DimenUtils.dpToPx(32);
                tipsTv.setTextColor(Color.WHITE);
                tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                tipsTv.setTypeface(ViewExKt.getTypeface(getContext(), "bold"));
                addView(tipsTv, tipsLp);
            }
        }

        if (laserContainer != null) {
            // The isStarted check keeps repeated calls from restarting a running sweep from the
            // top.
            if (!laserAnimator.isStarted()) {
                laserAnimator.start();
            }
            laserContainer.setVisibility(VISIBLE);
        }

        invalidate();
    }

    public void stopScanAnimation() {
        // Does nothing before the views exist; cancel leaves the hidden image wherever the sweep
        // had reached.
        if (laserContainer != null) {
            laserContainer.setVisibility(GONE);
            laserAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect frame = getFramingRect();

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles cover everything outside the frame: above, left, right and below; the +
        // 1 keeps the pixel on frame.right and frame.bottom out of the mask.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Applied after setColor, so the bitmap is drawn at 160/255 opacity; the next setColor
            // resets alpha.
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Width and style are saved and restored afterwards, so the next pass fills the mask
            // rectangles instead of only outlining them.
            float strokeWidth = paint.getStrokeWidth();
            Paint.Style style = paint.getStyle();

            paint.setColor(frameColor);
            paint.setStrokeWidth(DimenUtils.dpToPxF(1));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, paint);

            paint.setStrokeWidth(cornerWidth);

            // Each corner is two lines of length cornerLength, offset by half the stroke
            // (cornerWidth >> 1) so the thick line's outer edge lies on the frame edge; if
            // dpToPx(4) gives 12 px, the top line is drawn 6 px below frame.top.
            canvas.drawLine(frame.left, frame.top + (cornerWidth >> 1), frame.left + cornerLength, frame.top + (cornerWidth >> 1), paint);
            canvas.drawLine(frame.left + (cornerWidth >> 1), frame.top, frame.left + (cornerWidth >> 1), frame.top + cornerLength, paint);

            canvas.drawLine(frame.left, frame.bottom - (cornerWidth >> 1), frame.left + cornerLength, frame.bottom - (cornerWidth >> 1), paint);
            canvas.drawLine(frame.left + (cornerWidth >> 1), frame.bottom, frame.left + (cornerWidth >> 1), frame.bottom - cornerLength, paint);

            canvas.drawLine(frame.right, frame.top + (cornerWidth >> 1), frame.right - cornerLength, frame.top + (cornerWidth >> 1), paint);
            canvas.drawLine(frame.right - (cornerWidth >> 1), frame.top, frame.right - (cornerWidth >> 1), frame.top + cornerLength, paint);

            canvas.drawLine(frame.right, frame.bottom - (cornerWidth >> 1), frame.right - cornerLength, frame.bottom - (cornerWidth >> 1), paint);
            canvas.drawLine(frame.right - (cornerWidth >> 1), frame.bottom, frame.right - (cornerWidth >> 1), frame.bottom - cornerLength, paint);

            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(style);

            // Invalidates only the frame plus 6 px around it, every 80 ms, which keeps onDraw
            // running while no result bitmap is shown.
            postInvalidateDelayed(80L, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
        }
    }
}
