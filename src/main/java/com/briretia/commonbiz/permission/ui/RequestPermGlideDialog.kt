/*
 * Shows a bottom sheet that explains a permission request with an icon, a title, description rows
 * and confirm and cancel buttons, then reports the user's choice through the Fragment Result API.
 * The companion show stores the config, the permission list and a key pair in the arguments.
 * onCreate reads them back into fields, and onViewCreated locks the sheet, then either binds the
 * UI or closes it at once. Confirm sends true, while cancel, or a missing config or permission
 * list, sends false. With no key pair, no result is sent.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.DescriptionUIStyle
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.core.utils.DimensionUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.gone
import com.briretia.core.utils.loadImage
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.toArrayList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.RequestPermGlideBinding

class RequestPermGlideDialog : BottomSheetDialogFragment() {
    /**
     * Null when the arguments lack a GlideConfig under the expected key, which makes onViewCreated
     * close the sheet with a false result.
     */
    private var config: GlideConfig? = null

    private val permissions = ArrayList<BasePermission>()

    private var binding: RequestPermGlideBinding ?= null

    /**
     * First is the fragment result request key; second is the bundle key that holds the Boolean
     * choice.
     */
    private var callback: Pair<String, String> ?= null

    // The icon may come as a data URI, so everything up to the first comma is dropped before decoding.
    private fun loadBase64Icon(context: Context, base64Image: String, view: ImageView) {
        // With "data:x,AAA" only "AAA" is kept; with no comma, indexOf gives -1, so the substring
        // starts at 0 and the whole string is decoded.
        val cleanedBase64Image = base64Image.substring(base64Image.indexOf(",") + 1)
        val decodedBytes = Base64.decode(cleanedBase64Image, Base64.DEFAULT)
        // The decoded bytes are loaded straight into the view at a fixed 151 by 106 dp, with
        // memory and disk caching both turned off.
        Glide.with(context)
            .asDrawable()
            .load(decodedBytes)
            .override(DimensionUtils.dpToPx(151), DimensionUtils.dpToPx(106))
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
            .into(view)
    }

    private fun bindConfig() {
        val config = config
        val binding = binding
        // Dismissal is wrapped so that, even if it throws, the false result is still sent.
        if (config == null || binding == null) {
            runCatching {
                dismissAllowingStateLoss()
            }
            sendResult(false)
            return
        }

        val context = context
        val iconBase64 = config.iconByteStream
        // An inline byte-stream icon takes priority over config.icon, and only one of the two icon
        // containers is shown.
        if (iconBase64 != null && context != null) {
            binding.ivBgIconFromByte.visible()
            binding.fmBgIconFromRes.gone()
            runCatching {
                // Base64.decode throws on malformed input; runCatching contains that.
                loadBase64Icon(context, iconBase64, binding.ivBgIconFromByte)
            }
        } else {
            binding.ivBgIconFromByte.gone()
            binding.fmBgIconFromRes.visible()
            binding.ivIcon.loadImage(config.icon)
        }
        binding.tvTitle.text = config.title
        binding.tvConfirm.text = config.confirm
        binding.tvCancel.text = config.cancel

        // The result is set before dismissing, while the fragment is still attached, which
        // setFragmentResult needs.
        binding.tvConfirm.throttleClick {
            sendResult(true)
            dismissAllowingStateLoss()
        }
        binding.tvCancel.throttleClick {
            sendResult(false)
            dismissAllowingStateLoss()
        }
        // Exactly one description row centres the title and rows; zero, two or more align them to
        // the start.
        val style = if (config.description.size == 1) {
            binding.tvTitle.apply {
                gravity = Gravity.CENTER
            }
            DescriptionUIStyle(
                gravity = Gravity.CENTER
            )
        } else {
            binding.tvTitle.apply {
                gravity = Gravity.START
            }
            DescriptionUIStyle(
                gravity = Gravity.START,
            )
        }

        // A transparent 24 dp divider gives vertical spacing between description rows.
        val dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setSize(0, 24.dp)
        }
        binding.llDescription.dividerDrawable = dividerDrawable
        // requireActivity throws when detached; that becomes null, and then no description rows
        // are drawn.
        val activity = runCatching {
            requireActivity()
        }.getOrNull()
        if (activity != null) {
            config.description.forEach {
                val view = it.drawDescription(activity, permissions, style)
                // Rows whose drawDescription returns null are skipped.
                if (view != null) binding.llDescription.addView(view)
            }
        }
    }

    /**
     * These keys must match the ones read in onCreate.
     */
    private fun putArguments(config: GlideConfig, list: List<BasePermission>, pair: Pair<String, String>) {
        this.arguments = bundleOf(
            "Guild.extra.config" to config,
            "Guild.extra.list.perm" to list.toArrayList(),
            "Guild.extra.callback" to pair
        )
    }

    private fun sendResult(result: Boolean) {
        // Nothing is sent when the callback pair is absent.
        callback?.let { (requestKey, keyResult) ->
            setFragmentResult(requestKey, bundleOf(keyResult to result))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Casts are safe-casts, so a value of the wrong type becomes null or an empty list instead
        // of throwing.
        this.config = arguments?.getSerializable("Guild.extra.config") as? GlideConfig
        // The list is replaced rather than appended to.
        permissions.clear()
        permissions.addAll(arguments?.getSerializable("Guild.extra.list.perm") as? List<BasePermission> ?: emptyList())
        callback = arguments?.getSerializable("Guild.extra.callback") as? Pair<String, String>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RequestPermGlideBinding.inflate(inflater, container, false)
        return binding?.root ?: View(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog
        val bottomSheet = bottomSheetDialog
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        // BottomSheetBehavior.from throws if the view has no such behavior; the result then
        // becomes null and locking is skipped.
        val behavior = runCatching {
            BottomSheetBehavior.from(bottomSheet)
        }.getOrNull()

        // With dragging, hiding and cancelling all disabled, only the two buttons can close the
        // sheet.
        behavior?.isDraggable = false
        behavior?.isHideable = false

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // An empty permission list is treated the same as a missing config.
        if (config == null || permissions.isEmpty()) {
            sendResult(false)
            dismissAllowingStateLoss()
        } else {
            bindConfig()
        }
    }

    companion object {
        /**
         * Any instance already added under the class-name tag is removed in the same transaction.
         * Exceptions are swallowed, so a failed show sends no result.
         */
        fun show(context: FragmentActivity, config: GlideConfig, listPerm: List<BasePermission>, keyToResult: Pair<String, String>) {
            val fragment = RequestPermGlideDialog()
            runCatching {
                fragment.putArguments(config, listPerm, keyToResult)
                val transaction = context.supportFragmentManager.beginTransaction()
                val tag = RequestPermGlideDialog::class.java.name
                val oldFragment = context.supportFragmentManager.findFragmentByTag(tag)
                if (oldFragment != null) {
                    transaction.remove(oldFragment)
                }
                transaction.add(fragment, tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
