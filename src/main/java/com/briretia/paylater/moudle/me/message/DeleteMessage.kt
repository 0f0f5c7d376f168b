/*
 * Carries a message id together with an unread count value.
 */
package com.briretia.paylater.moudle.me.message

data class DeleteMessage(
    val messageId: String,
    val unReadCount: Int
)
