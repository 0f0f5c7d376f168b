/*
 * Holds the identifiers of the user a batch request belongs to, serialized with
 * kotlinx.serialization under snake_case JSON keys; every field is nullable and defaults to null,
 * so any identifier may be absent.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Batch identifiers of the current user of batch request.
 */
@Serializable
internal data class BatchIdentifiers(
    @SerialName("moe_user_id")
    val moeUserId: String? = null,
    @SerialName("user_identities")
    val userIdentities: Map<String, String>? = null,
    @SerialName("previous_identities")
    val previousIdentities: Map<String, String>? = null,
    @SerialName("segment_id")
    val segmentAnonymousId: String? = null,
    @SerialName("m_particle_id")
    val mParticleAnonymousId: String? = null
) {
    internal companion object
}
