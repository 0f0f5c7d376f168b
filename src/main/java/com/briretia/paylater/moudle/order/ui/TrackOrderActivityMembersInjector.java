package com.briretia.paylater.moudle.order.ui;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;


/**
 * Assigns the GlobalConfigUtil directly to TrackOrderActivity's non-private globalConfigUtil
 * field, with no null check or other side effect.
 */
public abstract class TrackOrderActivityMembersInjector implements MembersInjector {
  public static void injectGlobalConfigUtil(TrackOrderActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
