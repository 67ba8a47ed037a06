/*
 * Builds the screen once in onCreate, and the getters let the bridge and the tests reach the
 * WebView and the call client. The back button follows the page's chosen handler first, then
 * WebView history, then the default.
 */
package velnedex;

/**
 * The app's start: shows the web app in a WebView, which reaches the managed side through the
 * JavaScript bridge "Android", beside the video call's surface and controls.
 */
public class WebviewActivity
	extends android.app.Activity
{
	private android.webkit.WebView webView;
	private WebRtcClient webRtcClient;
	private java.lang.String backHandler;

	@Override
	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.main);
		webView = findViewById (R.id.webview);
		webView.getSettings ().setJavaScriptEnabled (true);
		webView.addJavascriptInterface (new WebAppJSInterface (this), "Android");
		webRtcClient = new WebRtcClient (this, findViewById (R.id.surface));
		// Loaded after the bridge is added, so the page's first load can already see "Android".
		webView.loadUrl (getString (R.string.web_app_url));
	}

	public android.webkit.WebView getWebView ()
	{
		return webView;
	}

	public WebRtcClient getWebRtcClient ()
	{
		return webRtcClient;
	}

	/** Names the page's function that the back button calls; empty text restores the default. */
	public void setBackHandler (java.lang.String function)
	{
		backHandler = function;
	}

	@Override
	public void onBackPressed ()
	{
		// A name such as "onBack" runs as "onBack ()" in the page; null or empty text falls
		// through to history and then to finishing.
		if (backHandler != null && !backHandler.isEmpty ())
			webView.evaluateJavascript (backHandler + " ()", null);
		else if (webView.canGoBack ())
			webView.goBack ();
		else
			super.onBackPressed ();
	}
}
