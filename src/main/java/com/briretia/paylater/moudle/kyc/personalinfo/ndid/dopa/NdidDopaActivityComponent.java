package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa;

/** 配置注入*/
public abstract interface NdidDopaActivityComponent {

  public abstract void inject(NDIDDOPAPersonalInfoActivity activity);
}
