/*
 * Runs a screen where the user either connects an email account so that orders can be added from
 * it, or adds an order by hand through a web page. initData seeds the view model's view state and
 * content type from the launching intent, then asks the view model for tracking data. The
 * viewState observer registered in setupViews passes each state to renderViewState, which switches
 * between the header, content and footer panels. The email authorization result comes back through
 * onNewIntent, and saveOauth2Code sends the code to the view model and moves the screen to state 4
 * on success. setupViews must run before any redirect arrives, because the adapter it creates is
 * read by saveOauth2Code.
 */
package com.briretia.paylater.moudle.order.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.EmailAuthCategory
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.dp
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel
import com.briretia.paylater.widget.ItemSpacingDecoration
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.AbstractToolbarBinding
import emailaccount.EmailAccountAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status
import proto.Page
import timber.log.Timber

@Route(path = "/path/track_order")
class TrackOrderActivity : TrackOrderActivityBase() {

    /**
     * Shared view model whose viewState LiveData drives every panel change on this screen; the
     * header layout is also bound to it.
     */
    private val viewModel by viewModels<TrackOrderViewModel>()

    /**
     * Each row is a Pair of a loading flag and an EmailAuthCategory; it is assigned in setupViews,
     * and both the row click handler and saveOauth2Code read it afterwards.
     */
    private lateinit var adapter: EmailAccountAdapter

    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Shown when an authorization redirect arrives without a usable code or state, so nothing is
     * sent to the server.
     */
    private fun showEmailAuthDialog() {
        ConfirmPopup.Builder(this)
            .setTitle("Email authorization required")
            .setContent("Please authorize your email in order to add orders automatically from your email account.")
            .setConfirmText(ViewUtils.getString2(R.string.got_it))
            .setOnConfirm {
                onEmailAuthDialogConfirm()
            }
            .showWithDefaults(this)
    }

    private fun onEmailAuthDialogConfirm() {
    }

    /**
     * Confirming runs saveOauth2Code again with the same code and state, so a failed upload can be
     * retried without going through authorization a second time.
     */
    private fun showOauthErrorDialog(code: String, state: String) {
        ConfirmPopup.Builder(this)
            .setTitle("Something went wrong. Please try again later.")
            .setConfirmText(ViewUtils.getString2(R.string.try_again))
            .setCancelText(ViewUtils.getString2(R.string.paylater_cancel))
            .setOnConfirm {
                retrySaveOauth2Code(code, state)
            }
            .setOnCancel {
                onOauthErrorDismiss()
            }
            .showWithDefaults(this)
    }

    private fun retrySaveOauth2Code(code: String, state: String) {
        saveOauth2Code(code, state)
    }

    private fun onOauthErrorDismiss() {
    }

    private fun setupTermsText() {
        // Only the second appended segment gets the click span, so only the terms part of the
        // sentence is tinted and opens the terms web page.
        SpanUtils.with((dataBinding as AbstractToolbarBinding).headerView.textTotal)
            .append("By connecting my email account, I agree to Atome ")
            .append("Terms & Conditions.")
            .setClickSpan(ViewUtils.getColor(R.color.grey_scale), true) { onTermsClick(it) }
            .create()
    }

    private fun onTermsClick(view: View) {
        WebViewActivity.start(
            this, WebViewActivity.Navigator.Arguments(
                url = BridgeConfig.getInstance().country.termsOfServiceUrl(),
                title = ViewUtils.getString2(R.string.login_terms_service)
            )
        )
    }

    private fun onBackClick() {
        onBackPressed()
    }

    /**
     * Opens the manual order page and finishes this screen, so going back from the web page does
     * not land here again.
     */
    private fun openManualAddOrder(view: View) {
        EventHelper.trackEvent(Action.AddOrderManuallyClick)
        WebViewActivity.start(
            this, WebViewActivity.Navigator.Arguments(
                url = BridgeConfig.getInstance().country.manualOrderUrl(),
                uiTheme = "NATIVE_STYLE",
            )
        )
        finish()
    }

    private fun openManualAddOrderAlt(view: View) {
        EventHelper.trackEvent(Action.AddOrderManuallyClick)
        WebViewActivity.start(
            this, WebViewActivity.Navigator.Arguments(
                url = BridgeConfig.getInstance().country.manualOrderUrl(),
                uiTheme = "NATIVE_STYLE",
            )
        )
        finish()
    }

