package web

import android.app.Activity
import com.briretia.paylater.widget.webview.ui.WebViewActivity

/**
 * Opens a page of the app's own web view (`/path/webview`) from a native screen, as the settings
 * rows (privacy policy, terms, information of lender) do.
 */
object ActivityFinisher {

    /** [extraInfo] is the caller's page tag (the settings rows pass SETTING); the web screen takes no such argument. */
    fun openWebView(
        activity: Activity,
        url: String,
        title: String?,
        supportZoom: Boolean,
        sourceUrl: String?,
        extraInfo: String?,
    ) {
        WebViewActivity.start(
            activity,
            WebViewActivity.Navigator.Arguments(
                url = url,
                title = title,
                sourceUrl = sourceUrl,
                supportZoom = supportZoom,
            )
        )
    }

    fun openUrl(activity: Activity, url: String, title: String?) {
        WebViewActivity.start(activity, WebViewActivity.Navigator.Arguments(url = url, title = title))
    }
}
