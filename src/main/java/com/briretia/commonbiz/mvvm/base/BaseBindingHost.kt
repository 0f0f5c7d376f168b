package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * What a screen bound to one layout tells its base: the layout, what to do with the binding once
 * it exists, and whether to finish before inflating at all.
 */
interface BaseBindingHost<B : ViewDataBinding> {

    val layoutId: Int

    fun onBindingCreated(binding: B)

    /**
     * Runs after onBindingCreated.
     */
    fun afterBindingCreated() {
    }

    /**
     * True finishes the screen before its layout is inflated.
     */
    fun shouldFinishOnCreate(savedInstanceState: Bundle?): Boolean = false
}
