/*
 * Exposes one image and three text views of a list item layout as final fields, assigned once by a
 * subclass. The parameter order follows the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView9;

    public final TextView textView10;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * The texts come in the order textView10, textView8, textView9, not in numeric order.
     */
    protected ThreeTextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView9, TextView textView10, TextView textView8, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView9 = imageView9;
        this.textView10 = textView10;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}
