/*
 * Holds typed references to an OTP channel row (an icon, the row layout and a channel text) and
 * inflates the item_otp_channel layout. The three-argument inflate calls
 * DataBindingUtil.getDefaultComponent, then passes null as the binding component to the
 * four-argument inflate. That form inflates through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class OtpChannelItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final LinearLayout layoutChannel;
    public final AppCompatTextView tvChannel;

    protected OtpChannelItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivIcon, LinearLayout layoutChannel, AppCompatTextView tvChannel) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutChannel = layoutChannel;
        this.tvChannel = tvChannel;
    }

    public static OtpChannelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return OtpChannelItemBinding.inflate(layoutInflater, parent, attachToParent, null);
    }

    /**
     * With attachToParent true, the inflated row is added to parent as LayoutInflater does. The
     * returned binding is cast to this type.
     */
    public static OtpChannelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (OtpChannelItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_otp_channel, parent, attachToParent, bindingComponent);
    }
}
