/*
 * Final MviState implementation that declares no fields or methods of its own.
 */
package com.briretia.commonbiz.widget;

import com.briretia.commonbiz.mvi.base.MviState;

public final class DefaultMviBase implements MviState {}
