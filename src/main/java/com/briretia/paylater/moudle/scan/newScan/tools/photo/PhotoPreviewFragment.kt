/*
 * Shows a chosen image full screen on a black background and lets the user accept or reject it,
 * answering through the fragment result key "ocr_fragment_request_gallery". The URI travels from
 * newInstance in the arguments bundle, is read back in onCreate, and is drawn with Glide in
 * onViewCreated. Confirming posts a bundle holding "file_uri"; tapping titleText or cancelling the
 * dialog, as back does, posts an empty bundle, which the listener reads as a null URI.
 */
package com.briretia.paylater.moudle.scan.newScan.tools.photo

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import app.databinding.PhotoPreviewBinding

class PhotoPreviewFragment : DialogFragment() {
    private var fileUri: Uri? = null
    private lateinit var binding: PhotoPreviewBinding

    companion object {
        /**
         * A null uri is stored as is; the dialog then shows no image and confirming does nothing.
         */
        fun newInstance(uri: Uri?) = PhotoPreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("file_uri", uri)
            }
        }
    }

    /**
     * dismiss() does not run onCancel, so this path posts the empty result itself, and only once.
     */
    private fun onCancelClick(v: View) {
        setFragmentResult("ocr_fragment_request_gallery", bundleOf())
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult("ocr_fragment_request_gallery", bundleOf())
    }

    /**
     * With no URI the click is ignored and the dialog stays open.
     */
    private fun onConfirmClick(v: View) {
        val fUri = fileUri
        if (fUri != null) {
            setFragmentResult(
                "ocr_fragment_request_gallery", bundleOf("file_uri" to fUri)
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the theme set here to PreviewDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("file_uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable(
                "file_uri"
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PreviewDialog(
            requireContext(), theme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PhotoPreviewBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
            // Sized in onStart because the dialog window exists only after onCreateDialog;
            // MATCH_PARENT both ways makes it fill the screen.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view, savedInstanceState
        )
        if (fileUri != null) {
            // AT_MOST with a 4096 override shrinks the image until both sides fit without
            // upscaling, e.g. an 8000 by 6000 photo loads at about 4000 by 3000; RGB_565 uses two
            // bytes a pixel instead of four.
            Glide.with(requireContext()).load(
                fileUri
            ).apply(
                RequestOptions().override(4096, 4096)
                    .downsample(DownsampleStrategy.AT_MOST)
            ).format(
                DecodeFormat.PREFER_RGB_565
            ).into(
                binding.photoView
            )
        }
        // titleText acts as the cancel control and subtitleText as the confirm control.
        binding.titleText.setOnClickListener(this::onCancelClick)
        binding.subtitleText.setOnClickListener(this::onConfirmClick)
    }

    class PreviewDialog(
        context: Context, themeResId: Int
    ) : Dialog(
        context, themeResId
    ) {
        /**
         * Back cancels the dialog, so the fragment posts an empty result to the listener
         * registered in SelectPhotoQr.
         */
        override fun onBackPressed() {
            cancel()
        }
    }
}
