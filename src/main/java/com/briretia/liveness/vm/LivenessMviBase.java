/*
 * An abstract base with no members that only marks subclasses as MviSideEffect types.
 */
package com.briretia.liveness.vm;

import com.briretia.commonbiz.mvi.base.MviSideEffect;

public abstract class LivenessMviBase implements MviSideEffect {
}
