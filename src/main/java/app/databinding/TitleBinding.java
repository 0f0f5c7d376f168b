/*
 * Holds the single TextView of a layout in a final field; subclasses pass it to the protected
 * constructor along with the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
