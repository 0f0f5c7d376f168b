package com.briretia.moudle.credit.ui;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Declares no members; it only joins the data binding activity base with GeneratedComponentManagerHolder.
 */
public abstract class ApplicationComponent extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
}
