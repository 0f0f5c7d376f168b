/*
 * Draws a camera overlay: the view is filled with the mask color except for an elliptical hole,
 * the hole's edge is stroked, and two opposite arcs are drawn just inside it. The ellipse bounds
 * are kept as fractions of the measured width and height, with the top mirrored as 1 - ellipseYMax
 * so the hole stays vertically centred. applyEllipseConfig and playStartAnimation change these
 * fields over time through ObjectAnimator, which calls the setters by property name. onDraw calls
 * drawMask before drawArcs because drawArcs reads the ellipseRect that drawMask computes.
 */
package ai.advance.liveness.lib;

import aai.liveness.enums.WarnCode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;

import org.json.JSONException;
import org.json.JSONObject;

class Liveness3DMaskView extends View {
    private final Paint ovalPaint;
    private RectF ellipseRect;
    private final Paint arcPaint;
    /**
     * Arc start in degrees, measured clockwise from the 3 o'clock direction as Canvas arcs are.
     */
    private int startAngle = -125;
    /**
     * Sweep of each arc in degrees. It stays 0 until the first start animation, so no arc is
     * visible before then.
     */
    private int swipeAngle;
    private RectF arcRect;
    private Path ellipsePath;
    private Path arcPath;
    private int maskColor;
    private boolean animating;
    private int lineSegmentAlpha = 255;

    /**
     * Ellipse bounds as fractions of the view size. A non-positive ellipseXMax turns the mask off
     * entirely.
     */
    private float ellipseYMax;
    private float ellipseXMin;
    private float ellipseXMax;
    private TimeInterpolator interpolator;
    /**
     * Null means applyEllipseConfig falls back to 1200 ms.
     */
    private Long duration;

    /**
     * Holds the same values the constructor assigns, so resetEllipse only animates when the
     * current ellipse has moved away from them.
     */
    private String getDefaultEllipseJson() {
        return "{\"ellipseXMin\":0.275,\"ellipseXMax\":0.725,\"ellipseYMax\":0.8}";
    }

    public Liveness3DMaskView(Context context) {
        super(context);
        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
        ovalPaint.setStyle(Paint.Style.STROKE);
        maskColor = Color.WHITE;

        int ovalColor = Color.parseColor("#5BC413");
        ovalPaint.setColor(ovalColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(ovalColor);

        ellipseXMin = 0.275f;
        ellipseXMax = 0.725f;
        ellipseYMax = 0.8f;
    }

    /**
     * The animating flag drops any request made while a run is in progress. Each run rotates from
     * the current angle, so the angle keeps growing: -125, then 55, then 235.
     */
    private void playStartAnimation() {
        if (animating) {
            return;
        }

        animating = true;

        ObjectAnimator startAngleAnimator = ObjectAnimator.ofInt(this, "startAngle",
                this.startAngle, this.startAngle + 180);
        ObjectAnimator swipeAngleAnimator = ObjectAnimator.ofInt(this, "swipeAngle", 0, 150);
        ObjectAnimator lineAlphaAnimator;
        // Alpha always ends at 0, so the arcs fade out after each run. A later run starts from 150
        // instead of 255 when the previous one left them invisible.
        if (lineSegmentAlpha == 0) {
            lineAlphaAnimator = ObjectAnimator.ofInt(this, "lineSegmentAlpha", 150, 255, 0);
        } else {
            lineAlphaAnimator = ObjectAnimator.ofInt(this, "lineSegmentAlpha", 255, 200, 0);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });

        animatorSet.playTogether(startAngleAnimator, swipeAngleAnimator, lineAlphaAnimator);
        animatorSet.start();
    }

    void resetEllipse() {
        applyEllipseConfig(getDefaultEllipseJson());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawMask(canvas);

        drawArcs(canvas);
    }

    protected void setEllipseXMax(float ellipseXMax) {
        this.ellipseXMax = ellipseXMax;
        postInvalidate();
    }

    protected void setEllipseXMin(float ellipseXMin) {
        this.ellipseXMin = ellipseXMin;
    }

    protected void setEllipseYMax(float ellipseYMax) {
        this.ellipseYMax = ellipseYMax;
    }

    protected void setLineSegmentAlpha(int lineSegmentAlpha) {
        this.lineSegmentAlpha = lineSegmentAlpha;
    }

    protected void setOvalColor(int ovalColor) {
        ovalPaint.setColor(ovalColor);
        arcPaint.setColor(ovalColor);

        postInvalidate();
    }

