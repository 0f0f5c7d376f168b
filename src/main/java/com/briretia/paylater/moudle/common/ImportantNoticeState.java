package com.briretia.paylater.moudle.common;

import com.briretia.commonbiz.mvi.base.MviState;

/**
 * Declares no members; it only ties subtypes to MviState.
 */
public abstract class ImportantNoticeState implements MviState
{
}
