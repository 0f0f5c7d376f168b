/*
 * Pairs an optional module field with optional personal info; both properties are mutable and
 * default to null.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.PersonalInfo
import java.io.Serializable

data class FormItemData(
    var moduleField: ModuleField? = null,
    var userInfo: PersonalInfo? = null
) : Serializable
