/*
 * Shows a bottom sheet that explains a set of permissions and reports the user's yes/no answer to
 * whoever listens under a caller-given result key. show() packs the config, permission list and
 * key pair into the fragment arguments, and onCreate reads them back into fields. onViewCreated
 * locks the sheet so only the buttons can close it, then either bails out with a false result or
 * calls bindContent to fill the views. Both buttons log an analytics event, post a Boolean via
 * setFragmentResult and dismiss, and onStart logs a display event.
 */
package com.briretia.commonbiz.permission.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.DescriptionUIStyle
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getColor
import com.briretia.core.utils.gone
import com.briretia.core.utils.loadImageRes
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.toArrayList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.PermissionGuildDialogBinding
import proto.ActionOuterClass

class PermissionDialogFragment : BaseBottomSheetDialog() {
    companion object {
        /**
         * Returns true once the transaction is queued; any exception while building or committing
         * it is swallowed and yields false. commitAllowingStateLoss lets this run even after the
         * activity state has been saved.
         */
        fun show(
            context: FragmentActivity,
            config: GlideConfig,
            listPerm: List<BasePermission>,
            keyToResult: Pair<String, String>
        ): Boolean = runCatching {
            val dialog = PermissionDialogFragment()
            dialog.putArguments(config, listPerm, keyToResult)
            context.supportFragmentManager
                .beginTransaction()
                .apply {
                    // Removing an existing dialog with the same tag in the same transaction keeps
                    // at most one instance attached.
                    context.supportFragmentManager
                        .findFragmentByTag(PermissionDialogFragment::class.java.name)
                        ?.let(this::remove)
                    add(dialog, PermissionDialogFragment::class.java.name)
                }
                .commitAllowingStateLoss()
            true
        }.getOrDefault(false)
    }

    private var config: GlideConfig? = null
    private val permissions = ArrayList<BasePermission>()
    /**
     * first is the request key passed to setFragmentResult, and second is the bundle key under
     * which the Boolean answer is stored.
     */
    private var callback: Pair<String, String>? = null
    private var binding: PermissionGuildDialogBinding? = null
    /**
     * Keeps only the text after the first comma; with no comma, indexOf gives -1, so substring(0)
     * keeps the whole string. Decode errors propagate to the caller, which catches them. Glide
     * loads the bytes at 151x106 dp with disk and memory caching off, so nothing decoded is kept
     * between dialogs.
     */
    private fun PermissionDialogFragment.loadBase64Icon(
        context: Context,
        s: String,
        view: ImageView
    ) {
        // drop the data-URL header before the comma
        val decodeBase64 = s.substring(s.indexOf(",") + 1)
        val byteArray: ByteArray = Base64.decode(decodeBase64, Base64.DEFAULT)
        val options = RequestOptions()
        Glide.with(context).asBitmap().load(byteArray).override(
            DimenUtils.dp2px(151),
            DimenUtils.dp2px(106)
        ).apply(
            options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        ).into(view)
    }

    private fun bindContent() {
        val config = config
        val binding = binding
        // Without config or an inflated view there is nothing to show, so the dialog closes and
        // the listener gets false.
        if (config == null || binding == null) {
            runCatching {
                dismissAllowingStateLoss()
            }
            reportResult(false)
            return
        }
        // A byte-stream icon wins over the resource icon, but only while the fragment is attached
        // to a context.
        val loadBase64Icon = config.iconByteStream
        val context = context
        if (loadBase64Icon != null && context != null) {
            binding.ivBgIconFromByte.visible()
            binding.fmBgIconFromRes.gone()
            try {
                loadBase64Icon(
                    context, loadBase64Icon, binding.ivBgIconFromByte
                )
            } catch (e: Throwable) {
                //ignore
            }
        } else {
            binding.ivBgIconFromByte.gone()
            binding.fmBgIconFromRes.visible()
            binding.ivIcon.loadImageRes(config.icon)
        }
        binding.tvTitle.text = config.title
        binding.tvAllow.text = config.confirm
        binding.tvCancel.text = config.cancel
        // listener
        binding.tvAllow.setThrottledClickListener {
            onConfirmClick(config, this, it as TextView)
        }
        binding.tvCancel.setThrottledClickListener {
            onCancelClick(config, this, it as TextView)
        }
        // Picks the alignment: more than one permission, or exactly one description, centres the
        // title and descriptions; otherwise both are start-aligned. For example, one permission
        // with three descriptions gives START.
        val isLimitList = permissions.size > 1
        var defaultStyle: DescriptionUIStyle
        if(isLimitList){
            binding.tvTitle.gravity = Gravity.CENTER
            defaultStyle = DescriptionUIStyle(gravity = Gravity.CENTER)
        }else if(config.description.size == 1){
            binding.tvTitle.gravity = Gravity.CENTER
            defaultStyle = DescriptionUIStyle(gravity = Gravity.CENTER)
        } else {
            binding.tvTitle.gravity = Gravity.START
            defaultStyle = DescriptionUIStyle(gravity = Gravity.START)
        }

        // Used only in the multi-permission case, for the last description, which gets gray
        // start-aligned text.
        val dislaireStyle =  DescriptionUIStyle(
            textColor = getColor(R.color.text_dark_gray),
            gravity = Gravity.START,
        )
        // action button
        binding.tvAllow.updateLayoutParams<ConstraintLayout.LayoutParams>{ topMargin =  if(isLimitList) 28.dpToPx() else 24.dpToPx()
        }
        // The divider is transparent, so it only adds vertical gaps of the set height between
        // description views.
        binding.fmDesc.dividerDrawable = GradientDrawable().apply {
            this.setColor(Color.TRANSPARENT)
            this.setSize(0, if(isLimitList) 20.dpToPx() else 24.dpToPx())
        }
        val activty: FragmentActivity? = runCatching {
            requireActivity()
        }.getOrNull()
        // If no activity is available, the method stops after the buttons are wired but before any
        // description is drawn, and no result is reported at this point.
        activty ?: return
        binding.fmDesc.removeAllViews()
        // find activty for describ
        with(config.description){
            val size = size
            // With several permissions and three descriptions, indices 0 and 1 use defaultStyle
            // and index 2 uses dislaireStyle. A null from drawDescription adds no view.
            forEachIndexed { index, description ->
                (if (isLimitList && (index == size - 1))
                    dislaireStyle
                else
                    defaultStyle).let {
                    description.drawDescription(
                        activty,
                        permissions,
                        it
                    )?.let(binding.fmDesc::addView)
                }
            }
        }

    }

