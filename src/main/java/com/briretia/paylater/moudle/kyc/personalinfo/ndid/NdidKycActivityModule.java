/*
 * Member injector that stores the flow engine into the Flutter KYC activity's flowEngineLite
 * field.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid;

import com.briretia.commonbiz.mvvm.base.FlowEngineLite;

import dagger.MembersInjector;

public abstract class NdidKycActivityModule implements MembersInjector {

  public static void injectFlowEngine(BaseFlutterKycActivity activity,
      FlowEngineLite engineLite) {
    activity.flowEngineLite = engineLite;
  }
}
