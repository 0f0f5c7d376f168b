/*
 * Exposes the views of a location permission dialog layout and offers static inflate helpers that
 * build the binding from that layout resource. A subclass fills the fields once through the
 * protected constructor, and inflateInternal inflates the layout and returns the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class RequestLocationPermissionBinding extends ViewDataBinding {

    public final TextView Dia1;

    public final TextView Dia2;

    public final View divider;

    public final ImageView iconView;

    public final TextView Illustrations;

    public final TextView titleText;

    /**
     * The icon is passed first and the divider last, unlike the field order.
     */
    protected RequestLocationPermissionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconView, TextView Dia1, TextView Dia2, TextView Illustrations,
        TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Dia1 = Dia1;
        this.Dia2 = Dia2;
        this.divider = divider;
        this.iconView = iconView;
        this.Illustrations = Illustrations;
        this.titleText = titleText;
    }

    public static RequestLocationPermissionBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // the default component is looked up but not handed on
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the four-argument overload runs without one.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static RequestLocationPermissionBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates the dialog layout into parent, attaching only if attachToParent is true, and
        // returns the binding registered for that layout.
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.dialog_request_location_permission, parent, attachToParent, component);
    }
}
