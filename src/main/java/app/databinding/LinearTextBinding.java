/*
 * Abstract holder for a LinearLayoutCompat root and one TextView label, stored as public final
 * fields; the component, root view and field count go unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final TextView label;
    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootLayout
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }

}
