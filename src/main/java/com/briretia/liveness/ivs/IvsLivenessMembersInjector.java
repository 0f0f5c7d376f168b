package com.briretia.liveness.ivs;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class IvsLivenessMembersInjector implements b_2 {
  /**
   * Plain field write, so globalConfigUtil must be visible to this package. A null argument is
   * stored as is.
   */
  public static void injectGlobalConfig(IvsLivenessActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
