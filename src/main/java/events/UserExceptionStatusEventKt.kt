package events

import com.briretia.core.analytics.events.UserExceptionStatusEvent

/** The same event with the broadcast to show in place of its extra. */
fun UserExceptionStatusEvent.copyWith(broadcast: Any?): UserExceptionStatusEvent =
    UserExceptionStatusEvent(type, message, broadcast, url)
