// Stand-in for XPopup's SmartDivider (com.lxj.xpopup.widget), which is not served here: a list divider
// drawn between the rows of a RecyclerView in the given orientation, with the drawable set by setDrawable.
package com.lxj.xpopup.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class SmartDivider extends DividerItemDecoration {
    public SmartDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
