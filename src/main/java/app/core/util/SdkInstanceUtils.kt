/*
 * Extension properties and a function that route an SdkInstance to its storage provider, core
 * repository, local repository and device storage through SdkInstanceProvider. Each getter asks
 * the provider again on every access, and nothing is cached here.
 */
package app.core.util

import android.content.Context
import app.core.internal.LocalRepository
import app.core.internal.SdkInstanceProvider
import app.state.SdkInstance
import app.storage.StorageHelper
import app.storage.StorageProvider
import app.storage2.CoreRepository

internal object SdkInstanceUtils {

    val SdkInstance.storageProvider: StorageProvider
        get() = SdkInstanceProvider.getStorageProvider(this)

    val SdkInstance.coreRepository: CoreRepository
        get() = SdkInstanceProvider.getCoreRepository(this)

    val SdkInstance.localRepository: LocalRepository
        get() = SdkInstanceProvider.getLocalRepository(this)

    fun SdkInstance.getDeviceStorage(context: Context): StorageHelper =
        SdkInstanceProvider.getStorageHelper(context, this)
}
