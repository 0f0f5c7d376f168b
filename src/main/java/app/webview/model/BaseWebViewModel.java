/*
 * Holds the observable state of a web view screen as ten MutableLiveData holders, one per model
 * type. Each holder starts with no value, so getValue returns null until something sets one. Each
 * getter returns the mutable holder itself, so the same object is used both to write updates and
 * to observe them; subclasses supply only getArgument.
 */
package app.webview.model;

import androidx.lifecycle.MutableLiveData;

import com.briretia.paylater.widget.webview2.WebViewArgument;

import org.jetbrains.annotations.NotNull;

public abstract class BaseWebViewModel {
    /**
     * Each holder is created once and is final, so observers registered on it stay attached for
     * the model's lifetime.
     */
    @NotNull
    private final MutableLiveData<UiTheme> _uiTheme = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<ArgumentModel> _argumentData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<BackClickModel> _backClickData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<TitleModel> _titleData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<LoadStatusModel> _pageLoadStatusData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<PageErrorModel> _pageErrorData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<ProgressModel> _progressData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<OfflineStateModel> _offlineStateModel = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<ShowModel> _showModel = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<EventModel> _eventModel = new MutableLiveData<>();

    /**
     * The only abstract member; its WebViewArgument type differs from the ArgumentModel exposed by
     * getArgumentModel.
     */
    public abstract WebViewArgument getArgument();

    /**
     * Returned as MutableLiveData rather than LiveData, so any caller can set values on it.
     */
    @NotNull
    public final MutableLiveData<ArgumentModel> getArgumentModel() {
        return this._argumentData;
    }

    @NotNull
    public final MutableLiveData<BackClickModel> getBackClickModel() {
        return this._backClickData;
    }

    @NotNull
    public final MutableLiveData<EventModel> getEventModel() {
        return this._eventModel;
    }

    @NotNull
    public final MutableLiveData<LoadStatusModel> getLoadStatusModel() {
        return this._pageLoadStatusData;
    }

    @NotNull
    public final MutableLiveData<OfflineStateModel> getOfflineStateModel() {
        return this._offlineStateModel;
    }

    @NotNull
    public final MutableLiveData<PageErrorModel> getPageErrorModel() {
        return this._pageErrorData;
    }

    @NotNull
    public final MutableLiveData<ProgressModel> getProgressModel() {
        return this._progressData;
    }

    @NotNull
    public final MutableLiveData<ShowModel> getShowModel() {
        return this._showModel;
    }

    @NotNull
    public final MutableLiveData<TitleModel> getTitleModel() {
        return this._titleData;
    }

    @NotNull
    public final MutableLiveData<UiTheme> getUiTheme() {
        return this._uiTheme;
    }
}
