/*
 * Stores, reads, updates and syncs BrileBex click records, mapping between BrileBexClickMeta and
 * storage entities with ClickMetaMapper, and checks isEnabled before adding or syncing. The public
 * methods log, then call members supplied by the two delegated interfaces; the class itself holds
 * only the SDK instance and a log tag. The companion keeps one repository per SDK instance id,
 * built on first use by the getInstance extension under a double-checked lock.
 */
package app.campaigns

import android.content.Context
import app.core.InAppModule
import app.network.NetworkResponse
import app.state.AppMeta
import app.state.SdkInstance
import app.brilebex.BrileBexClickMeta
import app.brilebex.mapper.ClickMetaMapper
import app.brilebex.mapper.SyncRequestBuilder
import campaign.ulink.LocalRepositoryImpl
import campaign.ulink.OfflineCallback
import campaigns.api.CampaignApiManager
import campaigns.api.CampaignConditions
import campaigns.api.CampaignRemoteRepository
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap

/**
 * The storage and network calls come from the two delegated interfaces, such as
 * addBrileBexClick3, fetchBrileBexClicks, execute and getEncryptionMeta. This class adds
 * logging, the enabled check and mapping. Instances are built only through
 * SdkInstance.getInstance.
 */
class CampaignsCoreRepository private constructor(
    private val intentTriggerRepository: CampaignConditions,
    private val remoteDataSource: OfflineCallback,
    private val config: SdkInstance,
) : OfflineCallback by remoteDataSource, CampaignConditions by intentTriggerRepository {

    private val logTag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreRepository"

    /**
     * Adds a BrileBexClick to the storage if the account and SDK are enabled, otherwise throws
     * [NetworkRequestDisabledException].
     */
    @Throws(NetworkRequestDisabledException::class)
    fun addBrileBexClick(brileBexClickMeta: BrileBexClickMeta): Long {
        config.logger.log { "$logTag addBrileBexClick(): $brileBexClickMeta" }
        // The check runs after logging but before mapping, so a disabled account or SDK never
        // reaches storage and the caller gets an exception instead of the Long result.
        if (!isEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
        return addBrileBexClick3(ClickMetaMapper().toEntity(brileBexClickMeta))
    }

    /**
     * Fetches and returns a list of BrileBexClickMeta.
     */
    fun getBrileBexClicks(limit: Int): List<BrileBexClickMeta> {
        config.logger.log { "$logTag getBrileBexClick(): $limit" }
        val mapper = ClickMetaMapper()
        // Reads are not gated by isEnabled. Each fetched entity is mapped back with one shared
        // mapper, and an empty fetch gives an empty list.
        return fetchBrileBexClicks(limit).map { mapper.toClickMeta(it) }
    }


    /**
     * Returns true if this account is enabled for SDK and Storage else returns false.
     */
    fun isEnabled(): Boolean {
        // All three flags must be true. Evaluation stops at the first false one, so the later
        // checks do not run in that case.
        return getLocalStorage().isEnabled && config.remoteConfig.isAppEnabled && isStorageEnabled()
    }


    @Throws(
        InvalidEncryptionKeyException::class,
        NetworkRequestDisabledException::class,
        JSONException::class
    )
    fun syncBrileBexClick(
        brileBexClickMeta: BrileBexClickMeta,
        appMeta: AppMeta,
    ): NetworkResponse {
        config.logger.log { "$logTag syncBrileBexClick(): $brileBexClickMeta" }
        if (!isEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
        // The request bundles the encryption meta, the click, the app meta and the instance and
        // app ids. None of the declared exceptions is caught here, so they reach the caller.
        return execute(
            SyncRequestBuilder(config)
                .build(
                    getEncryptionMeta(),
                    brileBexClickMeta,
                    appMeta,
                    getInstanceId(),
                    getAppId()
                )
        )
    }

    /**
     * Updates the BrileBexClick by referrer id in the storage.
     */
    fun updateBrileBexClick(brileBexClickMeta: BrileBexClickMeta): Int {
        config.logger.log { "$logTag updateBrileBexClick(): $brileBexClickMeta" }
        // Like reads, updates run without the isEnabled check.
        return updateBrileBexClick3(ClickMetaMapper().toEntity(brileBexClickMeta))
    }


    internal companion object {
        fun SdkInstance.getInstance(context: Context): CampaignsCoreRepository {
            val key = instanceMeta.instanceId
            // The map is read first without a lock. On a miss, the map is locked and read again,
            // so two threads arriving together build only one repository per instance id.
            return instances[key] ?: synchronized(instances) {
                instances[key] ?: with(InAppModule) {
                    // By position, the remote repository fills the CampaignConditions parameter
                    // and the local repository fills the OfflineCallback parameter. This decides
                    // which object serves each delegated call.
                    val remoteDataSource = CampaignRemoteRepository(
                        CampaignApiManager(
                            this@getInstance,
                            getAuthorizationHandler(context, this@getInstance)
                        ), this@getInstance
                    )
                    val localRepository =
                        LocalRepositoryImpl(context, getDataAccessor(context, this@getInstance), this@getInstance)
                    val repository =
                        CampaignsCoreRepository(remoteDataSource, localRepository, this@getInstance)
                    instances[key] = repository
                    repository
                }
            }
        }

        /**
         * Keyed by SDK instance id. Entries are only added here, never removed.
         */
        val instances: MutableMap<String, CampaignsCoreRepository> = ConcurrentHashMap()
    }
}
