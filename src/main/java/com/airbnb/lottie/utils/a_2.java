/*
 * Holds a shadow's blur radius, x and y offsets and ARGB color. It applies them either to a Paint
 * as a shadow layer or to an OffscreenLayer.a_2 by storing a shadow in that layer's d field. A
 * color alpha of 0 clears the shadow instead of applying it. Methods c and d combine an extra
 * alpha argument with the color's alpha. Method i changes the alpha in place, and k maps the
 * offsets and radius through a Matrix in place, so callers who need the original values must copy
 * first with the copy constructor.
 */
package com.airbnb.lottie.utils;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import j1.i_2;
import j1.l_2;

/**
 * Shadow configuration.
 */
public class a_2 {
    // 阴影模糊半径
    private float a = 0.0f;
    // 阴影X轴偏移量
    private float b = 0.0f;
    // 阴影Y轴偏移量
    private float c = 0.0f;
    // 阴影颜色
    private int d = 0;
    // Scratch vector for mapping the offsets through a matrix
    private float[] e;

    /**
     * @param radius 阴影模糊半径
     * @param dx     阴影X轴偏移量
     * @param dy     阴影Y轴偏移量
     * @param color  阴影颜色 colorValue例如Color.BLACK
     */
    public a_2(float radius, float dx, float dy, int color) {
        this.a = radius;
        this.b = dx;
        this.c = dy;
        this.d = color;
        this.e = null;
    }

    public a_2(a_2 other) {
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        // The scratch array is not shared, so a copy can go through k without touching the
        // original's buffer.
        this.e = null;
    }

    public void a(Paint paint) {
        if (Color.alpha(this.d) > 0) {
            // Float.MIN_VALUE keeps a zero radius away from setShadowLayer, where a radius of 0
            // removes the shadow layer instead of drawing a sharp one.
            paint.setShadowLayer(Math.max(this.a, Float.MIN_VALUE), this.b, this.c, this.d);
        } else {
            paint.clearShadowLayer();
        }
    }

    public void b(OffscreenLayer.a_2 layer) {
        if (Color.alpha(this.d) > 0) {
            // This stores this instance itself, not a copy, so later in-place changes through i or
            // k also show up in the layer.
            layer.d = this;
        } else {
            layer.d = null;
        }
    }

    public void c(int alpha, Paint paint) {
        final int colorAlpha = l_2.l(Color.alpha(this.d), i_2.c(alpha, 0, 255));
        if (colorAlpha > 0) {
            final int color = Color.argb(colorAlpha, Color.red(this.d), Color.green(this.d), Color.blue(this.d));
            paint.setShadowLayer(Math.max(this.a, Float.MIN_VALUE), this.b, this.c, color);
        } else {
            paint.clearShadowLayer();
        }
    }

    public void d(int alpha, OffscreenLayer.a_2 layer) {
        // The method works on a copy so this shadow's own alpha stays unchanged, and the layer
        // gets the copy even when its alpha scales down to 0.
        layer.d = new a_2(this);
        layer.d.i(alpha);
    }

    /**
     * @return colorValue 例如Color.BLACK
     */
    public int e() {
        return this.d;
    }

    /**
     * @return 阴影X轴偏移量
     */
    public float f() {
        return this.b;
    }

    /**
     * @return 阴影Y轴偏移量
     */
    public float g() {
        return this.c;
    }

    /**
     * @return 阴影模糊半径
     */
    public float h() {
        return this.a;
    }

    public void i(int value) {
        final float percent = i_2.c(value, 0, 255) / 255.0f;
        // For example, a color alpha of 200 with a percent of 0.5 becomes 100, while red, green
        // and blue are kept.
        final int colorAlpha = Math.round(Color.alpha(this.d) * percent);
        this.d = Color.argb(colorAlpha, Color.red(this.d), Color.green(this.d), Color.blue(this.d));
    }

    public boolean j(a_2 other) {
        return this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d;
    }

    public void k(Matrix matrix) {
        if (this.e == null) {
            this.e = new float[2];
        }
        this.e[0] = this.b;
        this.e[1] = this.c;
        // mapVectors ignores translation, so only scale, rotation and skew change the offsets.
        // Under a uniform 2x scale, offset (3, 4) becomes (6, 8) and radius 5 becomes 10.
        matrix.mapVectors(this.e);
        this.b = this.e[0];
        this.c = this.e[1];
        this.a = matrix.mapRadius(this.a);
    }
}
