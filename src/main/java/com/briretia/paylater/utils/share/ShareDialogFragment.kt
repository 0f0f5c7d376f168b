/*
 * Shows a bottom-sheet grid of share channels and, when one is tapped, hands the given text and
 * URL to that channel. The companion's show packs a ContentTypeInfo and the channel list into the
 * fragment arguments. onCreate reads them back and gives the list to the adapter, and
 * onViewCreated builds the grid and its click handler. Each click posts a fragment result with the
 * chosen item, acts on the item's type, records an analytics event, then dismisses the sheet. Only
 * content type 1 adds text to a channel; for other content types most branches attach nothing.
 */
package com.briretia.paylater.utils.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager

import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventTracker
import com.briretia.core.bridge.CoreBridge
import com.briretia.core.data.ShareChannelItemInfo
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtil
import com.briretia.core.utils.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import sharechannel.GridSpacingItemDecoration
import sharechannel.ShareChannelAdapter

import proto.ActionOuterClass
import proto.Page

import databinding.FragmentShareDialogBinding

import timber.log.Timber

class ShareDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The channels default is read from the app config through CoreBridge, so callers may omit
         * it. Any exception while building or showing the dialog is logged and swallowed, so the
         * sheet simply does not appear. For example, show after the host's state is saved throws
         * IllegalStateException.
         */
        fun show(
            fragmentManager: FragmentManager,
            contentTypeInfo: ContentTypeInfo,
            channels: ArrayList<ShareChannelItemInfo> = CoreBridge.getInstance().getAppConfig()
                .getShareChannels()
        ) {
            try {
                val dialog = ShareDialogFragment().apply {
                    val bundle = Bundle()
                    // These keys must match the reads in onCreate, which assert that both values
                    // are present.
                    bundle.putParcelable("CONTENT_TYPE_INFO", contentTypeInfo)
                    bundle.putParcelableArrayList("CHANNELS", channels)
                    arguments = bundle
                }
                dialog.show(fragmentManager, "ShareDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    data class ContentTypeInfo(
        val type: Int,
        val textContent: String,
        val url: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order (int, string, string) must stay in step with createFromParcel, which
         * reads the fields back positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(type)
            dest.writeString(textContent)
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentTypeInfo> = object : Parcelable.Creator<ContentTypeInfo> {
                // Both strings come from non-null fields, so reading them back with !! holds for
                // parcels written by writeToParcel. A parcel holding a null string there would
                // throw.
                override fun createFromParcel(parcel: Parcel) =
                    ContentTypeInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ContentTypeInfo>(size)
            }
        }
    }

    /**
     * Sets the grid's column count. It is also passed to the spacing decoration so that the gaps
     * line up with the columns.
     */
    private val spanCount = 4
    private lateinit var binding: FragmentShareDialogBinding
    private lateinit var errorMessage: String
    private lateinit var contentTypeInfo: ContentTypeInfo
    private lateinit var channels: List<ShareChannelItemInfo>
    private lateinit var shareChannelAdapter: ShareChannelAdapter

    /**
     * The arguments are unpacked here, before any view exists, so the adapter is ready when
     * onViewCreated attaches it. Missing arguments throw, so the fragment must be created through
     * show. The framework keeps arguments across recreation, so this still works after a restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // One message is resolved once and reused for every failed launch into an app with a fixed
        // package.
        errorMessage = getString(R.string.please_install_the_app_to_participate)
        contentTypeInfo = arguments?.getParcelable<ContentTypeInfo>("CONTENT_TYPE_INFO")!!
        channels = arguments?.getParcelableArrayList<ShareChannelItemInfo>("CHANNELS")!!
        shareChannelAdapter = ShareChannelAdapter().apply {
            f0(channels)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment, not the inflater, adds the returned root to
        // the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val gridLayoutManager = GridLayoutManager(requireActivity(), spanCount)
        gridLayoutManager.o0()
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, 24.dp))
        binding.recyclerView.adapter = shareChannelAdapter
        // The tapped item is read from the adapter's data by position, then cast to
        // ShareChannelItemInfo.
        shareChannelAdapter.l0 { adapter: BaseQuickAdapter<*, *>, view, position ->
            val item = adapter.z()[position] as ShareChannelItemInfo
            // The result is posted before the channel action. The listener on "SHARE_REQUEST_KEY"
            // therefore receives the item even when the launch below fails.
            setFragmentResult(
                "SHARE_REQUEST_KEY",
                bundleOf("SHARE_ITEM_DATA" to item)
            )
            when (item.type) {
                0 /*TYPE_OTHER*/ -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_OTHER")
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    when (contentTypeInfo.type) {
                        1 -> {
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_TEXT, "${contentTypeInfo.textContent} ${contentTypeInfo.url}")
                        }
                        else -> {
                        }
                    }
                    // createChooser makes the system show the app picker on every tap instead of
                    // reusing a remembered default.
                    startActivity(Intent.createChooser(intent, "Share to"))
                }
                1 -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_FACEBOOK")
                    // Link content is built only for content type 1. Otherwise shareContent is
                    // null and no dialog opens.
                    val shareContent = when (contentTypeInfo.type) {
                        1 -> {
                            ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(contentTypeInfo.url))
                                .p(contentTypeInfo.textContent)
                                .build()
                        }
                        else -> {
                            null
                        }
                    }
                    if (shareContent != null) {
                        // Mode.AUTOMATIC lets the share SDK choose between its native and web
                        // share flows.
                        ShareDialog(this).show(shareContent, ShareDialog.Mode.AUTOMATIC)
                    }
                }
                2 -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_MESSAGER")
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        // setPackage limits the intent to one app. If that app is missing,
                        // startActivity throws ActivityNotFoundException, and the catch shows
                        // errorMessage.
                        intent.setPackage("com.facebook.orca")
                        when (contentTypeInfo.type) {
                            1 -> {
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_TEXT, "${contentTypeInfo.textContent} ${contentTypeInfo.url}")
                            }
                            else -> {
                            }
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.showToast(errorMessage, ToastType.FAIL)
                    }
                }
                3 -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_WHATSAPP")
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.setPackage("com.whatsapp")
                        when (contentTypeInfo.type) {
                            1 -> {
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_TEXT, "${contentTypeInfo.textContent} ${contentTypeInfo.url}")
                            }
                            else -> {
                            }
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.showToast(errorMessage, ToastType.FAIL)
                    }
                }
                4 -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_SMS")
                    try {
                        // ACTION_VIEW with a bare "smsto:" URI opens the SMS composer with no
                        // recipient. The text must go in "sms_body", not EXTRA_TEXT, for the
                        // composer to prefill it.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("smsto:")
                        }
                        when (contentTypeInfo.type) {
                            1 -> {
                                intent.putExtra("sms_body", "${contentTypeInfo.textContent} ${contentTypeInfo.url}")
                            }
                            else -> {
                            }
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.showToast(errorMessage, ToastType.FAIL)
                    }
                }
                5 -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_COPY_LINK")
                    // The clip label is null. The success toast appears only when text was
                    // actually copied, which means content type 1.
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    when (contentTypeInfo.type) {
                        1 -> {
                            val clip = ClipData.newPlainText(null, "${contentTypeInfo.textContent} ${contentTypeInfo.url}")
                            clipboard.setPrimaryClip(clip)
                            ToastUtil.showToast(getString(R.string.link_copied), ToastType.SUC)
                        }
                        else -> {
                        }
                    }
                }
                6 -> {
                    Timber.tag("ShareDialogFragment").d("TYPE_VIBER")
                    // Unlike the other branches, this one attaches the text for every content
                    // type.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "${contentTypeInfo.textContent} ${contentTypeInfo.url}")
                    intent.setPackage("com.viber.voip")
                    // The try covers only startActivity, because building the intent cannot fail
                    // for a missing app.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.showToast(errorMessage, ToastType.FAIL)
                    }
                }
                else -> {
                }
            }
            // The event fires after every branch, whether or not the launch succeeded. The channel
            // name is mapped again from the item's type, and unknown types become an empty string.
            // The location is always WebViewPage.
            EventTracker.trackAction(
                ActionOuterClass.Action.ShareChannelClick,
                locInfo = ETLocation(Page.PageName.WebViewPage, null),
                customInfo = mapOf(
                    "url" to contentTypeInfo.url,
                    "channel" to when ((adapter.z()[position] as ShareChannelItemInfo).type) {
                        0 -> "others"
                        1 -> "facebook"
                        2 -> "messager"
                        3 -> "whatsApp"
                        4 -> "sms"
                        5 -> "copyLink"
                        6 -> "viber"
                        else -> {
                            ""
                        }
                    }
                )
            )
            // The sheet closes after every tap, including taps whose launch failed and showed a
            // toast.
            dismiss()
        }
    }
}
