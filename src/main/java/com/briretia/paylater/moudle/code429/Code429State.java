package com.briretia.paylater.moudle.code429;

import com.briretia.commonbiz.mvi.base.MviSideEffect;

/**
 * Declares no members; it only ties subtypes to MviSideEffect.
 */
public abstract class Code429State implements MviSideEffect
{
}
