package com.briretia.commonbiz.mvvm.base;

import androidx.databinding.p_2;

/**
 * The same hooks as LayoutBindingContract, but without beforeInflate.
 */
public interface ViewBindingContract {
    int getLayoutId();
    void initData();
    void initViewBinding(p_2 binding);
}
