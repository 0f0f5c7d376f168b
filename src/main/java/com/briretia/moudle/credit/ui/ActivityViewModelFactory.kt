package com.briretia.moudle.credit.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * A lazily retrieved factory by default from an Activity
 */
class ActivityViewModelFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Read on each call, so the activity's current default factory is returned.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
