package com.briretia.paylater.widget;

import android.widget.TextView;

/**
 * Abstract, with only static accessors that take the helper as an argument.
 */
public abstract class BannerTextHelper {

    // Both accessors have no body and always throw.
    public static final TextView getTitleView(BannerTextHelper helper) {
        throw null;
    }

    public static final TextView getDescriptionView(BannerTextHelper helper) {
        throw null;
    }
}
