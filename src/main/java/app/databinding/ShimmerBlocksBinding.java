/*
 * Holds the views of a loading placeholder: eight RoundedCornerView blocks and a
 * ShimmerFrameLayout from the Shimmer library. The constructor only stores the views a subclass
 * passes in. There are no variables, so callers work with the public fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.RoundedCornerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBlocksBinding extends ViewDataBinding {
    public final RoundedCornerView firstBlock;
    public final RoundedCornerView secondBlock;
    public final RoundedCornerView thirdBlock;
    public final RoundedCornerView fourthBlock;
    public final RoundedCornerView fifthBlock;
    public final RoundedCornerView sixthBlock;
    public final RoundedCornerView seventhBlock;
    public final RoundedCornerView eighthBlock;
    /**
     * The Shimmer library container that animates the shimmer effect. It is kept separately from
     * the eight blocks.
     */
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerBlocksBinding(Object bindingComponent, View root, int localFieldCount,
            RoundedCornerView firstBlock, RoundedCornerView secondBlock, RoundedCornerView thirdBlock,
            RoundedCornerView fourthBlock, RoundedCornerView fifthBlock, RoundedCornerView sixthBlock,
            RoundedCornerView seventhBlock, RoundedCornerView eighthBlock, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
        this.thirdBlock = thirdBlock;
        this.fourthBlock = fourthBlock;
        this.fifthBlock = fifthBlock;
        this.sixthBlock = sixthBlock;
        this.seventhBlock = seventhBlock;
        this.eighthBlock = eighthBlock;
        this.shimmerLayout = shimmerLayout;
    }
}