    private fun onEmailAccountItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any row that is not a Pair returns early; when the loading flag (first) is true the
        // click is ignored, so one account cannot start two authorizations at once.
        val item = this.adapter.getItem(position) as? Pair<Boolean, EmailAuthCategory> ?: return
        // check loading state
        if (item.first) {
            return
        }

        EventHelper.trackEvent(
            action = Action.ConnectEmailAccountClick,
            params = mapOf(
                "emailAccount" to item.second.emailCategory,
            )
        )
        // The account's auth URL is opened in whatever app handles VIEW; runCatching swallows a
        // failure to start it, such as no app being able to handle the link, so the tap then
        // simply does nothing.
        val uri = Uri.parse(item.second.authUrl)
        val it = Intent(Intent.ACTION_VIEW, uri)
        kotlin.runCatching {
            startActivity(it)
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.getHasTracking()
    }

    /**
     * State codes: 0 shows the loading popup and hides every panel, 1 shows only the content, 2
     * and 3 show the header, 4 finishes the screen, and 5 shows the footer with the retry button;
     * null and any other value leave the views unchanged.
     */
    private fun renderViewState(b: AbstractToolbarBinding, state: Int?) {
        if (state == null) return
        when (state) {
            // loading
            0 -> {
                showMessagePopup()

                b.footerView.root.hide()
                b.contentView.root.hide()
                b.headerView.root.hide()

            }
            1 -> {
                dismissPopup()

                b.footerView.root.hide()
                b.contentView.root.show()
                b.headerView.root.hide()

            }
            2 -> {
                dismissPopup()

                b.footerView.root.hide()
                b.contentView.root.hide()
                b.headerView.root.show()

                val tvDesc = b.headerView.textStatus
                tvDesc.hide()
                b.headerView.group.hide()
                // In state 2 the header hides its status text and group and changes its title,
                // whereas state 3 shows the group.
                b.headerView.textAddress.text = "Connect Email Accounts"
            }
            3 -> {
                dismissPopup()

                b.footerView.root.hide()
                b.contentView.root.hide()
                b.headerView.root.show()
                b.headerView.group.show()
            }
            // done: open the order page or return to the caller
            4 -> {
                dismissPopup()

                // Content type 0 opens a web page before finishing; any other type reports
                // RESULT_OK to the caller instead. Launching with specific_view_state 2 sets the
                // type to 1, so a successful connection then returns RESULT_OK.
                when (viewModel.getContentType()) {
                    0 -> {
                        WebViewActivity.start(
                            this, WebViewActivity.Navigator.Arguments(
                                url = BridgeConfig.getInstance().country.getAvatarUrl(),
                                uiTheme = "NATIVE_STYLE",
                            )
                        )
                    }
                    else -> {
                        setResult(Activity.RESULT_OK)
                    }
                }
                finish()
            }
            // load failed, retry view
            5 -> {
                dismissPopup()

                b.footerView.root.show()
                b.contentView.root.hide()
                b.headerView.root.hide()
            }
        }
    }

