/*
 * Enumerates three named page states: Loaded, Error and CallbackEnded.
 */
package com.briretia.payment.channel.base

enum class AuthPageStatus { Loaded, Error, CallbackEnded }
