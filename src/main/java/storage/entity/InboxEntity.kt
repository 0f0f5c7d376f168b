/*
 * Row model for an inbox message, whose isClicked flag is mutable.
 */
package storage.entity

data class InboxEntity(
    val id: Long,
    val campaignId: String,
    var isClicked: Int,
    val tag: String,
    val receivedTime: Long,
    val expiry: Long,
    val payload: String
)
