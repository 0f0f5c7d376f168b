/*
 * Names page open and leave events and the states of an authorization page.
 */
package com.briretia.payment.channel

enum class PageEvent {
    OPEN_PAGE,
    LEAVE_PAGE,
    AuthPageLoaded,
    AuthPageFinished,
    AuthPageCanceled,
    AuthPageTimeOut,
}
