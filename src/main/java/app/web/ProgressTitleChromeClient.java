/*
 * Forwards WebView page progress to an optional WebViewContainer and an optional WebPageListener,
 * and sends page titles to the listener alone. Either target may be left unset or cleared by
 * passing null, and callbacks then skip it.
 */
package app.web;

import app.webview.WebViewContainer;

import app.webpage.WebPageListener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressTitleChromeClient extends WebChromeClient {
	private WebPageListener webPageListener;
	private WebViewContainer webViewContainer;

	public final void setWebViewCallback(WebPageListener webPageListener) {
		this.webPageListener = webPageListener;
	}

	public final void setProgressListener(WebViewContainer webViewContainer) {
		this.webViewContainer = webViewContainer;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

		// The container is updated before the listener; newProgress is the 0 to 100 value that
		// WebChromeClient reports.
		if (webViewContainer != null) {
			webViewContainer.setProgress(newProgress);
		}

		if (webPageListener != null) {
			webPageListener.onProgressChanged(newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (webPageListener != null) {
			webPageListener.onTitleChanged(title);
		}
	}
}
