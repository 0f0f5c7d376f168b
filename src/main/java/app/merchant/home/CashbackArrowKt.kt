/*
 * Shows a right arrow after a TextView's text and keeps it visible when the text is ellipsized.
 * The file also has a helper that switches top margins by line count. setTextWithArrow builds the
 * text with an optional fixed-width gap and an inline arrow image, then hands off to
 * updateArrowPlacement. Once layout is current, that function checks the last line: if it is
 * ellipsized, a separate arrow drawable goes into the view overlay, end padding grows to make room
 * and the drawable is centered on that line; otherwise the overlay is removed and the padding
 * restored. View tags keep the overlay drawable and the original end padding, so repeated calls
 * reuse them instead of stacking.
 */
package app.merchant.home

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.briretia.commonbiz.R
import com.briretia.core.utils.dpToPx
import com.briretia.paylater.widget.FixedWidthSpan
import androidx.core.content.ContextCompat
import kotlin.ranges.coerceAtLeast

private fun updateArrowPlacement(view: TextView, @DrawableRes arrowRes: Int, endGap: Int) {
    val apply = Runnable {
        // Without a layout there is nothing to measure, so this run does nothing.
        val layout = view.layout ?: return@Runnable
        val last = layout.lineCount - 1
        // With no lines, or a last line where nothing is elided, any overlay and extra padding
        // from an earlier run are undone.
        if (last < 0 || layout.getEllipsisCount(last) <= 0) {
            detachArrowDrawable(view)
            restoreOriginalPaddingEnd(view)
            return@Runnable
        }
        val d = attachArrowOverlay(view, arrowRes) ?: return@Runnable
        val basePadding = readOrStoreOriginalPaddingEnd(view)
        // Reserves room beyond the original padding: base 8 + width 24 + gap 4 gives 36; a
        // negative gap counts as 0.
        val required = (basePadding + d.intrinsicWidth + endGap.coerceAtLeast(0)).coerceAtLeast(0)
        if (view.paddingEnd != required) {
            view.setPaddingRelative(view.paddingStart, view.paddingTop, required, view.paddingBottom)
        }
        val lineTop = layout.getLineTop(last)
        val lineBottom = layout.getLineBottom(last)
        val lineHeight = lineBottom - lineTop
        // Centers the drawable on the last line: paddingTop 4 and a line from 40 to 60 with height
        // 12 give 4 + 40 + (20 - 12) / 2 = 48.
        val top = view.paddingTop + lineTop + (lineHeight - d.intrinsicHeight) / 2f
        // The right edge sits at the original padding, so the arrow fills the extra padding added
        // above.
        val right = view.width - basePadding
        d.setBounds((right - d.intrinsicWidth).coerceAtLeast(view.paddingLeft), top.toInt(), right, (top + d.intrinsicHeight).toInt())
        // Invalidate to redraw overlay above text
        d.invalidateSelf()
    }
    // Runs at once when layout is current; otherwise a listener runs it after the next layout and
    // removes itself, so it fires only once.
    if (view.isLaidOut && !view.isLayoutRequested) apply.run() else view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int) {
            v.removeOnLayoutChangeListener(this); apply.run()
        }
    })
}

// Drops the top margin when the text wraps to several lines and adjusts the sibling's top margin to match
fun TextView.applyTopMarginByLineCount(singleLineTopMargin: Int, sibling: View?) {
    val apply = Runnable {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return@Runnable
        // Multi-line text gets no top margin and the sibling gets 12dp; single-line text gets
        // singleLineTopMargin and the sibling 16dp. The sibling changes only when this view's
        // margin changes.
        if (lineCount > 1) {
            if (lp.topMargin != 0) {
                lp.topMargin = 0
                // The params are reassigned in a posted runnable, so the layout request this
                // causes happens after the current layout pass.
                post(TextLayoutApplier(this, lp))
                if (sibling != null) {
                    val siblingLp = sibling.layoutParams as? ViewGroup.MarginLayoutParams
                    if (siblingLp != null) {
                        siblingLp.topMargin = dpToPx(12)
                        post(ViewLayoutApplier(sibling, siblingLp))
                    }
                }
            }
        } else if (lp.topMargin != singleLineTopMargin) {
            lp.topMargin = singleLineTopMargin
            post(TextMarginApplier(this, lp))
            if (sibling != null) {
                val siblingLp = sibling.layoutParams as? ViewGroup.MarginLayoutParams
                if (siblingLp != null) {
                    siblingLp.topMargin = dpToPx(16)
                    post(ViewMarginApplier(sibling, siblingLp))
                }
            }
        }
    }
    if (isLaidOut && !isLayoutRequested) apply.run() else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int) {
            v.removeOnLayoutChangeListener(this); apply.run()
        }
    })
}

