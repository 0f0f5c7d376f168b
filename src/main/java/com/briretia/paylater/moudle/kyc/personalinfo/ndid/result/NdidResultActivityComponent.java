/*
 * Declares the one injection method that fills an NDIDResultActivity's dependencies.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.result;

/** 配置注入*/
public abstract interface NdidResultActivityComponent {

  public abstract void inject(NDIDResultActivity activity);
}
