package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Request body for a profile edit; it carries one required, non-null email.
 */
data class EditProfileRequestEntity(val email: String) : Serializable
