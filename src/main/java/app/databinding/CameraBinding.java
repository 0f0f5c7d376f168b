/*
 * Declares the public view references for a layout built around a CameraView and leaves all wiring
 * to subclasses. A subclass resolves the views and passes them to the protected constructor. That
 * constructor only copies them into final fields, so each field keeps the same view for the life
 * of the binding. The class holds no variables, observables or binding logic; it is a typed handle
 * onto the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.widget.VisibleObserveableImageButton;
import com.briretia.paylater.moudle.credit.ui.camera.CameraViewMask;

import io.fotoapparat.view.CameraView;

public abstract class CameraBinding extends ViewDataBinding {
    /**
     * CameraView comes from the io.fotoapparat library; this binding only keeps the reference.
     */
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final CardView cardBack;
    @NonNull
    public final CardView cardFront;
    @NonNull
    public final FrameLayout frameLeft;
    @NonNull
    public final FrameLayout frameRight;
    /**
     * A ConstraintLayout Guideline is not drawn; it only serves as an anchor that other views
     * constrain to.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageBorder;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final ImageView imageFlash;
    @NonNull
    public final ImageView imageGallery;
    @NonNull
    public final ImageView imageHint;
    @NonNull
    public final ImageView imageSwitch;
    @NonNull
    public final ImageView imageTorch;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutOverlay;
    @NonNull
    public final ConstraintLayout layoutPreview;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final View dividerA;
    @NonNull
    public final View dividerB;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton flashButton;
    /**
     * Unlike the other fields, this is a child ErrorBinding for an included layout, so its views
     * are reached through that object rather than directly.
     */
    @NonNull
    public final ErrorBinding cornerOverlay;
    /**
     * Typed as the VisibleObserveableImageButton subclass, so callers reach its own members
     * without a cast.
     */
    @NonNull
    public final VisibleObserveableImageButton captureButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final CameraViewMask maskView;
    /**
     * The two ProgressBar fields share a type, so callers must pick the right one by name.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations. Subclasses pass views by
     * position, and many of them share a type: seven ImageViews, four ConstraintLayouts, three
     * TextViews, and two each of CardView, FrameLayout, ProgressBar, ImageButton and plain View.
     * Swapping two of the same type compiles but wires the wrong view.
     */
    protected CameraBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageButton backButton, @NonNull ImageButton flashButton, @NonNull CameraView cameraView, @NonNull ConstraintLayout layoutTop,
                            @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutPreview, @NonNull ConstraintLayout layoutOverlay,
                            @NonNull CardView cardFront, @NonNull CardView cardBack, @NonNull FrameLayout frameLeft, @NonNull FrameLayout frameRight, @NonNull Guideline guideline,
                            @NonNull VisibleObserveableImageButton captureButton, @NonNull ImageView imageFlash, @NonNull ImageView imageGallery,
                            @NonNull ImageView imageSwitch, @NonNull ImageView imageTorch, @NonNull ImageView imageHint, @NonNull ImageView imageClose,
                            @NonNull ImageView imageBorder, @NonNull ErrorBinding cornerOverlay, @NonNull LinearLayout tipsLayout, @NonNull CameraViewMask maskView, @NonNull AppCompatTextView hintText,
                            @NonNull ProgressBar progress, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
                            @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView footerText, @NonNull View dividerA, @NonNull View dividerB) {
        // The local field count sizes the superclass's table of observed fields; a subclass with
        // no observables passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        // The @NonNull annotations are a contract on the caller; nothing here checks for null
        // before storing.
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.cameraView = cameraView;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutPreview = layoutPreview;
        this.layoutOverlay = layoutOverlay;
        this.cardFront = cardFront;
        this.cardBack = cardBack;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.guideline = guideline;
        this.captureButton = captureButton;
        this.imageFlash = imageFlash;
        this.imageGallery = imageGallery;
        this.imageSwitch = imageSwitch;
        this.imageTorch = imageTorch;
        this.imageHint = imageHint;
        this.imageClose = imageClose;
        this.imageBorder = imageBorder;
        this.cornerOverlay = cornerOverlay;
        this.tipsLayout = tipsLayout;
        this.maskView = maskView;
        this.hintText = hintText;
        this.progress = progress;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
    }
}
