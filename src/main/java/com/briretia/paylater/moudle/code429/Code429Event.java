package com.briretia.paylater.moudle.code429;

import com.briretia.commonbiz.mvi.base.MviIntent;

/**
 * Declares no members; it only ties subtypes to MviIntent.
 */
public abstract class Code429Event implements MviIntent
{
}
