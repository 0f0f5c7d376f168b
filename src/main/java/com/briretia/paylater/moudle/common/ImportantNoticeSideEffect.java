/*
 * Final marker type with no members, implementing MviState.
 */
package com.briretia.paylater.moudle.common;

import com.briretia.commonbiz.mvi.base.MviState;

public final class ImportantNoticeSideEffect implements MviState
{
}
