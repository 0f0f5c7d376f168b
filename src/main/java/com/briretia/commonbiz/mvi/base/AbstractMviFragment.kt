/*
 * Fragment version of the MVI base screen. Once the view exists, it lets the subclass build its
 * views. It then collects the ViewModel's screen side effects into handleUiEvent and handles
 * shared view actions itself. Both collections are bound to viewLifecycleOwner rather than the
 * fragment, so each recreated view registers its own collectors.
 */
package com.briretia.commonbiz.mvi.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showMessagePopup

abstract class AbstractMviFragment<
    VB : ViewDataBinding,
    STATE : MviState,
    ACTION : MviIntent,
    EVENT : MviSideEffect,
    VM : AbstractMviViewModel<STATE, ACTION, EVENT>
    > : BaseDataBindingFragment<VB>() {
    protected abstract val viewModel: VM
    abstract fun setupBinding(viewBinding: ViewDataBinding)
    protected abstract fun initViews()
    protected abstract fun handleUiEvent(event: EVENT)

    protected fun sendAction(action: ACTION) = viewModel.sendAction(action)

    override fun initData() {}

    /**
     * No cast is needed here, unlike in the activity, because the base fragment already passes a
     * VB.
     */
    override fun initViewBinding(binding: VB) {
        setupBinding(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before observerUiEvent, so event handlers can use the views it sets up.
        initViews()
        observerUiEvent()
    }

    private fun observerUiEvent() {
        viewModel.collectEvent(viewLifecycleOwner) {
            handleUiEvent(it)
        }

        viewModel.collectCommonEvent(viewLifecycleOwner) { action ->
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
                    // A true flag shows the popup and a false flag hides it with dismissPopup.
                    // These calls take no host argument, unlike the activity's calls.
                    if (action.show) showMessagePopup() else dismissPopup()
                }
                is ViewAction.ShowToast -> ToastUtils.showToast(action.toastMessage, action.toastType)
                is ViewAction.ShowToastWithResourceId -> ToastUtils.showToast(getString(action.resId), action.toastType)
            }
        }
    }
}
