/*
 * Static enabled check that always answers true, with no other branch.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal;

public abstract class NdidPersonalFlags {

  public static boolean getEnabled() {
    return true;
  }
}
