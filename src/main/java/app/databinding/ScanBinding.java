/*
 * Holds a scanning layout's container, barcode view, two buttons, result text, toolbar and
 * viewfinder in public final fields, which a subclass constructor passes in already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class ScanBinding extends ViewDataBinding {

    protected ScanBinding(Object bindingComponent, View root, int localFieldCount
        ,LinearLayout rootLayout
        ,BarcodeView barcodeView
        ,AppCompatButton btnOpenUrl
        ,AppCompatButton btnSaveOffline
        ,TextView tvResult
        ,CustomizedToolbar toolbar
        ,ViewfinderViewEx viewfinderView
        ) {
        // The parent sets up localFieldCount observers before the fields below are assigned.
        super(bindingComponent, root, localFieldCount);
        // In ScanActivityBinding this receives the view at the actionLayout id, not the root
        // frame.
        this.rootLayout = rootLayout;
        this.barcodeView = barcodeView;
        this.btnOpenUrl = btnOpenUrl;
        this.btnSaveOffline = btnSaveOffline;
        this.tvResult = tvResult;
        this.toolbar = toolbar;
        this.viewfinderView = viewfinderView;
    }

    // views
    public final LinearLayout rootLayout;
    public final BarcodeView barcodeView;
    public final AppCompatButton btnOpenUrl;
    public final AppCompatButton btnSaveOffline;
    public final TextView tvResult;
    public final CustomizedToolbar toolbar;
    public final ViewfinderViewEx viewfinderView;

}
