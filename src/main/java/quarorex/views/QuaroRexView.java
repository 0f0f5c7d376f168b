/*
 * Draws an oval ring over a view filled with a solid color, plus a pair of rotating arcs inside
 * the ring and an optional dashed oval. updateFromJson sets the ring's bounds as fractions of the
 * view size and animates them when they move. setActive swaps the ring color and starts a one-shot
 * arc animation. onDraw reads the shared fields (bounds, angles, alpha, colors, idle) that the
 * setters and animators write. ObjectAnimator changes a property by calling the setter that
 * matches the given property name, and the @Keep setters at the end are kept so that by-name
 * lookup can find them.
 */
package quarorex.views;

import app.liveness3.LivenessJni;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

class QuaroRexView extends View {


    /**
     * Bounds of the dashed oval. It is computed on the first visible draw from the width at that
     * time and reused afterwards.
     */
    private RectF dotBounds;
    /**
     * Angles are in degrees with 0 at three o'clock, measured clockwise, as Canvas and Path use
     * them.
     */
    private int startAngle = -125;
    private int swipeAngle;
    private int fillColor;
    private RectF ringBounds;
    private RectF arcBounds;

    /**
     * Fractions of the view width (X) and height (Y). A value of -1 marks that no ring is set.
     */
    private float ellipseXMin;
    private float ellipseXMax;
    private float ellipseYMax;
    private Path clipPath;
    private Path arcPath;

    private int ringColorOn;
    private int ringColorOff;
    private final Paint ringPaint = new Paint();
    private final Paint arcPaint;
    private boolean animating;
    private int lineSegmentAlpha = 255;

    private int dashColor;
    boolean dotVisible;
    private final Paint dashPaint;

    /**
     * While true, onDraw paints the whole view in fillColor and draws no ring or arcs.
     */
    private boolean idle;

    public QuaroRexView(Context context) {
        super(context);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        fillColor = Color.WHITE;
        ringColorOff = Color.parseColor(LivenessJni.OOOOoooOOOOOO00("==QNGVjR1Y0IxxQNGVjR1Y0I"));
        ringColorOn = Color.parseColor(LivenessJni.OOOOoooOOOOOO00("==wMxQzQCVzIxxwMxQzQCVzI"));
        ringPaint.setColor(ringColorOff);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(ringColorOn);
        idle = true;

        dashColor = Color.parseColor( LivenessJni.OOOOoooOOOOOO00("==gZmZmZmZ2IxxgZmZmZmZ2I"));
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(dashColor);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
    }

    /**
     * Strokes the ring and fills everything outside it, leaving the inside of the oval untouched.
     * It also fills ringBounds, which drawArc then reads, so it must run first.
     */
    private void drawRing(Canvas canvas) {
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        ringPaint.setStrokeWidth(0.013f * w);
        // The negated test also skips the draw when ellipseXMax is NaN.
        if (!(ellipseXMax > 0))   // There is nothing to draw, ringInfo is not set
        {
            return;
        }

        if (ringBounds == null) {
            ringBounds = new RectF();
        }
        // Example with w=1000, h=2000, xMin=0.2, xMax=0.8, yMax=0.7: the bounds are 200, 800, 600,
        // 1400. The top mirrors yMax, so the oval is vertically centered.
        ringBounds.left = w * ellipseXMin;
        ringBounds.right = w * ellipseXMax;
        ringBounds.top = h * (1 - ellipseYMax);
        ringBounds.bottom = h * ellipseYMax;

        // clip the circle
        if (clipPath == null) {
            clipPath = new Path();
        }
        clipPath.reset();
        clipPath.addOval(ringBounds, Path.Direction.CCW);
        canvas.save();
        // DIFFERENCE limits drawColor to the area outside the oval, and save/restore removes the
        // clip before the ring stroke.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(fillColor);
        canvas.restore();


        // The stroke is centered on the oval edge, so each side is inset by half the stroke width.
        // This keeps the outer edge on the clip line. With a 13 px stroke the example becomes
        // 206.5, 793.5, 606.5, 1393.5.
        float halfStroke = ringPaint.getStrokeWidth() / 2;
        ringBounds.left += halfStroke;
        ringBounds.right = w * ellipseXMax - halfStroke;
        ringBounds.top = (1 - ellipseYMax) * h + halfStroke;
        ringBounds.bottom = h * ellipseYMax - halfStroke;

        canvas.drawOval(ringBounds, ringPaint);

    }

