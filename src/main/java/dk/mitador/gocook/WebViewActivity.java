/*
 * Shows the page named by the extra_url intent extra in a full-window WebView with JavaScript on,
 * titled by extra_title or left blank. When extra_open_links_internally is set, tapped links load
 * in the same WebView.
 */
package dk.mitador.gocook;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.base.Preconditions;

public class WebViewActivity extends BaseActivity
{
	static final class LinkLoadingWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url)
		{
			// Returning true after loading tells the WebView that this client handled the URL.
			view.loadUrl(url);
			return true;
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void
	onCreate(final Bundle savedInstanceState)
	{
		// Window features must be requested before any content is set, so this runs before
		// setContentView below.
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
		
		super.onCreate(savedInstanceState);
		
		e().a().a(true);
		
		final String EXTRA_URL = getIntent().getStringExtra("extra_url");
		// A missing URL ends onCreate with an IllegalArgumentException.
		Preconditions
				.checkArgument(EXTRA_URL != null, "EXTRA_URL not specified through intent.");
		final String EXTRA_TITLE = getIntent().getStringExtra("extra_title");
		setTitle(EXTRA_TITLE == null ? "" : EXTRA_TITLE);
		final boolean EXTRA_OPEN_LINKS_INTERNALLY = getIntent().getBooleanExtra("extra_open_links_internally", false);
		
		final WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		if (EXTRA_OPEN_LINKS_INTERNALLY)
		{
			webView.setWebViewClient(new LinkLoadingWebViewClient());
		}
		
		setContentView(webView);
		webView.loadUrl(EXTRA_URL);
	}
}
