/*
 * Holds the views of a search screen as final fields: an edit field with a clear icon, a cancel
 * text, a divider line and a result list. A subclass assigns them once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final ConstraintLayout clSearch;

    public final AppCompatEditText etSearch;

    public final ImageView ivClear;

    public final RecyclerView rvSearch;

    public final TextView tvCancel;

    public final View vLine;

    /**
     * The parameter order matches the field order, so a subclass passes the views in the same
     * sequence.
     */
    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clSearch, AppCompatEditText etSearch, ImageView ivClear,
        RecyclerView rvSearch, TextView tvCancel, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.rvSearch = rvSearch;
        this.tvCancel = tvCancel;
        this.vLine = vLine;
    }
}