    /**
     * Draws two arcs of swipeAngle degrees, half a turn apart, on an oval inset 3% of the width
     * inside ringBounds. With startAngle -125 and swipe 150, they cover -125..25 and 55..205.
     */
    private void drawArc(Canvas canvas) {
        //arc
        arcPaint.setStrokeWidth(ringPaint.getStrokeWidth());
        // lineSegmentAlpha is applied on every draw, so a change to it shows up on the next
        // redraw.
        arcPaint.setAlpha(lineSegmentAlpha);
        if (arcPath == null) {
            arcPath = new Path();
            arcPath = new Path();
        }
        arcPath.reset();
        if (arcBounds == null) {
            arcBounds = new RectF();
        }

        float offset = ((float) getMeasuredWidth()) * 0.03f;

        arcBounds.left = ringBounds.left + offset;
        arcBounds.right = ringBounds.right - offset;
        arcBounds.top = ringBounds.top + offset;
        arcBounds.bottom = ringBounds.bottom - offset;
        arcPath.addArc(arcBounds, startAngle, swipeAngle);

        arcPath.addArc(arcBounds, startAngle + 180, swipeAngle);
        canvas.drawPath(arcPath, arcPaint);

    }


    /**
     * The animating flag makes calls during a running set return at once. The end listener clears
     * the flag so that a later call can run again.
     */
    private void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        // Starts at the current startAngle and ends 180 degrees further on. Because the arcs are
        // 180 apart, the pair ends in the same shape it began with.
        ObjectAnimator rotateAnimatorStart = ObjectAnimator.ofInt(this, LivenessJni.OOOOoooOOOOOO00("==QZsdmbBRnchR3cxxQZsdmcBRnchR3c"), startAngle, startAngle + 180);

        ObjectAnimator rotateAnimatorSwipe = ObjectAnimator.ofInt(this, LivenessJni.OOOOoooOOOOOO00("==QZsdmbBVGcpd3cxxQZsdmcBVGcpd3c"), 0, 150);

