/*
 * Serializable marker event with no fields; its type alone carries meaning.
 */
package com.briretia.core.events

import java.io.Serializable

class LogoutEvent : Serializable
