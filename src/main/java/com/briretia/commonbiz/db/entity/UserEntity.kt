/*
 * Holds one user's account, card, credit and profile values as an immutable data class; only
 * userId is non-null, and only canApply has a default, false.
 */
package com.briretia.commonbiz.db.entity

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members, so the property names
 * stay as written.
 */
@Keep
data class UserEntity(
    val userId: String,
    val cardStatus: String?,
    val canApply: Boolean? = false,
    val expireTime: Long?,
    val isOverdue: Boolean?,
    val creditStatus: String?,
    val currentUserInfoLevel: String?,
    val id: String?,
    val mobileNumber: String?,
    val dateOfBirth: String?,
    val email: String?,
    val firstName: String?,
    val icNumber: String?,
    val lastName: String?,
    val fullName: String?,
    val userStatus: String?
)
