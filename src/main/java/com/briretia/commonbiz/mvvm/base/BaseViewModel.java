/*
 * Base ViewModel that cancels its viewModelScope when it is cleared. Coroutines launched in that
 * scope therefore stop along with the ViewModel.
 */
package com.briretia.commonbiz.mvvm.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseViewModel extends ViewModel {

    /**
     * 取消请求协程
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Passing null cancels with the default cancellation cause.
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
    }

    public BaseViewModel() {

    }
}
