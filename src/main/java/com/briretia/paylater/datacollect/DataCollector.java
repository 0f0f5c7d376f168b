/*
 * Collects data from a Context through a Kotlin suspend-style call that takes a Continuation and
 * may throw reflection exceptions.
 */
package com.briretia.paylater.datacollect;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface DataCollector {

    Object collect(Context context, Continuation continuation) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException;
}
