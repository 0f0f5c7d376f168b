/*
 * Carries the index of a personal-info module as a serializable value.
 */
package com.briretia.paylater.moudle.kyc.task.transfer

import java.io.Serializable

data class PersonalInfoPageData(val personalInfoModuleIndex: Int) : Serializable
