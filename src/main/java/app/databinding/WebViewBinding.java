/*
 * Holds the views of a web page screen. These are a root layout, a chat-bot toolbar with avatar,
 * center icon, left icon, title and right icon container, and the web container itself. A subclass
 * assigns them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.widget.webview2.WebViewLayout;

public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * The root of the layout; it is also passed first to the constructor.
     */
    public final ConstraintLayout webRoot;

    public final LinearLayout llRightIconContainer;

    public final View viewChatBotBg;

    public final ImageView ivChatAvatar;

    public final ImageView ivChatBotCenter;

    public final ImageView ivLeft;

    public final ConstraintLayout clChatBotTitleCenterContainer;

    public final TextView tvTitle;

    public final ConstraintLayout clChatBotToolbar;

    public final WebViewLayout webContainer;

    /**
     * Views are grouped by type in this parameter list, which differs from the field order, so a
     * subclass must follow these parameters exactly.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout webRoot, ConstraintLayout clChatBotTitleCenterContainer, ConstraintLayout clChatBotToolbar,
        ImageView ivChatAvatar, ImageView ivChatBotCenter, ImageView ivLeft, LinearLayout llRightIconContainer,
        TextView tvTitle, View viewChatBotBg, WebViewLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webRoot = webRoot;
        this.llRightIconContainer = llRightIconContainer;
        this.viewChatBotBg = viewChatBotBg;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatBotCenter = ivChatBotCenter;
        this.ivLeft = ivLeft;
        this.clChatBotTitleCenterContainer = clChatBotTitleCenterContainer;
        this.tvTitle = tvTitle;
        this.clChatBotToolbar = clChatBotToolbar;
        this.webContainer = webContainer;
    }
}
