package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa;

public abstract class NdidDopaFlags {

  public static boolean getEnabled() {
    return true;
  }
}
