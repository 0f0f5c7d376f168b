package app.webview.model;

import androidx.lifecycle.MutableLiveData;

import com.briretia.paylater.widget.webview2.WebViewArgument;

import org.jetbrains.annotations.NotNull;

/**
 * Every holder is final and created with the instance. Each getter therefore always returns the
 * same non-null object for the model's lifetime.
 */
public abstract class BaseWebViewModel {
    @NotNull
    private final MutableLiveData _uiTheme = new MutableLiveData();
    @NotNull
    private final MutableLiveData _argumentData = new MutableLiveData();
    @NotNull
    private final MutableLiveData _backClickData = new MutableLiveData();
    @NotNull
    private final MutableLiveData _titleData = new MutableLiveData();
    @NotNull
    private final MutableLiveData _pageLoadStatusData = new MutableLiveData();
    @NotNull
    private final MutableLiveData _pageErrorData = new MutableLiveData();
    @NotNull
    private final MutableLiveData _progressData = new MutableLiveData();
    @NotNull
    private final MutableLiveData _offlineStateModel = new MutableLiveData();
    @NotNull
    private final MutableLiveData _showModel = new MutableLiveData();
    @NotNull
    private final MutableLiveData _eventModel = new MutableLiveData();

    /**
     * Subclasses supply the argument directly. Nothing in this class puts it into _argumentData.
     */
    public abstract WebViewArgument getArgument();

    /**
     * Getter names end in Model while the fields end in Data. This getter returns the holder, not
     * the result of getArgument.
     */
    @NotNull
    public final MutableLiveData getArgumentModel() {
        return this._argumentData;
    }

    @NotNull
    public final MutableLiveData getBackClickModel() {
        return this._backClickData;
    }

    @NotNull
    public final MutableLiveData getEventModel() {
        return this._eventModel;
    }

    /**
     * Returns the _pageLoadStatusData holder, despite the different name.
     */
    @NotNull
    public final MutableLiveData getLoadStatusModel() {
        return this._pageLoadStatusData;
    }

    @NotNull
    public final MutableLiveData getOfflineStateModel() {
        return this._offlineStateModel;
    }

    @NotNull
    public final MutableLiveData getPageErrorModel() {
        return this._pageErrorData;
    }

    @NotNull
    public final MutableLiveData getProgressModel() {
        return this._progressData;
    }

    @NotNull
    public final MutableLiveData getShowModel() {
        return this._showModel;
    }

    @NotNull
    public final MutableLiveData getTitleModel() {
        return this._titleData;
    }

    @NotNull
    public final MutableLiveData getUiTheme() {
        return this._uiTheme;
    }
}
