package android.engine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of UpgradedApps' WebViews inside the WebView.
 */
public class HelloWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of a
		// browser.
		view.loadUrl(url);
		return true;
	}
}
