/*
 * A static setter that assigns a GlobalConfigUtil straight into a PersonalInfoActivity's
 * globalConfigUtil field, which therefore must not be private.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import dagger.MembersInjector;

public abstract class PersonalInfoActivityModule implements MembersInjector {
  public static void injectGlobalConfig(PersonalInfoActivity activity, GlobalConfigUtil globalConfigUtil) {
    activity.globalConfigUtil = globalConfigUtil;
  }
}
