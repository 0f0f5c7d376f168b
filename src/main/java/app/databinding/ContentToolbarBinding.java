/*
 * Holds final references to the five views of a toolbar content layout: an action button text, a
 * content text, close and state icons, and the toolbar itself. A subclass passes all of them in
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ContentToolbarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView actionButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView stateIcon;
    @androidx.annotation.NonNull
    public final com.briretia.core.view.CustomizedToolbar toolbar;

    /**
     * The two ImageView parameters are adjacent, closeIcon before stateIcon, so swapping them
     * still compiles.
     */
    protected ContentToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView actionButton
        , android.widget.ImageView closeIcon
        , android.widget.ImageView stateIcon
        , com.briretia.core.view.CustomizedToolbar toolbar
        , android.widget.TextView contentText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.stateIcon = stateIcon;
        this.toolbar = toolbar;
        this.contentText = contentText;
    }
}
