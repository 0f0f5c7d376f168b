package config

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import services.ContractPageData

/**
 * Entry point to the app component's remote configuration.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConfigAppComponent {
    fun hostConfig(): ContractPageData
}
