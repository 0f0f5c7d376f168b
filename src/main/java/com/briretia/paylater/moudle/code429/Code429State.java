package com.briretia.paylater.moudle.code429;

import com.briretia.commonbiz.mvi.base.MviState;

/**
 * Declares no members; it only ties subtypes to MviState.
 */
public abstract class Code429State implements MviState
{
}
