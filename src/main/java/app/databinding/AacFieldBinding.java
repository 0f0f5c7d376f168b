/*
 * Abstract data-binding base that holds four view references for a layout: the constructor hands
 * the binding component, root view and local field count to ViewDataBinding and stores the other
 * four arguments as public final fields in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.moudle.credit.ui.AACField;

public abstract class AacFieldBinding extends androidx.databinding.ViewDataBinding {

    public final AACField aacField;
    public final CustomizedToolbar toolbar;
    public final TextView firstText;
    public final TextView secondText;

    protected AacFieldBinding(Object bindingComponent, View view, int localFieldCount,
            AACField aacField, CustomizedToolbar customizedToolbar, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.aacField = aacField;
        this.toolbar = customizedToolbar;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
