/*
 * Holds one recorded event with the app version, user id and optional project name it belongs to.
 */
package com.briretia.core.dao.entity

import androidx.annotation.Keep
import proto.EventOuterClass

@Keep
class EventEntity(
    // id
    val id: Long,
    // event
    val event: EventOuterClass.Event,
    // app 版本号
    val appVersion: String,
    // userId
    val userId: String,
    // projectName
    val projectName: String?,
)
