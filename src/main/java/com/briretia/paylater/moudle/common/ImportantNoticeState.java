package com.briretia.paylater.moudle.common;

import com.briretia.commonbiz.mvi.base.MviSideEffect;

/**
 * Declares no members; it only ties subtypes to MviSideEffect.
 */
public abstract class ImportantNoticeState implements MviSideEffect
{
}
