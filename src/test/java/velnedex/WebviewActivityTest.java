/*
 * Robolectric test that builds WebviewActivity and checks its views: the web view loads the
 * localhost root with JavaScript on and an "Android" bridge, next to the surface and control
 * views.
 */
package velnedex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class WebviewActivityTest
{
	@org.junit.Test
	public void startsTheWebAppWithTheBridgeAndTheVideoViews ()
	{
		// setupActivity runs create, start and resume, so the layout is inflated and the URL is
		// loaded before any check.
		WebviewActivity activity = org.robolectric.Robolectric.setupActivity (WebviewActivity.class);
		android.webkit.WebView webView = activity.findViewById (R.id.webview);
		assertEquals ("http://localhost/", shadowOf (webView).getLastLoadedUrl ());
		assertTrue (webView.getSettings ().getJavaScriptEnabled ());
		assertTrue (shadowOf (webView).getJavascriptInterface ("Android") instanceof WebAppJSInterface);
		assertTrue (activity.findViewById (R.id.surface) instanceof WebRtcSurfaceView);
		assertTrue (activity.findViewById (R.id.controls) instanceof VideoViewControlsV2);
	}
}
