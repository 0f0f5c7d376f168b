/*
 * Abstract holder for a barcode scanning screen's views: the BarcodeView, a viewfinder, a toolbar,
 * header and action groups, a hint text and the container. They are kept in public final fields,
 * with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.briretia.paylater.moudle.scan.newScan.widget.HeaderGroup;
import com.briretia.paylater.moudle.scan.newScan.widget.QrActionGroup;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class ScanBinding2 extends ViewDataBinding {

    public final BarcodeView barcodeView;
    public final QrActionGroup actionGroup;
    public final ConstraintLayout container;
    public final HeaderGroup headerGroup;
    public final CustomizedToolbar toolbar;
    public final TextView hintText;
    public final ViewfinderViewEx viewfinder;
    /**
     * All seven parameter types differ, so a subclass that passes views in the wrong order fails
     * to compile rather than binding the wrong view.
     */
    protected ScanBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , BarcodeView barcodeView
        , QrActionGroup actionGroup
        , ConstraintLayout container
        , HeaderGroup headerGroup
        , CustomizedToolbar toolbar
        , TextView hintText
        , ViewfinderViewEx viewfinder
    ) {
        // The component, root and observed-field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.actionGroup = actionGroup;
        this.container = container;
        this.headerGroup = headerGroup;
        this.toolbar = toolbar;
        this.hintText = hintText;
        this.viewfinder = viewfinder;
    }

}
