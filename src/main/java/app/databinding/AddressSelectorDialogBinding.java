/*
 * Holds typed references to the five views of the address selector dialog layout: the failed and
 * running include bindings, the list of level options, the row of selected levels and the top bar.
 * The static inflate methods inflate that layout through the data binding runtime and cast the
 * result to this type. A concrete subclass supplies the views through the protected constructor,
 * which stores them in final fields.
 */
package app.databinding;

import android.view.View;

import com.briretia.commonbiz.R;

public abstract class AddressSelectorDialogBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final app.databinding.ScrollableButtonBinding failedLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView levelOptionsList;
    @androidx.annotation.NonNull
    public final app.ui.binding.ProgressBinding runningLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout selectedLevelsLayout;
    @androidx.annotation.NonNull
    public final android.view.View topBar;

    /**
     * The parameter order (failed, selected levels, running, options, top bar) differs from the
     * field order, so a subclass must match this list position by position. localFieldCount is the
     * number of observed fields the base class tracks.
     */
    protected AddressSelectorDialogBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.ScrollableButtonBinding failedLayout
        , android.widget.LinearLayout selectedLevelsLayout
        , app.ui.binding.ProgressBinding runningLayout
        , androidx.recyclerview.widget.RecyclerView levelOptionsList
        , android.view.View topBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.failedLayout = failedLayout;
        this.levelOptionsList = levelOptionsList;
        this.runningLayout = runningLayout;
        this.selectedLevelsLayout = selectedLevelsLayout;
        this.topBar = topBar;
    }
    @androidx.annotation.NonNull
    public static AddressSelectorDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null binding component, so this three-argument form never forwards a component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @androidx.annotation.NonNull
    public static AddressSelectorDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only while fragment_address_selector_dialog is bound to this class or one
        // of its subclasses.
        return (AddressSelectorDialogBinding) inflateInternal(inflater, R.layout.fragment_address_selector_dialog, root, attachToRoot, bindingComponent);
    }
}
