/*
 * Span that draws an emoji through its metadata, first filling its background in the indicator
 * color when the manager's indicator flag is on.
 */
package emoji.compat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public final class EmojiHighlightSpan extends BaseEmojiSpan {
    private static Paint sPaint;

    public EmojiHighlightSpan(EmojiMetadataItem emojiMetadata) {
        super(emojiMetadata);
    }

    /**
     * Created on first use and shared by every instance; the indicator color is read only at that
     * moment, so later color changes don't reach it.
     */
    private static Paint getPaint() {
        if (sPaint == null) {
            TextPaint textPaint = new TextPaint();
            sPaint = textPaint;
            textPaint.setColor(EmojiManager.get().getEmojiSpanIndicatorColor());
            sPaint.setStyle(Paint.Style.FILL);
        }
        return sPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Fills the span's background when the indicator is turned on
        if (EmojiManager.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, x + getWidth(), bottom, getPaint());
        }
        // Drawn after the rectangle so the glyph sits on top of the fill.
        getMetadata().draw(canvas, x, y, paint);
    }
}
