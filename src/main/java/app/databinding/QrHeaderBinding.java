/*
 * Holds typed references to a QR header's icon, subtitle and title, and inflates the
 * layout_qr_header_group layout. The three-argument inflate calls getDefaultComponent and then
 * delegates, with a null binding component, to the four-argument form. That form inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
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

public abstract class QrHeaderBinding extends ViewDataBinding {
    public final ImageView qrHeaderIcon;
    public final TextView qrHeaderSubtitle;
    public final TextView qrHeaderTitle;

    protected QrHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView qrHeaderIcon, TextView qrHeaderSubtitle, TextView qrHeaderTitle) {
        super(bindingComponent, root, localFieldCount);
        this.qrHeaderIcon = qrHeaderIcon;
        this.qrHeaderSubtitle = qrHeaderSubtitle;
        this.qrHeaderTitle = qrHeaderTitle;
    }

    public static QrHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return QrHeaderBinding.inflate(layoutInflater, parent, attachToParent, null);
    }

    /**
     * With attachToParent true, the header is added to parent during inflation.
     */
    public static QrHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (QrHeaderBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_qr_header_group, parent, attachToParent, bindingComponent);
    }
}
