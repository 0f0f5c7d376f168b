/*
 * Builds a Picasso Transformation that returns a copy of each image with rounded corners of the
 * given radius. When the border width is above 0, it first paints the border color over the area
 * outside an inset rounded rect. key encodes all three settings, so transforms with different
 * settings get separate cache entries.
 */
package media;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Locale;

public abstract class RoundedCornerTransform {
    public static Transformation createRounded(final int radius, final int color, final int border) {
        return new RoundedCornerTransformImpl(radius, color, border);
    }

    private static class RoundedCornerTransformImpl implements Transformation {
        private final int radius;
        private final int color;
        private final int border;

        RoundedCornerTransformImpl(int radius, int color, int border) {
            this.radius = radius;
            this.color = color;
            this.border = border;
        }

        private RectF insetBounds(int width, int height, int inset) {
            // An inset of 0 gives the full bitmap. An inset of 4 on a 100x60 bitmap gives the rect
            // from (4, 4) to (96, 56).
            return new RectF(inset, inset, width - inset, height - inset);
        }

        private Paint bitmapPaint(Bitmap bitmap) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // CLAMP on both axes repeats edge pixels outside the bitmap. Because the target has
            // the same size, each source pixel maps to the same position.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            return paint;
        }

        private Paint colorPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            return paint;
        }

        @Override
        public String key() {
            // For example, radius 8, color -1 and border 2 give "rounded-8--1-2".
            return String.format(Locale.US, "rounded-%s-%s-%s", radius, color, border);
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Fill the area outside the inset rounded rect with the border color.
            if (border > 0) {
                // Draws onto the source itself, so an immutable source is first copied to a
                // mutable one. INVERSE_EVEN_ODD fills everything outside the inset rounded rect.
                // For example, a 100x100 image with border 4 leaves only 4..96 untouched.
                if (!source.isMutable()) {
                    Bitmap mutable = source.copy(Bitmap.Config.ARGB_8888, true);
                    // The original is recycled because only the mutable copy is used from here on.
                    source.recycle();
                    source = mutable;
                }
                Canvas canvas = new Canvas(source);
                Paint paint = colorPaint();

                Path path = new Path();
                path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                RectF bounds = insetBounds(source.getWidth(), source.getHeight(), border);
                path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }

            // Draw the source clipped to a rounded rect into a new bitmap.
            Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            Paint paint = bitmapPaint(source);
            RectF bounds = insetBounds(source.getWidth(), source.getHeight(), 0);
            // Filling the round rect with the shader paint copies source pixels only inside the
            // rounded shape. A radius of 0 gives square corners.
            canvas.drawRoundRect(bounds, radius, radius, paint);

            if (source != target) {
                // The target is always a newly created bitmap, so the source is no longer needed
                // and is recycled before returning.
                source.recycle();
            }
            return target;
        }
    }
}
