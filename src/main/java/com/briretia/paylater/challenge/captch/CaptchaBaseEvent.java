/*
 * Abstract, memberless base that types captcha side effects as MviSideEffect.
 */
package com.briretia.paylater.challenge.captch;

import com.briretia.commonbiz.mvi.base.MviSideEffect;

public abstract class CaptchaBaseEvent implements MviSideEffect {}
