package com.briretia.moudle.credit.ui;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

/**
 * Declares no members; it only joins the data binding activity base with c_2.
 */
public abstract class ApplicationComponent extends BaseDataBindingActivity implements vd.c_2 {
}
