/*
 * Holds the views of an app bar layout as public final fields that a subclass fills once through
 * the constructor, so callers read them directly. contentLayout is an EddaFormBinding, a nested
 * binding rather than a view, so its views are reached through that object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarBindingBase extends androidx.databinding.ViewDataBinding {

    // view holders
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EddaFormBinding contentLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    protected AppBarBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , EddaFormBinding contentLayout
        , FloatingActionButton fab
        , Toolbar toolbar
        , CollapsingToolbarLayout collapsingToolbar
    ) {
        // localFieldCount is passed on unchanged; ViewDataBinding uses it to size its table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.fab = fab;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }
}
