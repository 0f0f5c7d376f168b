/*
 * Hooks a screen implements to inflate a data-binding layout: a boolean pre-inflate check, the
 * layout id, binding setup and data loading.
 */
package com.briretia.commonbiz.mvvm.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public interface LayoutBindingContract {
    boolean beforeInflate(Bundle savedInstanceState);
    int getLayoutId();
    void initViewBinding(ViewDataBinding binding);
    void initData();



}
