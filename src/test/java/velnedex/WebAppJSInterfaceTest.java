/*
 * Drives the bridge as the page would, through the object the activity registered as "Android",
 * and checks the effects with Robolectric shadows. The tests run on the main thread, so
 * runOnUiThread does its work at once and the effect can be asserted on the next line. Each test
 * gets a fresh activity with empty preferences.
 */
package velnedex;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class WebAppJSInterfaceTest
{
	final WebviewActivity activity = org.robolectric.Robolectric.setupActivity (WebviewActivity.class);
	final org.robolectric.shadows.ShadowWebView webView = shadowOf (activity.getWebView ());
	// The registered object is a velnedex.WebAppJSInterface, the class WebviewActivity creates.
	final WebAppJSInterface page = (WebAppJSInterface) webView.getJavascriptInterface ("Android");

	@org.junit.Test
	public void pageKeepsItsConfigAndValues ()
	{
		assertTrue (page.ConfigureNative ("{\"server\":\"a\",\"port\":5}"));
		// Only server is given again, so it becomes "b" while port keeps its earlier "5".
		assertTrue (page.ConfigureNativeConfig ("{\"server\":\"b\"}"));
		page.SetNativeValue ("{\"x\":\"1\"}");
		page.GetWebVersion ("2.1");
		page.SetPreferredSoftphoneType ("sip");
		assertEquals ("b", page.GetNativeConfig ("server"));
		assertEquals ("5", page.GetNativeConfig ("port"));
		assertEquals ("1", page.GetNativeValue ("x"));
		assertEquals ("2.1", page.GetNativeValue ("WebVersion"));
		assertEquals ("sip", page.GetNativeValue ("PreferredSoftphoneType"));
		// x went to NativeValues, so NativeConfig has no entry for it.
		assertNull (page.GetNativeConfig ("x"));
	}

	@org.junit.Test
	public void badInput ()
	{
		// An array, cut-off JSON and "no" are all rejected, so both files must stay empty.
		assertFalse (page.ConfigureNative ("[1]"));
		assertFalse (page.ConfigureNativeConfig ("{\"a\":"));
		page.SetNativeValue ("no");
		assertTrue (activity.getSharedPreferences ("NativeConfig", 0).getAll ().isEmpty ());
		assertTrue (activity.getSharedPreferences ("NativeValues", 0).getAll ().isEmpty ());
		// An object where an array is expected gives null, not "[]".
		assertNull (page.GetMissingRequiredPermissions ("{}"));
		assertFalse (page.PopulateLogExceptions (""));
		page.Dial ("");
		assertNull (shadowOf (activity).getNextStartedActivity ());
	}

	@org.junit.Test
	public void statusBarTakesOnlyColours ()
	{
		assertTrue (page.SetAndroidStatusBar ("#336699"));
		// Five hex digits fail, so the earlier colour stays, read back as opaque ARGB 0xff336699.
		assertFalse (page.SetAndroidStatusBar ("#33669"));
		assertEquals (0xff336699, activity.getWindow ().getStatusBarColor ());
	}

	@org.junit.Test
	public void permissions ()
	{
		shadowOf (activity).grantPermissions (CAMERA);
		// Only CAMERA is granted, so only RECORD_AUDIO comes back, as its full permission name.
		assertEquals ("[\"" + RECORD_AUDIO + "\"]", page.GetMissingRequiredPermissions ("[\"" + CAMERA + "\",\"" + RECORD_AUDIO + "\"]"));
		page.RequestPermission (RECORD_AUDIO);
		assertArrayEquals (new java.lang.String[] { RECORD_AUDIO }, shadowOf (activity).getLastRequestedPermission ().requestedPermissions);
	}

	@org.junit.Test
	public void intentsAndTasks ()
	{
		page.Dial ("+4512");
		Intent dial = shadowOf (activity).getNextStartedActivity ();
		assertEquals (Intent.ACTION_DIAL, dial.getAction ());
		assertEquals ("tel:+4512", dial.getDataString ());
		page.TriggerSystemChooser ();
		// The chooser carries the pick intent in EXTRA_INTENT, so action and type are read from
		// there.
		Intent pick = shadowOf (activity).getNextStartedActivity ().getParcelableExtra (Intent.EXTRA_INTENT);
		assertEquals (Intent.ACTION_GET_CONTENT, pick.getAction ());
		assertEquals ("*/*", pick.getType ());
		page.DoNativeTask ("reload");
		assertEquals (1, webView.getReloadInvocations ());
		// An unknown task must not finish the activity; only "close" then does.
		page.DoNativeTask ("fly");
		assertFalse (activity.isFinishing ());
		page.DoNativeTask ("close");
		assertTrue (activity.isFinishing ());
	}

	@org.junit.Test
	public void backButton ()
	{
		assertTrue (page.SetBackbutton ("onBack"));
		activity.onBackPressed ();
		// The handler name is run with " ()" appended.
		assertEquals ("onBack ()", webView.getLastEvaluatedJavascript ());
		page.SetBackbutton ("");
		// An empty name falls back to history while the WebView can go back.
		webView.setCanGoBack (true);
		activity.onBackPressed ();
		assertEquals (1, webView.getGoBackInvocations ());
		webView.setCanGoBack (false);
		// With no history left, the default back behaviour finishes the activity.
		activity.onBackPressed ();
		assertTrue (activity.isFinishing ());
	}

	@org.junit.Test
	public void exceptionReportsGoToTheLogAsErrors ()
	{
		assertTrue (page.PopulateLogExceptions ("TypeError: x"));
		// The report is the first log entry under the class's TAG.
		org.robolectric.shadows.ShadowLog.LogItem item = org.robolectric.shadows.ShadowLog.getLogsForTag ("WebAppJSInterface").get (0);
		assertEquals (android.util.Log.ERROR, item.type);
		assertEquals ("TypeError: x", item.msg);
	}
}
