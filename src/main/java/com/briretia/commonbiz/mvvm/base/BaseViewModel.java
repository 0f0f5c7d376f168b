package com.briretia.commonbiz.mvvm.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.O_2;

/**
 * Base for view models; onCleared runs the parent's cleanup first, then acts on this model's
 * viewModelScope.
 */
public abstract class BaseViewModel extends ViewModel {

    /**
     * 取消请求协程
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        O_2.e(ViewModelKt.getViewModelScope(this), null, 1, null);
    }

    public BaseViewModel() {

    }
}