    override fun beforeInflate(bundle: Bundle?): Boolean {
        // Lays the content out behind a transparent status bar that uses dark icons.
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_track_order

    override fun initViewBinding(binding: ViewDataBinding) {
        val b = binding as AbstractToolbarBinding
        setupViews(b)
    }

    override fun initData() {
        // -1 means no state was supplied, so the view model keeps its own initial value. For
        // example, an extra of 3 sets viewState to 3 and leaves the content type at 0.
        val specificViewState = intent.getIntExtra("specific_view_state", -1)
        if (specificViewState != -1) {
            viewModel.viewState.setValue(specificViewState)
        }
        viewModel.setContentType(if (specificViewState == 2) {
            1
        } else {
            0
        })
        viewModel.getHasTracking()
        // Clears the cached new-parcel-tracking flag each time the screen loads its data.
        CommonCache.getInstance().setNewParcelTracking(false)
    }

    override fun eventPage() = ETLocation(Page.PageName.ChooseOrderTrackingWay)

    override fun onBackPressed() {
        // Every back path, including the toolbar button, reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents flagged as an auth2_redirect are handled here. A blank or missing code or
        // state shows the authorization dialog and records a failure tagged emailAuthorization.
        if (intent.getBooleanExtra("auth2_redirect", false)) {
            val code = intent.getStringExtra("code")
            val state = intent.getStringExtra("state")
            if (code.isNullOrBlank() || state.isNullOrBlank()) {
                showEmailAuthDialog()
                EventHelper.trackEvent(
                    action = Action.EmailAccountConnectResult,
                    status = ETStatusMessage(Status.Failure),
                    params = mapOf(
                        "status" to "emailAuthorization",
                    )
                )
                return
            }
            saveOauth2Code(code, state)
        }
    }

    private fun saveOauth2Code(code: String, state: String) {
        val items = adapter.data
        // the OAuth state carries the email category of the account being connected
        val item = items.firstOrNull {
            ((it as Pair<*, *>).second as EmailAuthCategory).emailCategory == state
        } as? Pair<Boolean, EmailAuthCategory> ?: return
        // The row index is captured once, so the running and error updates both change the same
        // row.
        val index = adapter.getItemPosition(item)
        this.let { ctx ->
            ctx.lifecycleScope.launch(Dispatchers.IO) {
                viewModel.verifyEmailCode(code, state).asFlowResource()
                    .onRunning {
                        // Marking the row as loading makes onEmailAccountItemClick ignore taps on
                        // it while verification runs.
                        adapter.setData(index, Pair(true, item.second))
                        adapter.notifyItemChanged(index)
                    }
                    .onSuccess {
                        EventHelper.trackEvent(
                            action = Action.EmailAccountConnectResult,
                            status = ETStatusMessage(Status.Success),
                        )
                        // Moving to state 4 makes renderViewState finish the screen, either
                        // opening the web page or returning RESULT_OK, depending on the content
                        // type.
                        viewModel.viewState.setValue(4)
                    }
                    .onError { e, errorCode, message ->
                        Timber.e(e)
                        // On failure the retry dialog is shown, a failure tagged codeUpload is
                        // recorded together with the server's message and code, and the row's
                        // loading flag is cleared so it can be tapped again.
                        ctx.showOauthErrorDialog(code, state)
                        EventHelper.trackEvent(
                            action = Action.EmailAccountConnectResult,
                            status = ETStatusMessage(Status.Failure, message, errorCode),
                            params = mapOf(
                                "status" to "codeUpload",
                            )
                        )
                        adapter.setData(index, Pair(false, item.second))
                        adapter.notifyItemChanged(index)
                    }
                    .collect()
            }
        }
    }

    /**
     * Wires the listeners, creates the adapter and registers the viewState observer last, so the
     * first render happens only after the adapter exists.
     */
    fun setupViews(b: AbstractToolbarBinding) {
        ViewUtils.setTopMargin(b.toolbar, globalConfigUtil.getMinFetchInterval())

        b.headerView.setViewModel(viewModel)

        b.toolbar.setBackClickListener {
            onBackClick()
        }

        b.contentView.tv1Title.setOnClickListener {
            openManualAddOrder(it)
        }

        b.headerView.textOrderId.setOnClickListener {
            openManualAddOrderAlt(it)
        }

        setupTermsText()

        ViewUtils.getDrawable(R.drawable.ic_safe_tip)?.apply {
            val px = 24.dp
            // setCompoundDrawables uses the drawable's own bounds, so it needs the explicit 24dp
            // square; if the drawable is null, no icon is set.
            setBounds(0, 0, px, px)
        }.also {
            b.headerView.textAmount.setCompoundDrawables(it, null, null, null)
        }

        adapter = EmailAccountAdapter().apply {
            setOnItemClickListener(::onEmailAccountItemClick)
        }
        b.headerView.orderItemList.apply {
            adapter = this@TrackOrderActivity.adapter
            layoutManager = LinearLayoutManager(this@TrackOrderActivity)
            addItemDecoration(
                ItemSpacingDecoration(0, 0, 16.dp)
            )
        }

        // Retry asks the view model for tracking data again, and the observer then renders
        // whatever state results.
        b.footerView.btnRetry.setOnClickListener {
            onRetryClick(it)
        }

        viewModel.viewState.observe(this) { state ->
            renderViewState(b, state)
        }
    }

}
