/*
 * Supplies an IvsLivenessActivity with its GlobalConfigUtil by assigning the field directly, and a
 * null argument is stored as is.
 */
package com.briretia.liveness.ivs;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;


public abstract class IvsLivenessMembersInjector implements MembersInjector {
  public static void injectGlobalConfig(IvsLivenessActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