/**
 * Returns the drawable stored in the tag, even if arrowRes differs, or loads a new one; null only
 * when the resource can't be loaded.
 */
private fun attachArrowOverlay(view: TextView, @DrawableRes arrowRes: Int): Drawable? {
    (view.getTag(R.id.tag_cashback_arrow_overlay) as? Drawable)?.let { d ->
        // Re-add if it was removed from overlay
        if (d.callback == null) {
            view.overlay.add(d)
        }
        return d
    }
    // mutate keeps this instance's state from being shared with other drawables loaded from the
    // same resource.
    val base = ContextCompat.getDrawable(view.context, arrowRes)?.mutate() ?: return null
    base.setBounds(0, 0, base.intrinsicWidth, base.intrinsicHeight)
    view.overlay.add(base)  // Add to TextView's overlay layer
    view.setTag(R.id.tag_cashback_arrow_overlay, base)
    return base
}

private fun detachArrowDrawable(view: TextView) {
    val existing = view.getTag(R.id.tag_cashback_arrow_overlay) as? Drawable ?: return
    view.overlay.remove(existing)
    // Clearing the tag makes the next attach load a fresh drawable.
    view.setTag(R.id.tag_cashback_arrow_overlay, null)
}



private fun restoreOriginalPaddingEnd(view: TextView) {
    // Does nothing if no original padding was ever stored for this view.
    val base = view.getTag(R.id.tag_cashback_arrow_original_padding_end) as? Int ?: return
    if (view.paddingEnd != base) {
        view.setPaddingRelative(view.paddingStart, view.paddingTop, base, view.paddingBottom)
    }
}

fun TextView.setTextWithArrow(text: String?, indentPx: Int) {
    // Null or blank text hides the view and undoes any overlay and padding from an earlier call.
    if (text.isNullOrBlank()) {
        this.text = ""
        visibility = View.GONE
        detachArrowDrawable(this)
        restoreOriginalPaddingEnd(this)
        return
    }
    val arrowRes = R.drawable.ic_cell_arrow_right
    val arrow = ContextCompat.getDrawable(context, arrowRes)
    // If the arrow can't be loaded, the text is shown without it.
    if (arrow == null) {
        this.text = text
        visibility = View.VISIBLE
        detachArrowDrawable(this)
        restoreOriginalPaddingEnd(this)
        return
    }
    arrow.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
    val builder = SpannableStringBuilder(text)
    // The indent is a one-character span of fixed width placed before the arrow; indentPx also
    // becomes the overlay's end gap.
    if (indentPx > 0) {
        val indentStart = builder.length
        builder.append(" ")
        builder.setSpan(FixedWidthSpan(indentPx), indentStart, indentStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val start = builder.length
    builder.append(" ")
    builder.setSpan(ImageSpan(arrow, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = builder
    visibility = View.VISIBLE
    updateArrowPlacement(this, arrowRes, indentPx)
}

/**
 * Initialize original padding-end for a view if not yet stored.
 */
// Helper: read or store the original paddingEnd only once per view instance
private fun readOrStoreOriginalPaddingEnd(view: TextView): Int {
    (view.getTag(R.id.tag_cashback_arrow_original_padding_end) as? Int)?.let { return it }
    // The padding is stored only the first time, so later calls return the value from before any
    // arrow padding was added.
    val actual = view.paddingEnd
    view.setTag(R.id.tag_cashback_arrow_original_padding_end, actual)
    return actual
}
