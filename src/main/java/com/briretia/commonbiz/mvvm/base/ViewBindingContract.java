/*
 * The same binding hooks without the pre-inflate check: layout id, binding setup and data loading.
 */
package com.briretia.commonbiz.mvvm.base;

import androidx.databinding.ViewDataBinding;

public interface ViewBindingContract {
    int getLayoutId();
    void initData();
    void initViewBinding(ViewDataBinding binding);
}
