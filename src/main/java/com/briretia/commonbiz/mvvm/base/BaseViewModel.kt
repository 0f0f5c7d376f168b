/*
 * Gives view models two helpers that launch a suspend block in viewModelScope, catch anything it
 * throws and pass that throwable to an error callback. launchOnIO runs on the IO dispatcher to
 * keep work off the main thread, while launchOnUI uses the scope's default dispatcher. onCleared
 * cancels the scope when the view model is cleared.
 */
package com.briretia.commonbiz.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    // Runs responseBlock on the IO dispatcher and hands any failure to errorBlock
    fun launchOnIO(
        responseBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.(Throwable) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var value: Unit? = null
            var error: Throwable? = null
            try {
                responseBlock()
                value = Unit
            } catch (e: Throwable) {
                error = e
            }
            // errorBlock runs after the try block on the same dispatcher, so anything it throws is
            // not caught here and goes to the scope.
            error?.let { errorBlock(it) }
        }
    }

    // Runs responseBlock in the view model scope and hands any failure to errorBlock
    fun launchOnUI(
        responseBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.(Throwable) -> Unit
    ) {
        viewModelScope.launch {
            var value: Unit? = null
            var error: Throwable? = null
            try {
                responseBlock()
                value = Unit
            } catch (e: Throwable) {
                error = e
            }
            error?.let { errorBlock(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