    /**
     * The confirm event also records the button label. The true result is posted before the
     * dismiss call.
     */
    private fun onConfirmClick(config: GlideConfig, fragment: PermissionDialogFragment, view: TextView) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.AppAccessDialogConfirm,
            params = mapOf(
                "message" to config.title,
                "access" to fragment.permissions.joinToString(", ") { it.permLabel },
                "type" to "HalfScreen",
                "buttonName" to config.confirm
            )
        )
        fragment.reportResult(true)
        fragment.dismissAllowingStateLoss()
    }

    /**
     * Mirrors onConfirmClick but logs the cancel action without a button name and reports false.
     */
    private fun onCancelClick(config: GlideConfig, fragment: PermissionDialogFragment, view: TextView) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.AppAccessDialogCancel,
            params = mapOf(
                "message" to config.title,
                "access" to fragment.permissions.joinToString(", ") { it.permLabel },
                "type" to "HalfScreen"
            )
        )
        fragment.reportResult(false)
        fragment.dismissAllowingStateLoss()
    }

    /**
     * These keys are read back with getSerializable in onCreate, so the names and value types must
     * stay in step on both sides.
     */
    private fun putArguments(config: GlideConfig, list: List<BasePermission>, key: Pair<String, String>) {
        arguments = bundleOf(
            "Guild.extra.config" to config,
            "Guild.extra.list.perm" to list.toArrayList(),
            "Guild.extra.callback" to key
        )
    }

    /**
     * Does nothing when no callback key pair was restored from the arguments.
     */
    private fun reportResult(result: Boolean) {
        callback?.also {
            setFragmentResult(it.first, bundleOf(
                it.second to result
            ) )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Missing or wrongly typed arguments leave config and callback null and permissions empty,
        // and onViewCreated then dismisses the dialog. The list is cleared before it is refilled,
        // so a repeated onCreate does not duplicate entries.
        config  = arguments?.getSerializable("Guild.extra.config") as? GlideConfig?
        (arguments?.getSerializable("Guild.extra.list.perm") as? List<BasePermission>)
            .let{
                permissions.clear()
                permissions.addAll(it?.toList().orEmpty())
            }
        callback = arguments?.getSerializable("Guild.extra.callback") as? Pair<String, String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PermissionGuildDialogBinding.inflate(inflater, container, false)
        // Returns an empty plain View if binding is somehow null, so the framework still gets a
        // non-null root.
        return binding?.root ?: View(inflater.context)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so bringing the dialog back to the foreground logs the
        // display event again.
        config?.let {
            EventHelper.trackEvent(
                ActionOuterClass.Action.AppAccessDialogDisplay,
                params = mapOf(
                    "message" to it.title,
                    "access" to permissions.joinToString(", ") { permission -> permission.permLabel },
                    "type" to "HalfScreen"
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the dialog or its bottom-sheet container is missing.
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = runCatching {
            BottomSheetBehavior.from(sheet)
        }.getOrNull()
        behavior?.apply {
            // With dragging, hiding and outside-touch cancel all off, the two buttons are the only
            // user paths that close the sheet, and each of them reports a result.
            isDraggable = false
            isHideable = false
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // Checked after the sheet is configured but before binding. Empty or missing arguments
        // close the dialog at once with a false result.
        if (config == null || permissions.isEmpty()) {
            reportResult(false)
            dismissAllowingStateLoss()
            return
        }
        bindContent()
    }
}
