/*
 * Empty abstract data-binding activity that HiltMainActivityBase extends; it adds no members.
 */
package com.briretia.paylater.moudle.main.ui;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

public abstract class MainActivityParent extends BaseDataBindingActivity {

}
