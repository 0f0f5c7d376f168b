/*
 * Text view that sets its line height from a text appearance when the theme's line-height switch
 * allows it. At construction, a lineHeight set in the view's own attributes or style wins, and the
 * textAppearance resource is read only when no such value is found. Later setTextAppearance calls
 * apply the new appearance's line height without that check.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import resources.ThemeAttributes;
import resources.TypedArrayHelper;
import theme.ThemeWrapper;

public class MaterialTextView extends AppCompatTextView {

	public MaterialTextView(Context context, AttributeSet attrs) {
		// The platform textViewStyle serves as the default style attribute for the two-argument
		// constructor used during layout inflation.
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public MaterialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		// The super constructor receives the context returned by ThemeWrapper.wrap, so the lookups
		// that applyTextAppearance makes through getContext() go through that context.
		super(ThemeWrapper.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);

		applyTextAppearance(attrs, defStyleAttr, 0);
	}

	private void applyLineHeight(Resources.Theme theme, int resId) {
		// The value is copied to a local before recycle, because a TypedArray must not be read
		// after recycling. A result of -1 leaves the current line height unchanged.
		TypedArray array = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
		int lineHeight = resolveLineHeight(getContext(), array, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
		array.recycle();
		if (lineHeight >= 0) {
			setLineHeight(lineHeight);
		}
	}

	private static boolean isLineHeightEnabled(Context context) {
		return ThemeAttributes.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
	}

	private static int resolveTextAppearance(Resources.Theme theme, AttributeSet set, int defStyleAttr, int defStyleRes) {
		TypedArray array = theme.obtainStyledAttributes(set, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
		int appearance = array.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
		array.recycle();
		return appearance;
	}

	private void applyTextAppearance(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		Context context = getContext();
		if (isLineHeightEnabled(context)) {
			Resources.Theme theme = context.getTheme();
			// A lineHeight set directly on the view or its style takes precedence; the
			// appearance's value is read only when hasLineHeight is false.
			if (!hasLineHeight(context, theme, attrs, defStyleAttr, defStyleRes)) {
				int appearance = resolveTextAppearance(theme, attrs, defStyleAttr, defStyleRes);
				if (appearance != -1) {
					applyLineHeight(theme, appearance);
				}
			}
		}
	}

	// Returns the first non-negative value among the given attributes, or -1 if none is set.
	private static int resolveLineHeight(Context context, TypedArray array, int... attrs) {
		int i = 0;
		int lineHeight = -1;
		// If the first attribute yields -1 and the second 24, the loop runs twice and returns 24.
		// If the first yields 18, the second is never read.
		while (i < attrs.length && lineHeight < 0) {
			int attr = attrs[i];
			lineHeight = TypedArrayHelper.getValueOrDefault(context, array, attr, -1);
			i++;
		}
		return lineHeight;
	}

	private static boolean hasLineHeight(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
		int lineHeight = resolveLineHeight(context, array, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
		array.recycle();
		return lineHeight != -1;
	}

	@Override
	public void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		// Unlike the constructor path, this applies the appearance's line height even when one was
		// set directly on the view.
		if (isLineHeightEnabled(context))
			applyLineHeight(context.getTheme(), resId);
	}
}