    protected void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        postInvalidate();
    }

    protected void setSwipeAngle(int swipeAngle) {
        this.swipeAngle = swipeAngle;
    }

    /**
     * Example: width 1000 and height 2000 with the defaults give a 13 px stroke and a hole
     * spanning x 275..725 and y 400..1600.
     */
    private void drawMask(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        Paint maskPaint = ovalPaint;
        maskPaint.setStrokeWidth(width * 0.013f);

        // ellipseXMax is -1 after applyEllipseConfig(null), so nothing is drawn in that case.
        if (ellipseXMax > 0) {
            if (ellipseRect == null) {
                ellipseRect = new RectF();
            }

            RectF ovalRect = ellipseRect;
            ovalRect.left = width * ellipseXMin;
            ovalRect.right = width * ellipseXMax;
            ovalRect.top = height * (1 - ellipseYMax);
            ovalRect.bottom = height * ellipseYMax;

            if (ellipsePath == null) {
                ellipsePath = new Path();
            }

            ellipsePath.reset();
            ellipsePath.addOval(ellipseRect, Path.Direction.CCW);
            canvas.save();
            // DIFFERENCE clips the oval out, so drawColor paints only the area outside the hole.
            canvas.clipPath(ellipsePath, Region.Op.DIFFERENCE);

            canvas.drawColor(maskColor);
            canvas.restore();

            // The rect is inset by half the stroke (6.5 px in the example, giving 281.5..718.5) so
            // the outline lies fully inside the hole. ellipseRect keeps these inset values, and
            // drawArcs reads them.
            float strokeWidth = maskPaint.getStrokeWidth() / 2;
            ovalRect.left = ovalRect.left + strokeWidth;
            ovalRect.right = width * ellipseXMax - strokeWidth;
            ovalRect.top = height * (1 - ellipseYMax) + strokeWidth;
            ovalRect.bottom = height * ellipseYMax - strokeWidth;
            canvas.drawOval(ovalRect, ovalPaint);
        }
    }

    void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        postInvalidate();
    }

    /**
     * Only FACECAPTURE starts the arc animation. Every other code is ignored.
     */
    void handleWarnCode(WarnCode code) {
        if (code == WarnCode.FACECAPTURE) {
            playStartAnimation();
        }
    }

    /**
     * Takes effect only for later applyEllipseConfig calls. A null argument keeps that call's
     * default.
     */
    void setAnimationConfig(TimeInterpolator interpolator, Long duration) {
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * Returns until drawMask has created ellipseRect.
     */
    private void drawArcs(Canvas canvas) {
        if (ellipseRect == null) {
            return;
        }
        arcPaint.setStrokeWidth(ovalPaint.getStrokeWidth());
        arcPaint.setAlpha(lineSegmentAlpha);

        if (arcPath == null) {
            arcPath = new Path();
            arcPath = new Path();
        }

        arcPath.reset();

        if (arcRect == null) {
            arcRect = new RectF();
        }

        // The inset is 3% of the width. In the example that is 30 px, so the arcs follow an oval
        // spanning x 311.5..688.5.
        float arcPadding = 0.03f * getMeasuredWidth();

        arcRect.left = ellipseRect.left + arcPadding;
        arcRect.right = ellipseRect.right - arcPadding;
        arcRect.top = ellipseRect.top + arcPadding;
        arcRect.bottom = ellipseRect.bottom - arcPadding;

        arcPath.addArc(arcRect, startAngle, swipeAngle);
        // The second arc starts 180° after the first, so the two arcs are point-symmetric about
        // the centre.
        arcPath.addArc(arcRect, startAngle + 180, swipeAngle);

        canvas.drawPath(arcPath, arcPaint);
    }

    /**
     * A missing key or malformed JSON throws JSONException, which is swallowed and leaves the
     * current bounds unchanged.
     */
    void applyEllipseConfig(String cfgJson) {
        if (cfgJson == null) {
            ellipseXMin = -1;
            ellipseXMax = -1;
            ellipseYMax = -1;
        } else {
            try {
                JSONObject jo = new JSONObject(cfgJson);
                float xMax = (float) jo.getDouble("ellipseXMax");
                float xMin = (float) jo.getDouble("ellipseXMin");
                float yMax = (float) jo.getDouble("ellipseYMax");

                // Only the xMin change decides whether anything happens. From 0.275 to 0.3 (a
                // change of 0.025), nothing animates, and the new xMax and yMax are dropped as
                // well.
                if (Math.abs(xMin - ellipseXMin) > 0.03d) {
                    ObjectAnimator xMinAnimator = ObjectAnimator.ofFloat(this, "ellipseXMin",
                            ellipseXMin, xMin);
                    ObjectAnimator xMaxAnimator = ObjectAnimator.ofFloat(this, "ellipseXMax",
                            ellipseXMax, xMax);
                    ObjectAnimator yMaxAnimator = ObjectAnimator.ofFloat(this, "ellipseYMax",
                            ellipseYMax, yMax);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(duration == null ? 1200 : duration);
                    animatorSet.setInterpolator(interpolator == null ? new AnticipateOvershootInterpolator() : interpolator);

                    animatorSet.playTogether(xMinAnimator, xMaxAnimator, yMaxAnimator);
                    animatorSet.start();
                }
            } catch (JSONException je) {
            }
        }

    }
}