        ObjectAnimator alphaAnimator;
        // The three-value animator starts at 150 when lineSegmentAlpha is 0, and at 255 otherwise.
        if (lineSegmentAlpha == 0) {
            alphaAnimator = ObjectAnimator.ofInt(this, LivenessJni.OOOOoooOOOOOO00("==QYoBHbBRnbl12ZlNVZulGbxxQYoBHcBRncl12ZlNVZulGc"), 150, 255, 0);
        } else {
            alphaAnimator = ObjectAnimator.ofInt(this, LivenessJni.OOOOoooOOOOOO00("==QYoBHbBRnbl12ZlNVZulGbxxQYoBHcBRncl12ZlNVZulGc"), 255, 200, 0);
        }

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The set's duration and interpolator apply to all three animators, which run together.
        mAnimatorSet.setDuration(1500);
        mAnimatorSet.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });

        mAnimatorSet.playTogether(rotateAnimatorStart, rotateAnimatorSwipe, alphaAnimator);
        mAnimatorSet.start();
    }

    void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        postInvalidate();
    }

    public void setDotVisible(boolean set) {
        this.dotVisible = set;
        postInvalidate();
    }
    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
        dashPaint.setColor(dashColor);
        postInvalidate();
    }

    private Long duration;
    private TimeInterpolator interpolator;

    void setAnimationConfig(TimeInterpolator interpolator, Long duration) {
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * A null input resets to idle with the -1 markers. The first JSON after idle sets the bounds
     * directly and redraws. Later ones animate toward the new bounds. Input that is malformed, or
     * that lacks a key, is ignored and leaves the state as it was.
     */
    void updateFromJson(String position) {
        if (position == null) {
            idle = true;
            ellipseYMax = -1;
            ellipseXMin = -1;
            ellipseXMax = -1;
        } else {

            try {
                JSONObject ringInfoJson = new JSONObject(position);

                if (idle) {
                    ellipseXMax = (float) ringInfoJson.getDouble(LivenessJni.OOOOoooOOOOOO00("=gXYNhVZzBXasxWZxgXYNhVZzBXcsxWZ"));
                    ellipseXMin = (float) ringInfoJson.getDouble(LivenessJni.OOOOoooOOOOOO00("=4WaNhVZzBXasxWZx4WcNhVZzBXcsxWZ"));
                    ellipseYMax = (float) ringInfoJson.getDouble(LivenessJni.OOOOoooOOOOOO00("=gXYNlVZzBXasxWZxgXYNlVZzBXcsxWZ"));
                    idle = false;
                    postInvalidate();
                    return;
                }
                float ellipseXMaxNew = (float) ringInfoJson.getDouble(LivenessJni.OOOOoooOOOOOO00("=gXYNhVZzBXasxWZxgXYNhVZzBXcsxWZ"));
                float ellipseXMinNew = (float) ringInfoJson.getDouble(LivenessJni.OOOOoooOOOOOO00("=4WaNhVZzBXasxWZx4WcNhVZzBXcsxWZ"));
                float ellipseYMaxNew = (float) ringInfoJson.getDouble(LivenessJni.OOOOoooOOOOOO00("=gXYNlVZzBXasxWZxgXYNlVZzBXcsxWZ"));
                // Only a change of more than 0.03 in xMin moves the ring. Smaller changes leave
                // all three bounds at their old values, even if xMax or yMax differ.
                if (Math.abs(ellipseXMinNew - ellipseXMin) > 0.03) {
                    ObjectAnimator xminAnimator = ObjectAnimator.ofFloat(this, LivenessJni.OOOOoooOOOOOO00("=4WaNhVZzBXasxWZx4WcNhVZzBXcsxWZ"), ellipseXMin, ellipseXMinNew);
                    ObjectAnimator xmaxAnimator = ObjectAnimator.ofFloat(this, LivenessJni.OOOOoooOOOOOO00("=gXYNhVZzBXasxWZxgXYNhVZzBXcsxWZ"), ellipseXMax, ellipseXMaxNew);
                    ObjectAnimator ymaxAnimator = ObjectAnimator.ofFloat(this, LivenessJni.OOOOoooOOOOOO00("=gXYNlVZzBXasxWZxgXYNlVZzBXcsxWZ"), ellipseYMax, ellipseYMaxNew);

                    AnimatorSet mAnimatorSet = new AnimatorSet();
                    // Falls back to 300 ms and an AccelerateInterpolator when setAnimationConfig
                    // has not supplied values.
                    mAnimatorSet.setDuration(duration == null ? 300L : duration);
                    mAnimatorSet.setInterpolator(interpolator == null ? new AccelerateInterpolator() : interpolator);
                    mAnimatorSet.playTogether(xminAnimator, xmaxAnimator, ymaxAnimator);
                    mAnimatorSet.start();
                }
                idle = false;

            } catch (JSONException e) {
            }

        }
    }

    /**
     * Only activation starts the arc animation. Deactivation just switches the ring back to the
     * off color.
     */
    void setActive(boolean active) {
        if (active) {
            startAnimation();
        }
        ringPaint.setColor(active ? ringColorOn : ringColorOff);
        postInvalidate();
    }

    protected void setRingColorOn(int ringColorOn) {
        this.ringColorOn = ringColorOn;
        // The ring takes the on color right away, even if it is currently showing the off color.
        // The arc always uses the on color.
        ringPaint.setColor(ringColorOn);
        arcPaint.setColor(ringColorOn);
        postInvalidate();
    }

    protected void setRingColorOff(int ringColorOff) {
        this.ringColorOff = ringColorOff;
        ringPaint.setColor(ringColorOff);
        postInvalidate();
    }


    /**
     * The dashed oval is drawn first. In idle mode the full fill covers it. Otherwise drawRing's
     * fill covers it outside the ring, so it shows only inside the ring.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotVisible) {
            int w = this.getMeasuredWidth();
            dashPaint.setStrokeWidth(0.01f*w);
            if (dotBounds == null) {
                dotBounds = new RectF();
                // For w=1000 this gives 261.6..738.4 across and 166.7..833.3 down. Both axes use
                // the width, so the oval ignores the view height.
                dotBounds.left = w * 0.2616f;
                dotBounds.right = w - dotBounds.left;
                dotBounds.top = w/6f;
                dotBounds.bottom = w - dotBounds.top;
            }
            canvas.drawOval(dotBounds, dashPaint);

        }
        if (idle) {
            canvas.drawColor(fillColor);
        } else {
            drawRing(canvas);
            drawArc(canvas);
        }

    }


    @SuppressWarnings("unused")
    @Keep
    protected void setEllipseXMax(float ellipseXMax) {
        // Of the setters here, only this one and setStartAngle request a redraw. When the ring
        // bounds are animated, this one's redraw shows the new xMin and yMax along with it.
        this.ellipseXMax = ellipseXMax;
        postInvalidate();
    }

    @SuppressWarnings("unused")
    @Keep
    protected void setEllipseXMin(float ellipseXMin) {
        this.ellipseXMin = ellipseXMin;
    }

    @SuppressWarnings("unused")
    @Keep
    protected void setEllipseYMax(float ellipseYMax) {
        this.ellipseYMax = ellipseYMax;
    }

    @SuppressWarnings("unused")
    @Keep
    protected void setLineSegmentAlpha(int lineSegmentAlpha) {
        this.lineSegmentAlpha = lineSegmentAlpha;
    }

    @SuppressWarnings("unused")
    @Keep
    protected void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        postInvalidate();
    }

    @SuppressWarnings("unused")
    @Keep
    protected void setSwipeAngle(int swipeAngle) {
        this.swipeAngle = swipeAngle;
    }
}
