/*
 * Feature check whose isEnabled() returns true unconditionally; the abstract class is not
 * instantiated directly.
 */
package com.briretia.commonbiz.widget;

public abstract class FeatureToggle {   public static boolean isEnabled() {       return true;   }}
