package app.webview.model;

import androidx.lifecycle.D_2;

import com.briretia.paylater.widget.webview2.WebViewArgument;

import org.jetbrains.annotations.NotNull;

/**
 * Every holder is final and created with the instance. Each getter therefore always returns the
 * same non-null object for the model's lifetime.
 */
public abstract class BaseWebViewModel {
    @NotNull
    private final D_2 _uiTheme = new D_2();
    @NotNull
    private final D_2 _argumentData = new D_2();
    @NotNull
    private final D_2 _backClickData = new D_2();
    @NotNull
    private final D_2 _titleData = new D_2();
    @NotNull
    private final D_2 _pageLoadStatusData = new D_2();
    @NotNull
    private final D_2 _pageErrorData = new D_2();
    @NotNull
    private final D_2 _progressData = new D_2();
    @NotNull
    private final D_2 _offlineStateModel = new D_2();
    @NotNull
    private final D_2 _showModel = new D_2();
    @NotNull
    private final D_2 _eventModel = new D_2();

    /**
     * Subclasses supply the argument directly. Nothing in this class puts it into _argumentData.
     */
    public abstract WebViewArgument getArgument();

    /**
     * Getter names end in Model while the fields end in Data. This getter returns the holder, not
     * the result of getArgument.
     */
    @NotNull
    public final D_2 getArgumentModel() {
        return this._argumentData;
    }

    @NotNull
    public final D_2 getBackClickModel() {
        return this._backClickData;
    }

    @NotNull
    public final D_2 getEventModel() {
        return this._eventModel;
    }

    /**
     * Returns the _pageLoadStatusData holder, despite the different name.
     */
    @NotNull
    public final D_2 getLoadStatusModel() {
        return this._pageLoadStatusData;
    }

    @NotNull
    public final D_2 getOfflineStateModel() {
        return this._offlineStateModel;
    }

    @NotNull
    public final D_2 getPageErrorModel() {
        return this._pageErrorData;
    }

    @NotNull
    public final D_2 getProgressModel() {
        return this._progressData;
    }

    @NotNull
    public final D_2 getShowModel() {
        return this._showModel;
    }

    @NotNull
    public final D_2 getTitleModel() {
        return this._titleData;
    }

    @NotNull
    public final D_2 getUiTheme() {
        return this._uiTheme;
    }
}
