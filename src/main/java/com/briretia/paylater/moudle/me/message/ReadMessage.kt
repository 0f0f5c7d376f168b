/*
 * Event carrying the id of a message just read and the remaining unread count.
 */
package com.briretia.paylater.moudle.me.message

data class ReadMessage(val messageId: String, val unReadCount: Int)
