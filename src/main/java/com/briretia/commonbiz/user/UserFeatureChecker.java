/*
 * Feature gate whose isAllowed check returns true for every caller.
 */
package com.briretia.commonbiz.user;

public abstract class UserFeatureChecker {

    public static boolean isAllowed()  {
        return true;
    }
}
