/*
 * Shows a full-width centered popup with a title, cancel and confirm buttons, and one view per
 * configured description drawn from the permission list, and passes the user's choice to a Boolean
 * callback. The companion show() does not open the popup itself. It adds a GotoSettingFragment
 * that carries the config, the permissions and the result keys, and that fragment builds this
 * dialog once it is resumed.
 */
package com.briretia.commonbiz.permission.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.DescriptionUIStyle
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.core.utils.doOnPreventFastClick
import com.briretia.core.utils.dp2px
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lint's ViewConstructor warning is suppressed because this view takes extra constructor arguments
 * and is built only in code.
 */
@SuppressLint("ViewConstructor")
class GotoSettingDialog(
    context: Context,
    private val config: SettingsConfig,
    private val listPerm: List<BasePermission>,
    private val callback: (Boolean) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_request_perm_goto_setting

    /**
     * Popup width and max width are both MATCH_PARENT, so the dialog is not narrowed to a fixed
     * maximum.
     */
    override fun getPopupWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getMaxWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initPopupContent() {
        super.initPopupContent()

        val title = findViewById<TextView>(R.id.tvTitle)
        title.text = config.title

        findViewById<TextView?>(R.id.tvCancel)?.let { view ->
            view.text = config.cancel
            // The callback fires before m() runs, and runCatching swallows any exception from m(),
            // so the result is always reported first.
            view.doOnPreventFastClick {
                notifyResult(false)
                runCatching { m() }
            }
        }

        findViewById<TextView?>(R.id.tvConfirm)?.let { view ->
            view.text = config.confirm
            view.doOnPreventFastClick {
                notifyResult(true)
                runCatching { m() }
            }
        }

        // Exactly one description gives a centered title and descriptions. Zero descriptions, or
        // two or more, fall to the else branch and are start-aligned.
        val uiStyle = if (config.description.size == 1) {
            title.gravity = Gravity.CENTER
            DescriptionUIStyle(alignment = Gravity.CENTER)
        } else {
            title.gravity = Gravity.START
            DescriptionUIStyle(alignment = Gravity.START)
        }

        val rootLayout = findViewById<LinearLayout?>(R.id.ll_content)
        // A transparent drawable 24 dp tall serves as the divider, so it adds vertical gaps
        // without a visible line.
        rootLayout?.dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setSize(0, 24.dp2px())
        }

        // A description whose drawDescription returns null adds nothing, and if ll_content is
        // absent the drawn views are dropped.
        config.description.forEach { description ->
            description.drawDescription(context, listPerm, uiStyle)
                ?.let { view ->
                    rootLayout?.addView(view)
                }
        }
    }

    private fun notifyResult(agree: Boolean) {
        callback.invoke(agree)
    }

    companion object {

        /**
         * Commits a fragment transaction instead of opening the popup, so the dialog is tied to
         * the fragment's lifecycle.
         */
        fun show(
            context: FragmentActivity,
            config: SettingsConfig,
            listPerm: List<BasePermission>,
            keyToResult: Pair<String, String>
        ) {
            val fragment = GotoSettingFragment().apply {
                setDialogArguments(config, listPerm, keyToResult)
            }
            // The class name is the tag, so an earlier fragment under it is removed in the
            // same transaction before the new one is added.
            val tag = GotoSettingFragment::class.java.name
            // Any exception from the transaction, such as committing after state is saved, is
            // swallowed, so no dialog appears and no result is sent.
            runCatching {
                context.supportFragmentManager.apply {
                    beginTransaction().apply {
                        val oldFragment = findFragmentByTag(tag)
                        oldFragment?.let { remove(it) }
                        add(fragment, tag)
                    }.commit()
                }
            }
        }
    }
}
