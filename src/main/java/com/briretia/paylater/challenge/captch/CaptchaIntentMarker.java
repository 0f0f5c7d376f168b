/*
 * Final, memberless class that serves only as an MviState type.
 */
package com.briretia.paylater.challenge.captch;

import com.briretia.commonbiz.mvi.base.MviState;

public final class CaptchaIntentMarker implements MviState {}
