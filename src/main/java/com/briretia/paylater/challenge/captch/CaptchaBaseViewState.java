/*
 * Abstract, memberless base that places captcha view-state types under MviIntent.
 */
package com.briretia.paylater.challenge.captch;

import com.briretia.commonbiz.mvi.base.MviIntent;

public abstract class CaptchaBaseViewState implements MviIntent {}
