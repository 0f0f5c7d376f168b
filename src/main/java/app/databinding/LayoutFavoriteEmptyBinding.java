/*
 * Maps the favourites empty-state layout onto the views that LoadingStateBinding2 holds and tracks
 * one dirty bit. Rebinds write nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;

/**
 * Binds layout_favorite_empty: the empty/loading state of the favourites list, its root the scroll container. No variables are bound here.
 */
public class LayoutFavoriteEmptyBinding extends LoadingStateBinding2 {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * Id to slot: the animation, content text and retry button take 1 to 3 and the root takes 0,
    * hence the array size 4 below.
    */
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.loadingView, 1);
      viewIndices.put(R.id.tvContent, 2);
      viewIndices.put(R.id.tvRetry, 3);
   }

   public LayoutFavoriteEmptyBinding(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIndices));
   }

   private LayoutFavoriteEmptyBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // The superclass takes the animation, text and button and then the root, so slot 0 is passed
      // last; each cast must match the view type in the layout or construction throws
      // ClassCastException.
      super(dataBindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2], (Button) bindings[3], (NestedScrollView) bindings[0]);
      // Any nonzero value marks pending work; invalidateAll below narrows it to 1.
      this.dirtyFlags = -1L;
      ((View) bindings[0]).setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
