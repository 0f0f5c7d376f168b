/*
 * Gives a search screen typed references to its views: a search bar with input, back, search and
 * clear icons, a tag layout, history and brand lists, a result area with a list and count text, a
 * loading animation, an empty layout and a nested shimmer skeleton binding. A subclass locates the
 * views, passes all twenty-one through the constructor and implements setViewModel to fill the
 * bindable SearchModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.paylater.moudle.payment.widget.FlexboxLayout;
import com.briretia.paylater.moudle.search.SearchModel;

public abstract class SearchBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelView;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final RelativeLayout clearLayout;
    @NonNull
    public final FlexboxLayout flexboxTags;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final ConstraintLayout resultLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout emptyLayout;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final NestedScrollView scrollContent;
    /**
     * The three RecyclerViews hold different lists, and only the constructor order decides which
     * field gets which.
     */
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RecyclerView brandList;
    @NonNull
    public final RelativeLayout searchBarLayout;
    @NonNull
    public final TextView hintText;
    /**
     * Unlike the other fields, this is a nested binding rather than a view; its own views are
     * reached through it.
     */
    @NonNull
    public final ShimmerCardBinding skeletonLayout;
    /**
     * Null until setViewModel runs; subclasses and this package can write it directly.
     */
    @Bindable
    protected SearchModel viewModel;

    /**
     * Many parameters share a type (three AppCompatTextViews, three ImageViews, three
     * RecyclerViews, two ConstraintLayouts and two RelativeLayouts), so the compiler cannot catch
     * a swapped argument; a subclass must follow this exact order, for example historyList,
     * brandList, resultList for the RecyclerViews.
     */
    protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatTextView titleView,
                             AppCompatTextView cancelView, ConstraintLayout contentLayout,
                             FlexboxLayout flexboxTags, LottieAnimationView lottieLoading,
                             ImageView clearIcon,
                             ShimmerCardBinding skeletonLayout, LinearLayout historyLayout,
                             NestedScrollView scrollContent, FrameLayout emptyLayout,
                             RelativeLayout searchBarLayout, ConstraintLayout resultLayout,
                             RecyclerView historyList, RecyclerView brandList,
                             RecyclerView resultList, EditText searchInput, ImageView searchIcon,
                             RelativeLayout clearLayout, ImageView backIcon, TextView hintText,
                             AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.contentLayout = contentLayout;
        this.flexboxTags = flexboxTags;
        this.lottieLoading = lottieLoading;
        this.clearIcon = clearIcon;
        this.skeletonLayout = skeletonLayout;
        this.historyLayout = historyLayout;
        this.scrollContent = scrollContent;
        this.emptyLayout = emptyLayout;
        this.searchBarLayout = searchBarLayout;
        this.resultLayout = resultLayout;
        this.historyList = historyList;
        this.brandList = brandList;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearLayout = clearLayout;
        this.backIcon = backIcon;
        this.hintText = hintText;
        this.countText = countText;
        // titleView is stored last although it is the first view parameter; the order of
        // assignment does not matter because each final field is written once.
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable SearchModel viewModel);
}
