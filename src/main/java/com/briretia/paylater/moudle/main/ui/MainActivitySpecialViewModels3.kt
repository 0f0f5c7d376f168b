package com.briretia.paylater.moudle.main.ui

import androidx.activity.ComponentActivity
import viewmodel.Extras

class MainActivitySpecialViewModels3(
    private val extrasProducer: (() -> Extras)?,
    private val activity: ComponentActivity,
) :
    () -> Extras {
    override fun invoke(): Extras {
        // Default creation extras are used only when extrasProducer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
