package com.briretia.paylater.moudle.common;

import com.briretia.commonbiz.mvi.base.MviEvent;

/**
 * Declares no members; it only ties subtypes to MviEvent.
 */
public abstract class ImportantNoticeEvent implements MviEvent
{
}
