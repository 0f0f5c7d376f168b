/*
 * Holds final references to the twelve views of the card scan screen, from the close button and
 * card container to the progress bar and the title and description texts. A concrete subclass
 * passes each view once, positionally, through the protected constructor, which assigns it to the
 * matching field. The class adds no behaviour beyond what ViewDataBinding provides.
 */
package app.databinding;

import android.view.View;

public abstract class CardScanBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group descGroup;
    @androidx.annotation.NonNull
    public final android.widget.ImageView scanFrameIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView cameraIcon;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentFrame;
    @androidx.annotation.NonNull
    public final android.widget.TextView descText;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton closeButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView flashIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView galleryIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logoIcon;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameter order is closeButton, cardContainer, contentFrame, descGroup, the five icons,
     * progressBar, titleText and descText, which is not the field order. The five ImageView
     * parameters sit next to each other, so a swapped argument still compiles.
     */
    protected CardScanBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton closeButton
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.FrameLayout contentFrame
        , androidx.constraintlayout.widget.Group descGroup
        , android.widget.ImageView logoIcon
        , android.widget.ImageView cameraIcon
        , android.widget.ImageView galleryIcon
        , android.widget.ImageView scanFrameIcon
        , android.widget.ImageView flashIcon
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleText
        , android.widget.TextView descText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.contentFrame = contentFrame;
        this.descGroup = descGroup;
        this.scanFrameIcon = scanFrameIcon;
        this.cameraIcon = cameraIcon;
        this.descText = descText;
        this.closeButton = closeButton;
        this.flashIcon = flashIcon;
        this.galleryIcon = galleryIcon;
        this.logoIcon = logoIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
