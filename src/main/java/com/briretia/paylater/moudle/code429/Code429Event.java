package com.briretia.paylater.moudle.code429;

import com.briretia.commonbiz.mvi.base.MviEvent;

/**
 * Declares no members; it only ties subtypes to MviEvent.
 */
public abstract class Code429Event implements MviEvent
{
}
