package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.PersonalInfo
import java.io.Serializable

/**
 * Result of a profile edit, where personalInformation may be null.
 */
data class EditProfileResponseEntity(val personalInformation: PersonalInfo?) : Serializable
