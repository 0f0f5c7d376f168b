/*
 * Shows a Flutter page inside a bottom sheet dialog, and each sheet runs its own engine. show()
 * puts the route, a new engine id, a height in dp and a drag flag into the arguments. onAttach
 * creates the engine under that id, onViewCreated embeds a FlutterFragment that finds the engine
 * by the same id, and onDestroy destroys it. Once the dialog is shown, a SheetStateCallback keeps
 * the sheet expanded, and onResume and onStop report show and hide to the plugin's lifecycle
 * handler.
 */
package com.briretia.commonbiz.flutter

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.databinding.FrameRootBinding
import com.briretia.boost.AtomeBoostPlugin
import app.boost.FlutterEngineManager
import com.briretia.commonbiz.R
import com.briretia.core.utils.DimenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import java.util.UUID

class FlutterBottomSheetFragment : BaseHiltBottomSheetFragment() {

    /**
     * Assigned in onAttach, and onActivityResult and onDestroy read it, so both assume onAttach
     * has already run.
     */
    private lateinit var flutterEngine: FlutterEngine

    /**
     * Null when the engine has no AtomeBoostPlugin; the show and hide notices are then skipped.
     */
    private var enginePlugin: AtomeBoostPlugin? = null

    /**
     * Without arguments, the fallback makes a new UUID on every read. Only the id stored by show()
     * ties onAttach and onViewCreated to one engine.
     */
    private val engineId
        get() = arguments?.getString(ARGS_ENGINE_ID) ?: UUID.randomUUID().toString()

    private val flutterUrl
        get() = arguments?.getString(ARGS_FLUTTER_URL) ?: "/"

    /**
     * The 500 applies only when arguments are null; a Bundle that lacks the key gives 0 from
     * getFloat.
     */
    private val layoutHeight
        get() = arguments?.getFloat(LAYOUT_HEIGHT) ?: 500f

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flutterEngine.activityControlSurface.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The engine id is the key that FlutterFragment.withCachedEngine looks up in
        // onViewCreated, so both calls must read the same engineId.
        flutterEngine = FlutterEngineManager.getInstance().createCachedEngine(
            FlutterEngines.createEngineOptions(context, flutterUrl),
            engineId
        )
        enginePlugin = flutterEngine.plugins.get(AtomeBoostPlugin::class.java) as? AtomeBoostPlugin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateDialog, so the theme reaches the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet view and its behavior are looked up only once the dialog is showing.
        dialog.setOnShowListener { setupBottomSheet(dialog, this, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FrameRootBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_flutter_me, container, false)
        val root = binding.root
        // Deferred with post, so the root's layout params are changed after inflation returns
        // rather than during it.
        root.post {
            applyContainerHeight(binding, this)
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        flutterEngine.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Paired with notifyHide in onStop, so every resume reports the Flutter page as shown
        // again.
        enginePlugin?.lifecycleHandler?.notifyShow()
    }

    override fun onStop() {
        super.onStop()
        enginePlugin?.lifecycleHandler?.notifyHide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flutterFragment = FlutterFragment.withCachedEngine(engineId)
            .renderMode(RenderMode.texture)
            .build<FlutterFragment>()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                flutterFragment,
                flutterUrl
            )
            .commit()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            url: String,
            layoutHeight: Float = 500f,
            disableDrag: Boolean = false
        ) {
            // Each call makes a fresh engine id, so no two sheets share an engine. disableDrag is
            // stored under the literal key that SheetStateCallback reads.
            FlutterBottomSheetFragment().apply {

                arguments = Bundle().apply {
                    putString(ARGS_FLUTTER_URL, url)
                    putString(ARGS_ENGINE_ID, UUID.randomUUID().toString())
                    putFloat(LAYOUT_HEIGHT, layoutHeight)
                    putBoolean("disableDrag", disableDrag)
                }

            }.show(fragmentManager, FlutterBottomSheetFragment::class.java.simpleName)
        }

        private fun setupBottomSheet(
            dialog: Dialog,
            fragment: FlutterBottomSheetFragment,
            it: DialogInterface
        ) {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The cast throws if the dialog has no Material design_bottom_sheet view or if that
            // view is not a FrameLayout.
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)

            behavior.addBottomSheetCallback(
                SheetStateCallback(
                    behavior,
                    fragment
                )
            )
        }

        private const val ARGS_ENGINE_ID = "ARGS_ENGINE_ID"

        private const val ARGS_FLUTTER_URL = "ARGS_FLUTTER_URL"

        private const val LAYOUT_HEIGHT = "LAYOUT_HEIGHT"

        private fun applyContainerHeight(
            binding: FrameRootBinding,
            fragment: FlutterBottomSheetFragment
        ) {
            val root = binding.root
            val layoutParams = root.layoutParams
            // The dp height is truncated before conversion: 420.7f becomes 420 dp, and
            // DimenUtils.dp2px then turns that into pixels.
            layoutParams.height = DimenUtils.dp2px(fragment.layoutHeight.toInt())
            root.layoutParams = layoutParams
        }

    }

}
