/*
 * Base binding for a screen with a CustomizedToolbar, a RecyclerView of merchant brands and a
 * scroll-to-top ImageView, each kept as a public final field. It also holds an
 * OpsCategoryViewModel that the subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel;

public abstract class OpsCategoryBinding extends ViewDataBinding {
    /**
     * Protected so the implementation can store the model. It stays null until setViewModel runs.
     */
    protected OpsCategoryViewModel viewModel;
    public final ImageView ivScrollToTop;
    public final RecyclerView merchantBrands;
    public final CustomizedToolbar toolbarContainer;

    protected OpsCategoryBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivScrollToTop,
            RecyclerView merchantBrands, CustomizedToolbar toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.ivScrollToTop = ivScrollToTop;
        this.merchantBrands = merchantBrands;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * In OpsCategoryBindingImpl this only stores the model; no view is updated from it.
     */
    public abstract void setViewModel(OpsCategoryViewModel viewModel);
}
