/*
 * Lets callers get guide views and helpers from a context and an optional serializable config;
 * each returns null unless overridden, except getGuideManager, which has no default.
 */
package com.briretia.core.bridge

import android.content.Context
import java.io.Serializable

interface GuideBridge {
    fun getGuideView(context: Context, config: Serializable?): Any? {
        return null
    }

    fun createGuideView(context: Context, config: Serializable?): Any? {
        return null
    }

    fun getGuideHelper(context: Context, config: Serializable?): Any? {
        return null
    }

    fun getGuideViewWithId(viewId: Int?): String? {
        return null
    }

    fun getGuideManager(): ValidatorFactory
}
