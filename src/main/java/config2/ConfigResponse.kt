/*
 * Holds a configuration payload decoded with kotlinx.serialization, mapping short wire keys such
 * as "a_s" or "e_b_c" onto readable properties. Feature switches are strings such as "allowed" or
 * "blocked", while counts and intervals are numbers and lists of names are sets. Every property
 * has a default, so a payload that leaves out a key still decodes and that property takes the
 * default shown. For example, decoding {"e_b_c": 50} gives eventBatchCount 50 and every other
 * property its default.
 */
package config2

import defaults.defaultGifBlackListedOems
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the descriptor's serial name, which counts where the type is
 * identified by name, as in polymorphic encoding, but it changes no property key. Defaults are
 * evaluated for each decoded instance, so defaultGifBlackListedOems is called whenever "pg_b_o" is
 * absent. dataCenter is the only property that can be null, and it is null unless "dc" is present.
 */
@Serializable
@SerialName("com.moengage.core.internal.model.network.config.ConfigResponse")
internal data class ConfigResponse(
    @SerialName("a_s")
    val appState: String = "allowed",
    @SerialName("i_s")
    val inAppState: String = "allowed",
    @SerialName("g_s")
    val geofenceState: String = "allowed",
    @SerialName("in_s")
    val pushAmpState: String = "blocked",
    @SerialName("d_t")
    val rttState: String = "blocked",
    @SerialName("p_f_s")
    val periodicFlushState: String = "allowed",
    @SerialName("s_log")
    val remoteLoggingState: String = "blocked",
    @SerialName("d_s_r_i")
    val dataSyncRetryInterval: Long = 1800L,
    @SerialName("p_f_t")
    val periodicFlushTime: Long = 60,
    @SerialName("e_b_c")
    val eventBatchCount: Int = 30,
    @SerialName("m_s_t")
    val pushAmpSyncDelay: Long = 10800L,
    @SerialName("b_e")
    val blackListedEvents: Set<String> = emptySet(),
    @SerialName("f_e")
    val flushEvents: Set<String> = emptySet(),
    @SerialName("u_a_c_t")
    val userAttributeCacheTime: Long = 43200L,
    @SerialName("b_uid_r")
    val blockUniqueIdRegex: Set<String> = emptySet(),
    @SerialName("dt_s_t")
    val rttSyncTime: Long = 10800L,
    @SerialName("s_i_d")
    val sessionInActiveDuration: Long = 1800L,
    @SerialName("src_ext")
    val sourceIdentifiers: Set<String> = emptySet(),
    @SerialName("log_level")
    val logLevel: String = "no_log",
    @SerialName("b_ua")
    val blackListedUserAttributes: Set<String> = emptySet(),
    @SerialName("c_s")
    val cardState: String = "blocked",
    @SerialName("in_st_s")
    val inAppsStatsLoggingState: String = "allowed",
    @SerialName("pt_w_o")
    val whitelistedOEMs: Set<String> = emptySet(),
    @SerialName("w_e")
    val whitelistedEvents: Set<String> = emptySet(),
    @SerialName("b_m_d_s_i")
    val backgroundModeDataSyncInterval: Long = 43200L,
    @SerialName("gzip")
    val gzipState: String = "blocked",
    @SerialName("r_c_s_i")
    val syncInterval: Long = 604800L,
    @SerialName("r_a_b_m_r_c")
    val reportAddMaxRetryCount: Int = 1000,
    @SerialName("a_c_i_s")
    val isInstantAppCloseSyncEnabled: String = "blocked",
    @SerialName("a_c_d_s_i")
    val delayedAppCloseSyncInterval: Long = 3,
    @SerialName("u_i_s")
    val userIdentifiers: Set<String> = emptySet(),
    @SerialName("ce_kmm")
    val conditionEvaluatorKmmState: String = "blocked",
    @SerialName("cr_trk")
    val crashTrackerStatus: String = "allowed",
    @SerialName("cr_c_t")
    val crashTrackerCacheInterval: Long = 5184000L,
    @SerialName("pg_b_o")
    val gifBlackListedOEMs: Map<String, Int> = defaultGifBlackListedOems(),
    @SerialName("ac_s")
    val accessibilityStatus: String = "blocked",
    @SerialName("b_da")
    val blackListedDeviceAttributes: Set<String> = emptySet(),
    @SerialName("dc")
    val dataCenter: String? = null,
    @SerialName("p_u_a_c_t")
    val portfolioUserAttributeCacheTime: Long = 43200,
    @SerialName("p_b_ua")
    val portfolioBlacklistedUserAttribute: Set<String> = emptySet()
)
