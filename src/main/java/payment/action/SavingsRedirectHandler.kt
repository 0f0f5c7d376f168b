/*
 * Handles the RedirectUrl action without the channel handler: it opens the form's redirect URL in
 * a styled web page through ARouter and then finishes the current top activity. The page is given
 * a close behaviour and a return link built as an in-app entry deep link whose parameters travel
 * as Base64-encoded JSON. The callback is never called here.
 */
package payment.action

import android.net.Uri
import android.util.Base64
import app.action.link.ActionCallback
import app.payment.action.PaymentChannelHandler
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.stylewebview.StyleType
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.blankj.utilcode.util.ActivityUtils
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber
import kotlin.text.Charsets

/**
 * 储蓄跳转处理，仅支持 RedirectUrl：打开网页页面并关闭当前页面。
 */
class SavingsRedirectHandler(channel: String, actionFormHandler: PaymentChannelHandler) :
    PaymentActionHandler(channel, actionFormHandler) {
    override fun execute(action: PaymentAction, actionForm: ActionForm, callback: ActionCallback) {
        val redirectUrl = actionForm.redirectInfo?.redirectUrl ?: ""

        if (PaymentAction.RedirectUrl != action) {
            throw PaymentActionInstallException("Saving action[$action] not supported")
        } else if (redirectUrl.isBlank()) {
            throw PaymentArgsNotMatchException("Saving can't hand redirect url, args not match")
        }

        // The web page receives its start URL, style and close settings as string extras, and
        // closeRedirectUrl points the close action at the savings entry link.
        val target = "/path/StyleWebViewActivity"
        Timber.d("navigator $target")
        ARouter.getInstance().build(target)
            .withString("initialUrl", redirectUrl)
            .withString("styleName", StyleType.ExternalStyle.styleName)
            .withString("closeIconBehavior", "SHOW_RETAIN_POPUP")
            .withString("closeRedirectUrl", buildEntryUrl(LinkType.ATOME_SAVINGS))
            .navigation()

        // Finishing is requested right after navigation; if there is no top activity, nothing is
        // closed.
        ActivityUtils.getTopActivity()?.finish()
    }

    /**
     * 生成应用内 entry 深链，参数以 Base64 编码的 JSON 放在 q 中。
     */
    private fun buildEntryUrl(type: LinkType, query: String? = null): String {
        // With the default null query only the type name carries a value, and both keys are placed
        // in the map before it is serialized.
        val map = mutableMapOf("type" to type.name, "query" to query)
        if (!query.isNullOrEmpty()) {
            map["query"] = query
        }

        // NO_WRAP keeps the Base64 text on one line, and appendQueryParameter percent-encodes the
        // +, / and = characters that Base64 can produce.
        return Uri.parse("apaylater://app.apaylater.com")
            .buildUpon()
            .appendPath("entry")
            .appendQueryParameter(
                "q",
                String(
                    Base64.encode(GsonUtils.toJson(map).toByteArray(), Base64.NO_WRAP),
                    Charsets.UTF_8
                )
            )
            .build()
            .toString()
    }
}
