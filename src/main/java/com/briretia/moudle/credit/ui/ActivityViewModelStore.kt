package com.briretia.moudle.credit.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of [activity] when invoked.
 */
class ActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Read on each call, so invoke only once the activity is attached to its application.
     */
    override fun invoke() = activity.viewModelStore
}
