/*
 * Shows a full-screen transition page while a LinkBankTransitionHandler runs a link or unlink
 * step. show() builds the fragment, puts the page type in its arguments and the handler in a
 * field, then adds the fragment over the given container. Each onStart launches doActionForm,
 * which waits and then collects the handler's flow off the main thread. The handler can ask for
 * another run through the lambda it receives. With no handler, or when the close button is tapped,
 * the hosting activity is finished.
 */
package com.briretia.payment.v1.bind.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.mvvm.base.BasePageFragment
import com.briretia.commonbiz.router.finishWithResult
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.throttleClick
import com.briretia.payment.v1.R
import databinding.FragmentLinkBankTransitionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import proto.Page

class LinkBankTransitionPage<T> : BasePageFragment<FragmentLinkBankTransitionBinding>() {

    private var binding: FragmentLinkBankTransitionBinding? = null

    /**
     * The handler is held only in this field, not in the arguments bundle, so an instance created
     * any way other than show() has none and finishes its activity on the first run.
     */
    private var callback: LinkBankTransitionHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_link_bank_transition, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        doActionForm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            onRootClick(it)
        }
        // Only these two page types set a title; any other value leaves the title from the layout.
        if (arguments?.getString("type.page") == "link_account") {
            binding?.toolbar?.setTitle(ViewUtils.getString(R.string.link_bank_account))
        } else if (arguments?.getString("type.page") == "unlink_account") {
            binding?.toolbar?.setTitle(ViewUtils.getString(R.string.unlink_bank_account))
        }
        binding?.ivClose?.throttleClick {
            onCloseClick(it as ImageView)
        }
    }

    private fun onCloseClick(it: ImageView) {
        activity?.let {
            val intent = Intent()
            // Returned with RESULT_OK so the caller can read need_refresh_paymentmethods as 1.
            intent.putExtra("need_refresh_paymentmethods", 1)
            it.finishWithResult(Activity.RESULT_OK, intent)
        }
        EventHelper.trackEvent(ActionOuterClass.Action.ExitClick, buildEventLocation())
        activity?.finish()
    }

    // Consumes clicks on the root so they don't reach the views underneath.
    private fun onRootClick(it: View?) {
    }

    override fun getEventLocation(): ETLocation {
        return ETLocation(Page.PageName.LinkBankAccountLoadingPage, null)
    }

    private fun doActionForm(duration: Long = LOADING_DURATION) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The first run uses LOADING_DURATION, which is zero, so it starts at once; reruns
            // requested by the handler wait 2000 ms.
            delay(duration)
            val callback = this@LinkBankTransitionPage.callback
            if (callback == null) {
                // Finishing the activity is UI work, so this step switches from the IO coroutine
                // to the main thread.
                withContext(Dispatchers.Main) {
                    activity?.finish()
                }
                return@launch
            }
            // The flow is collected inside lifecycleScope, so collection stops when that scope is
            // cancelled. The lambda starts a fresh run rather than resuming this one.
            callback.runTransition(this@LinkBankTransitionPage) {
                doActionForm(2000L)
            }.collect()
        }
    }

    companion object {
        private const val LOADING_DURATION = 0L

        fun show(
            activity: FragmentActivity,
            containerId: Int = android.R.id.content,
            pageType: String,
            callback: LinkBankTransitionHandler
        ) {
            val fragment = LinkBankTransitionPage<Any?>().apply {
                arguments = bundleOf("type.page" to pageType)
                this.callback = callback
            }
            // Any exception from the commit is swallowed, and in that case the page is not shown.
            runCatching {
                activity.supportFragmentManager.beginTransaction()
                    .add(containerId, fragment, LinkBankTransitionPage::class.java.name)
                    .commit()
            }
        }
    }
}
