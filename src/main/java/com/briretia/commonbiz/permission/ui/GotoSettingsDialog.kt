/*
 * Shows a centered popup that asks the user whether to go to settings for a set of permissions,
 * and starts it through a view-less fragment. The static show packs the config, permission list
 * and result key into a GotoSettingsFragment and adds it, replacing any earlier instance with the
 * same tag. That fragment later builds this dialog. In the dialog, onCreate fills the title and
 * button texts from the config, renders each description into the content layout and logs a
 * display event. Each button logs its own event, passes true for confirm or false for cancel to
 * the callback, then dismisses the popup.
 */
package com.briretia.commonbiz.permission.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.DescriptionUIStyle
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.dp
import com.briretia.core.utils.setThrottledClickListener
import com.lxj.xpopup.core.CenterPopupView
import proto.ActionOuterClass.Action

/**
 * onResult is called once per button press, with the result reported before the popup is
 * dismissed.
 */
class GotoSettingsDialog(
    context: Context,
    private val config: SettingsConfig,
    private val permissions: List<BasePermission>,
    private val onResult: (Boolean) -> Unit
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = config.title

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        if (tvCancel != null) {
            tvCancel.text = config.cancel
            // Cancel reports false and then dismisses; runCatching swallows any exception from
            // dismiss, which can only happen after the result was already delivered.
            tvCancel.setThrottledClickListener {
                AnalyticsTracker.trackEvent(
                    action = Action.AppAccessDialogCancel,
                    params = mapOf(
                        "message" to config.title,
                        "access" to permissions.joinToString(", ") {
                            // Labels are joined with ", ", so permissions labelled A and B are
                            // sent as "A, B".
                            it.permLabel
                        },
                        "type" to "Dialog"
                    )
                )
                notifyResult(false)
                runCatching { dismiss() }
            }
        }

        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        if (tvConfirm != null) {
            tvConfirm.text = config.confirm
            // The confirm event carries the same fields as cancel, plus buttonName set to the
            // confirm text.
            tvConfirm.setThrottledClickListener {
                AnalyticsTracker.trackEvent(
                    action = Action.AppAccessDialogConfirm,
                    params = mapOf(
                        "message" to config.title,
                        "access" to permissions.joinToString(", ") {
                            it.permLabel
                        },
                        "type" to "Dialog",
                        "buttonName" to config.confirm
                    )
                )
                notifyResult(true)
                runCatching { dismiss() }
            }
        }

        val style: DescriptionUIStyle
        // Exactly one description centers both the title and the description views; zero or
        // several descriptions use start alignment instead.
        if (config.description.size == 1) {
            tvTitle.gravity = Gravity.CENTER
            style = DescriptionUIStyle(gravity = Gravity.CENTER)
        } else {
            tvTitle.gravity = Gravity.START
            style = DescriptionUIStyle(gravity = Gravity.START)
        }

        val llContent = findViewById<LinearLayout>(R.id.ll_content)
        if (llContent != null) {
            // Transparent divider used as vertical spacing between descriptions
            val divider = GradientDrawable().apply {
                setColor(0)
                // Zero width means only the 24dp height matters, so the divider acts as a vertical
                // gap.
                setSize(0, 24.dp)
            }
            llContent.dividerDrawable = divider
        }
        // Descriptions that return null are skipped. If ll_content is absent, the views are still
        // built but never attached.
        for (desc in config.description) {
            val view = desc.drawDescription(context, permissions, style)
            if (view != null) {
                llContent?.addView(view)
            }
        }

        AnalyticsTracker.trackEvent(
            action = Action.AppAccessDialogDisplay,
            params = mapOf(
                "message" to config.title,
                "access" to permissions.joinToString(", ") {
                    it.permLabel
                },
                "type" to "Dialog"
            )
        )
    }

    private fun notifyResult(isSettings: Boolean) {
        onResult.invoke(isSettings)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_request_perm_goto_setting
    }

    override fun getPopupWidth(): Int {
        return -1
    }

    override fun getMaxWidth(): Int {
        return -1
    }

    companion object {

        /**
         * keyToResult.first is the fragment result request key, and keyToResult.second is the
         * bundle key under which the Boolean choice is stored.
         */
        fun show(
            context: FragmentActivity,
            config: SettingsConfig,
            listPerm: List<BasePermission>,
            keyToResult: Pair<String, String>
        ) {
            val fragment = GotoSettingsFragment()
            fragment.putArguments(config, listPerm, keyToResult)
            val fragmentManager = context.supportFragmentManager
            val fragmentTag = GotoSettingsFragment::class.java.name
            // Replace any existing instance of the fragment
            runCatching {
                val oldFragment = fragmentManager.findFragmentByTag(fragmentTag)
                val fragmentTransaction = fragmentManager.beginTransaction()
                if (oldFragment != null) {
                    fragmentTransaction.remove(oldFragment)
                }
                // The fragment is added without a container, so it has no view and only drives the
                // popup.
                fragmentTransaction.add(fragment, fragmentTag)
                fragmentTransaction.commit()
            }
        }
    }
}
