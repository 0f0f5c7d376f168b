/*
 * Base activity for MVI screens. It runs ARouter injection, lets the subclass build its views, and
 * then collects two streams from the ViewModel. Screen-specific side effects go to handleUiEvent.
 * Shared view actions such as tracking, the loading popup and toasts are handled here for every
 * subclass.
 */
package com.briretia.commonbiz.mvi.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.alibaba.android.arouter.launcher.ARouter

abstract class AbstractMviActivity<
    VB : ViewDataBinding,
    STATE : MviState,
    ACTION : MviIntent,
    EVENT : MviSideEffect,
    VM : AbstractMviViewModel<STATE, ACTION, EVENT>
    > : BaseDataBindingActivity() {

    protected abstract val viewModel: VM
    protected abstract fun initViews()
    protected abstract fun handleUiEvent(event: EVENT)

    protected abstract fun handleSavedState(savedInstanceState: Bundle?)

    protected abstract fun setupBinding(binding: VB)

    protected fun sendAction(action: ACTION) = viewModel.sendAction(action)

    override fun initData() {}

    @Suppress("UNCHECKED_CAST")
    override fun initViewBinding(binding: ViewDataBinding) {
        // VB is erased at runtime, so this cast checks nothing. A binding of the wrong type only
        // fails where the subclass uses its specific type.
        setupBinding(binding as VB)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class and the hooks below run.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initViews()
        observerUiEvent()
        // This runs last, so restoring state can rely on the views built in initViews and on the
        // collectors that are already registered.
        handleSavedState(savedInstanceState = savedInstanceState)
    }

    private fun observerUiEvent() {
        viewModel.collectEvent(this) {
            handleUiEvent(it)
        }

        // The tracking call renames the fields: location becomes actionLocation and target becomes
        // pageLocation.
        viewModel.collectCommonEvent(this) { action ->
            when (action) {
                is ViewAction.PostEvent -> EventHelper.trackEvent(
                    action = action.action,
                    actionLocation = action.location,
                    pageLocation = action.target,
                    status = action.status,
                    params = action.extraMap,
                    urgent = action.immediately
                )
                is ViewAction.ShowLoading -> {
                    if (action.show) showMessagePopup(this) else unregisterPopup(this)
                }
                is ViewAction.ShowToast -> ToastUtils.showToast(action.toastMessage, action.toastType)
                is ViewAction.ShowToastWithResourceId -> ToastUtils.showToast(getString(action.resId), action.toastType)
            }
        }
    }
}
