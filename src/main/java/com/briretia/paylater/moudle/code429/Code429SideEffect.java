/*
 * Final marker type with no members, implementing MviState.
 */
package com.briretia.paylater.moudle.code429;

import com.briretia.commonbiz.mvi.base.MviState;

public final class Code429SideEffect implements MviState
{
}
