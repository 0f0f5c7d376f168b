package com.briretia.paylater.moudle.kyc.personalinfo.ndid;

/** 配置注入*/
public abstract interface NdidKycActivityComponent {

  /**
   * NdidFlutterKycActivityBase.inject() casts itself to BaseFlutterKycActivity before calling
   * this.
   */
  public abstract void inject(BaseFlutterKycActivity activity);
}
