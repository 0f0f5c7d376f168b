/*
 * Gives code that dependency injection cannot reach a way to get WebOfflineRepo and UserRepo from
 * the application's component. Each provide call resolves the entry point from the application
 * context again.
 */
package com.briretia.paylater.weboffline

import com.briretia.commonbiz.user.UserRepo
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors

interface WebOfflineEntry {
    val webOfflineRepo: WebOfflineRepo
    val userRepo: UserRepo

    companion object {
        fun provideWebOfflineRepo(): WebOfflineRepo =
            EntryPointAccessors.fromApplication(
                Utils.getApp(),
                WebOfflineEntry::class.java
            ).webOfflineRepo

        fun provideUserRepo(): UserRepo =
            EntryPointAccessors.fromApplication(
                Utils.getApp(),
                WebOfflineEntry::class.java
            ).userRepo
    }
}
