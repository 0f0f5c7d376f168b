/*
 * Holds the synced campaigns together with the last and next sync times.
 */
package campaign

internal class CampaignSyncData(val campaigns: List<Any>, val lastSyncTime: Long, val nextSyncTime: Long)
