/*
 * Shows a campaign as a centered XPopup view with a main image, a close image and up to two button
 * images, and tracks its own events. Taps go to handleAction, which passes only LINK actions to
 * onBtnClickListener with the URL, records a confirm, sets confirmed and dismisses. onDismiss
 * tracks a cancel only while confirmed is still false, and onShow tracks the display.
 */
package com.briretia.commonbiz.widget

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ButtonAction
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.network.CampaignPopupButton
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lxj.xpopup.core.CenterPopupView
import app.image.loadWithTransforms
import proto.ActionOuterClass.Action

class CampaignPopupView(
    context: Context,
    private val campaign: CampaignPopup,
    private val onBtnClickListener: (String?) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_campaign_popup

    override fun onCreate() {
        super.onCreate()

        val ivImage = findViewById<ImageView>(R.id.image)
        ivImage.loadWithTransforms(campaign.imageUrl, CenterCrop())

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // With zero buttons, an image tap calls handleAction(null), which still tracks a confirm
        // and calls dismiss().
        if ((campaign.buttons?.size ?: 0) <= 1) { // 单个按钮，图片也可点击选择
            ivImage.setOnClickListener {
                handleAction(campaign.buttons?.firstOrNull()?.buttonAction)
            }
        }
        // A third or later button is never bound. When there is no second button, ivBtn2 is
        // hidden.
        findViewById<ImageView>(R.id.ivBtn1).bindButton(campaign.buttons?.firstOrNull())
        findViewById<ImageView>(R.id.ivBtn2).bindButton(campaign.buttons?.getOrNull(1))
    }

    /**
     * Written only by handleAction and read in onDismiss.
     */
    private var confirmed = false
    private fun handleAction(buttonAction: ButtonAction?) {
        // Other action types and a null action are tracked and dismissed without calling
        // onBtnClickListener. A LINK action with a null url passes an empty string.
        if (buttonAction?.buttonActionStatus == "LINK") {
            onBtnClickListener(buttonAction.url.orEmpty())
        }
        EventHelper.trackEvent(
            action = Action.CampaignDialogConfirm,
            params = mapOf(
                "buttonAction" to buttonAction?.buttonActionStatus,
                "message" to campaign.name,
                "code" to campaign.code
            )
        )
        // Set before dismiss(), so that onDismiss() running afterwards does not track a cancel.
        confirmed = true
        dismiss()
    }

    private fun ImageView.bindButton(button: CampaignPopupButton?) {
        setVisible(button != null)
        if (button == null) return
        this@bindButton.setOnClickListener {
            handleAction(buttonAction = button.buttonAction)
        }
        this@bindButton.loadWithTransforms(button.buttonImage?.unclickUrl, CenterCrop())
        val rect = Rect()
        val buttonImage = button.buttonImage
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    rect.set(view.left, view.top, view.right, view.bottom)
                    (view as ImageView).loadWithTransforms(buttonImage?.unclickUrl, CenterCrop())
                }
                MotionEvent.ACTION_UP -> {
                    // Event coordinates are relative to the view and rect is in parent
                    // coordinates, so view.left and view.top are added. A release inside the
                    // bounds loads clickUrl, otherwise unclickUrl is loaded.
                    if (rect.contains(view.left + motionEvent.x.toInt(), view.top + motionEvent.y.toInt())) {
                        (view as ImageView).loadWithTransforms(buttonImage?.clickUrl, CenterCrop())
                    } else {
                        (view as ImageView).loadWithTransforms(buttonImage?.unclickUrl, CenterCrop())
                    }
                }
                else -> {
                } // nothing
            }
            // Returning false keeps the event unconsumed, so the click listener still runs
            // handleAction.
            false
        }
    }

    /**
     * Any dismissal that handleAction did not start, such as a tap on the close image, counts as a
     * cancel.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (!confirmed) {
            EventHelper.trackEvent(
                action = Action.CampaignDialogCancel,
                params = mapOf(
                    "message" to campaign.name,
                    "code" to campaign.code
                )
            )
        }
    }

    override fun onShow() {
        super.onShow()
        EventHelper.trackEvent(
            action = Action.CampaignDialogDisplay,
            params = mapOf(
                "message" to campaign.name,
                "code" to campaign.code
            )
        )
    }
}
