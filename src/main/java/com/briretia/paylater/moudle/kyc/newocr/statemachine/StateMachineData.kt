/*
 * Serializable value holder for optional front and back IcPhoto objects, their file paths, and a
 * requiresBackPhoto flag.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import com.briretia.commonbiz.user.IcPhoto
import java.io.Serializable

data class StateMachineData(
    val requiresBackPhoto: Boolean,
    val icFrontPhoto: IcPhoto?,
    val icBackPhoto: IcPhoto?,
    val frontFilePath: String?,
    val backFilePath: String?
) : Serializable
