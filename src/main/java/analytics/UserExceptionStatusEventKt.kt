/*
 * Copies an event with the same type; a null argument keeps the old value, so no field can be
 * cleared.
 */
package analytics

import com.briretia.core.analytics.events.UserExceptionStatusEvent

fun UserExceptionStatusEvent.copyWith(
    message: String? = null,
    extra: Any? = null,
    url: String? = null
): UserExceptionStatusEvent {
    return UserExceptionStatusEvent(type, message ?: this.message, extra ?: this.extra, url ?: this.url)
}
