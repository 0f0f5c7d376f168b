/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment;

public interface NoArgAction {
    void invoke();
}
