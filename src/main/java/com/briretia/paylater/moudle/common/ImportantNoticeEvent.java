package com.briretia.paylater.moudle.common;

import com.briretia.commonbiz.mvi.base.MviIntent;

/**
 * Declares no members; it only ties subtypes to MviIntent.
 */
public abstract class ImportantNoticeEvent implements MviIntent
{
}
