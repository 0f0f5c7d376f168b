/*
 * Hosts the scan screen's select-photo and payment-code buttons, switching among three layouts by
 * State and the photoEnabled flag. Callers chain the setters to register callbacks and pick a
 * state. Each click goes through onClick by view id to the matching callback, and payment-code
 * taps send an analytics event first. Non-silent state changes also report button-show events, so
 * setPhotoEnabled must run before setState for the photo event to reflect it.
 */
package com.briretia.paylater.moudle.scan.newScan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.QrActionGroupBinding
import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import proto.ActionOuterClass

/**
 * 所有action的入口
 */
class QrActionGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding = QrActionGroupBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts at None, which hides all three layouts.
     */
    private var state: State = State.None

    // flag of the action
    private var photoEnabled: Boolean = true
    private var selectPhotoAction: (() -> Unit)? = null
    private var paymentCodeAction: (() -> Unit)? = null

    init {
        binding.photoOnlyLayout.setOnClickListener(this)
        binding.activeCodePhotoFrame.setOnClickListener(this)
        binding.inactiveCodePhotoFrame.setOnClickListener(this)
        binding.activeCodeCodeLayout.setOnClickListener(this)
        binding.inactiveCodeCodeFrame.setOnClickListener(this)

        // Silent, so construction applies visibility without sending show events.
        setState(state, true)
    }

    private fun updateViewVisibility() {
        // photoEnabled gates the photo-only layout and the photo frames inside both code layouts,
        // while the code layouts follow the state alone.
        binding.photoOnlyLayout.isVisible = photoEnabled && state == State.SelectPhoto
        binding.activeCodeLayout.isVisible = state == State.SelectPhotoWithPaymentCodeActive
        binding.inactiveCodeLayout.isVisible = state == State.SelectPhotoWithPaymentCodeInactive
        binding.activeCodePhotoFrame.isVisible = photoEnabled
        binding.inactiveCodePhotoFrame.isVisible = photoEnabled
    }

    /**
     * Returns this so setters chain, and visibility refreshes at once.
     */
    fun setPhotoEnabled(enabled: Boolean): QrActionGroup {
        photoEnabled = enabled
        updateViewVisibility()
        return this
    }

    fun setPaymentCodeAction(action: () -> Unit): QrActionGroup {
        paymentCodeAction = action
        return this
    }

    fun setSelectPhotoAction(action: () -> Unit): QrActionGroup {
        selectPhotoAction = action
        return this
    }

    /**
     * Stores and shows the state. Unless silent, it logs PaymentCodeButtonShow with isActivated
     * "true" for the active state and "false" for the inactive one. It also logs
     * SelectPhotoButtonShow whenever photos are enabled, even in None.
     */
    fun setState(state: State, silent: Boolean = false): QrActionGroup {
        this.state = state
        updateViewVisibility()

        if (silent.not()) {
            if (state == State.SelectPhotoWithPaymentCodeActive || state == State.SelectPhotoWithPaymentCodeInactive) {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.PaymentCodeButtonShow,
                    params = mapOf("isActivated" to (state == State.SelectPhotoWithPaymentCodeActive).toString()),
                )
            }

            if (photoEnabled) {
                EventHelper.trackEvent(ActionOuterClass.Action.SelectPhotoButtonShow)
            }
        }
        return this
    }

    /**
     * isToActivate is "true" only when tapped from the inactive state; the callback runs after the
     * event and is skipped if none is set.
     */
    private fun onPaymentCodeClicked() {
        EventHelper.trackEvent(
            ActionOuterClass.Action.PaymentCodeButtonClick,
            params = mapOf("isToActivate" to (state == State.SelectPhotoWithPaymentCodeInactive).toString()),
        )
        paymentCodeAction?.invoke()
    }

    private fun onSelectPhotoClicked() = selectPhotoAction?.invoke()

    override fun onClick(view: View?) {
        // A null view, or an id outside both groups, falls through and does nothing.
        when (view?.id) {
            R.id.fl_select_photo_and_active_code_photo,
            R.id.fl_select_photo_and_inactive_code_photo,
            R.id.ll_select_photo_only,
            -> onSelectPhotoClicked()
            R.id.ll_select_photo_and_active_code_code,
            R.id.ll_select_photo_and_inactive_code_code,
            -> onPaymentCodeClicked()
        }
    }
}
