package settings

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import mobileservice.AppSettings

/**
 * Entry point to the app component's mobile service (analytics, crash reports, push).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MobileServiceEntryPoint {
    val settings: AppSettings
}
