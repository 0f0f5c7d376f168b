/*
 * Declares the one injection method that fills an NDIDPersonalInfoActivity's dependencies.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal;

/** 配置注入*/
public abstract interface NdidPersonalActivityComponent {

  public abstract void inject(NDIDPersonalInfoActivity activity);
}
