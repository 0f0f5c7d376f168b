/*
 * Returns the activity's own ViewModelStore, so any ViewModels kept in it share that activity's
 * lifetime.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
