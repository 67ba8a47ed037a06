/*
 * Answers the page's bridge calls. JSON objects from the page are stored entry by entry, as
 * strings, in two private preferences files, NativeConfig and NativeValues, and are read back one
 * key at a time. The other calls check and request permissions, start dial or chooser intents,
 * reload or finish the activity, set the status bar colour or the back handler, and log error
 * reports. Every call reaches the activity, which only the two-argument constructor supplies.
 */
package velnedex.managed;

/**
 * Managed side of velnedex.WebAppJSInterface, the page's bridge "Android". WebView calls it on a
 * background thread, so whatever touches a view or the window is posted to the UI thread.
 */
public class WebAppJSInterface
{
	static final java.lang.String TAG = "WebAppJSInterface";
	final velnedex.WebviewActivity activity;

	/**
	 * TypeManager.Activate picks a constructor by parameter count: the peer plus the peer's own
	 * arguments. This one matches a peer built with no arguments, which leaves activity null.
	 */
	public WebAppJSInterface (velnedex.WebAppJSInterface peer)
	{
		this (peer, null);
	}

	public WebAppJSInterface (velnedex.WebAppJSInterface peer, velnedex.WebviewActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The same name always opens the same app-private file, so ConfigureNative and GetNativeConfig
	 * share NativeConfig.
	 */
	android.content.SharedPreferences preferences (java.lang.String name)
	{
		return activity.getSharedPreferences (name, android.content.Context.MODE_PRIVATE);
	}

	/** Merges the entries of a JSON object into a preferences file; false for text that is not one. */
	boolean merge (java.lang.String name, java.lang.String json)
	{
		org.json.JSONObject entries;
		try {
			// A JSON array such as "[1]" or cut-off text throws here, so false comes back before
			// anything is written.
			entries = new org.json.JSONObject (json);
		} catch (org.json.JSONException e) {
			return false;
		}
		// Keys missing from the object keep their old values; the file is merged into, never
		// cleared.
		android.content.SharedPreferences.Editor editor = preferences (name).edit ();
		for (java.util.Iterator<java.lang.String> keys = entries.keys (); keys.hasNext ();) {
			java.lang.String key = keys.next ();
			// optString turns every value into text, so {"port":5} is stored as "5" and later read
			// back as "5".
			editor.putString (key, entries.optString (key));
		}
		// commit writes synchronously and reports whether the write succeeded; ConfigureNative
		// hands that result to the page.
		return editor.commit ();
	}

	public boolean ConfigureNative (java.lang.String json)
	{
		return merge ("NativeConfig", json);
	}

	public boolean ConfigureNativeConfig (java.lang.String json)
	{
		return ConfigureNative (json);
	}

	/**
	 * Gives null for a key that was never stored.
	 */
	public java.lang.String GetNativeConfig (java.lang.String key)
	{
		return preferences ("NativeConfig").getString (key, null);
	}

	/**
	 * The merge result is dropped, so JSON the page gets wrong writes nothing and the page gets no
	 * sign of it.
	 */
	public void SetNativeValue (java.lang.String json)
	{
		merge ("NativeValues", json);
	}

	public java.lang.String GetNativeValue (java.lang.String key)
	{
		return preferences ("NativeValues").getString (key, null);
	}

	/**
	 * Stores the given text under the fixed key WebVersion in NativeValues, where GetNativeValue
	 * reads it; it overwrites any WebVersion set through SetNativeValue.
	 */
	public void GetWebVersion (java.lang.String version)
	{
		preferences ("NativeValues").edit ().putString ("WebVersion", version).commit ();
	}

	public void SetPreferredSoftphoneType (java.lang.String type)
	{
		preferences ("NativeValues").edit ().putString ("PreferredSoftphoneType", type).commit ();
	}

	public boolean SetAndroidStatusBar (java.lang.String colour)
	{
		int color;
		try {
			// parseColor takes #RRGGBB, #AARRGGBB or a colour name; "#33669" has five digits and
			// throws, so false returns before anything is posted.
			color = android.graphics.Color.parseColor (colour);
		} catch (java.lang.IllegalArgumentException e) {
			return false;
		}
		// Only a colour that parsed reaches the window, and the window is changed on the UI
		// thread.
		activity.runOnUiThread (() -> activity.getWindow ().setStatusBarColor (color));
		return true;
	}

	/**
	 * Returns true at once, before the posted setBackHandler has run.
	 */
	public boolean SetBackbutton (java.lang.String function)
	{
		activity.runOnUiThread (() -> activity.setBackHandler (function));
		return true;
	}

	/**
	 * Takes a JSON array of permission names and returns, as JSON array text, the ones not
	 * granted, in input order. For example, with CAMERA granted, [CAMERA, RECORD_AUDIO] gives
	 * [RECORD_AUDIO]. An empty array gives "[]", and text that is not an array gives null.
	 */
	public java.lang.String GetMissingRequiredPermissions (java.lang.String json)
	{
		org.json.JSONArray permissions;
		try {
			permissions = new org.json.JSONArray (json);
		} catch (org.json.JSONException e) {
			return null;
		}
		org.json.JSONArray missing = new org.json.JSONArray ();
		for (int i = 0; i < permissions.length (); i++)
			if (activity.checkSelfPermission (permissions.optString (i)) != android.content.pm.PackageManager.PERMISSION_GRANTED)
				missing.put (permissions.optString (i));
		return missing.toString ();
	}

	public void RequestPermission (java.lang.String permission)
	{
		// Always uses request code 0, and returns before the user answers.
		activity.runOnUiThread (() -> activity.requestPermissions (new java.lang.String[] { permission }, 0));
	}

	public void Dial (java.lang.String number)
	{
		// A null or empty number starts nothing. ACTION_DIAL only opens the dialer with "tel:" +
		// number, for example "tel:+4512", and does not place the call.
		if (!android.text.TextUtils.isEmpty (number))
			activity.runOnUiThread (() -> activity.startActivity (new android.content.Intent (android.content.Intent.ACTION_DIAL, android.net.Uri.parse ("tel:" + number))));
	}

	public void TriggerSystemChooser ()
	{
		// The chooser has no title and is started with startActivity, so no picked content comes
		// back to this code.
		android.content.Intent pick = new android.content.Intent (android.content.Intent.ACTION_GET_CONTENT).setType ("*/*");
		activity.runOnUiThread (() -> activity.startActivity (android.content.Intent.createChooser (pick, null)));
	}

	public void DoNativeTask (java.lang.String task)
	{
		// Only "reload" and "close" act; any other task, null included, is just logged as a
		// warning.
		if ("reload".equals (task))
			activity.runOnUiThread (() -> activity.getWebView ().reload ());
		else if ("close".equals (task))
			activity.runOnUiThread (activity::finish);
		else
			android.util.Log.w (TAG, "unknown native task: " + task);
	}

	public boolean PopulateLogExceptions (java.lang.String report)
	{
		// A null or empty report logs nothing and gives false; anything else is logged at error
		// level under TAG.
		if (android.text.TextUtils.isEmpty (report))
			return false;
		android.util.Log.e (TAG, report);
		return true;
	}
}
