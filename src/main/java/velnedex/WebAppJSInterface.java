/*
 * Exposes methods to JavaScript running in a WebView. Each method marked @JavascriptInterface
 * passes its string argument straight to a native method, and the result goes back to the page as
 * a boolean, a string or nothing. The static block binds all fifteen native methods to the managed
 * implementation when the class loads, before any script call can arrive. The constructor that
 * takes a WebviewActivity activates the managed peer with that activity.
 */
package velnedex;

public class WebAppJSInterface
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Page script can call only the annotated public methods, and only after the object is added
	 * with addJavascriptInterface. WebView runs these calls on its own bridge thread, not on the
	 * UI thread.
	 */
	@android.webkit.JavascriptInterface

	public boolean ConfigureNative (java.lang.String p0)
	{
		// The native side's boolean goes back to the calling script unchanged.
		return n_ConfigureNative (p0);
	}

	private native boolean n_ConfigureNative (java.lang.String p0);


	public WebAppJSInterface (velnedex.WebviewActivity p0)
	{
		super ();
		if (getClass () == WebAppJSInterface.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.WebAppJSInterface, com.wx3.sigtunavc", "DinKlinik.Android.WebviewActivity, com.wx3.sigtunavc", this, new java.lang.Object[] { p0 });
	}


	@android.webkit.JavascriptInterface

	public boolean SetBackbutton (java.lang.String p0)
	{
		return n_SetBackbutton (p0);
	}

	private native boolean n_SetBackbutton (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public boolean ConfigureNativeConfig (java.lang.String p0)
	{
		return n_ConfigureNativeConfig (p0);
	}

	private native boolean n_ConfigureNativeConfig (java.lang.String p0);


	/**
	 * String-returning methods let script read data from the native side in a single synchronous
	 * call.
	 */
	@android.webkit.JavascriptInterface

	public java.lang.String GetNativeConfig (java.lang.String p0)
	{
		return n_GetNativeConfig (p0);
	}

	private native java.lang.String n_GetNativeConfig (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public boolean PopulateLogExceptions (java.lang.String p0)
	{
		return n_PopulateLogExceptions (p0);
	}

	private native boolean n_PopulateLogExceptions (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public boolean SetAndroidStatusBar (java.lang.String p0)
	{
		return n_SetAndroidStatusBar (p0);
	}

	private native boolean n_SetAndroidStatusBar (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public java.lang.String GetMissingRequiredPermissions (java.lang.String p0)
	{
		return n_GetMissingRequiredPermissions (p0);
	}

	private native java.lang.String n_GetMissingRequiredPermissions (java.lang.String p0);


	/**
	 * Void methods return no value to the script.
	 */
	@android.webkit.JavascriptInterface

	public void DoNativeTask (java.lang.String p0)
	{
		n_DoNativeTask (p0);
	}

	private native void n_DoNativeTask (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public java.lang.String GetNativeValue (java.lang.String p0)
	{
		return n_GetNativeValue (p0);
	}

	private native java.lang.String n_GetNativeValue (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public void SetNativeValue (java.lang.String p0)
	{
		n_SetNativeValue (p0);
	}

	private native void n_SetNativeValue (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public void RequestPermission (java.lang.String p0)
	{
		n_RequestPermission (p0);
	}

	private native void n_RequestPermission (java.lang.String p0);


	/**
	 * This is the only bridged method with no parameter, so its table entry has the signature ()V.
	 */
	@android.webkit.JavascriptInterface

	public void TriggerSystemChooser ()
	{
		n_TriggerSystemChooser ();
	}

	private native void n_TriggerSystemChooser ();


	@android.webkit.JavascriptInterface

	public void GetWebVersion (java.lang.String p0)
	{
		n_GetWebVersion (p0);
	}

	private native void n_GetWebVersion (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public void SetPreferredSoftphoneType (java.lang.String p0)
	{
		n_SetPreferredSoftphoneType (p0);
	}

	private native void n_SetPreferredSoftphoneType (java.lang.String p0);


	@android.webkit.JavascriptInterface

	public void Dial (java.lang.String p0)
	{
		n_Dial (p0);
	}

	private native void n_Dial (java.lang.String p0);

	/**
	 * The empty parameter-signature string makes the runtime activate the managed type through its
	 * parameterless constructor.
	 */
	public WebAppJSInterface ()
	{
		super ();
		if (getClass () == WebAppJSInterface.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.WebAppJSInterface, com.wx3.sigtunavc", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Objects added here stay strongly reachable from this peer until monodroidClearReferences is
	 * called. Calling clear before any add does nothing.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

	private java.util.ArrayList refList;
	public static final String __md_methods;
	static {
		// Each newline-separated entry has the form name:JNI signature:connector. For example,
		// (Ljava/lang/String;)Z takes a String and returns a boolean, and ()V takes nothing and
		// returns void. Every entry here uses __export__ where WebRtcClient names a handler and an
		// invoker type.
		__md_methods = 
			"n_ConfigureNative:(Ljava/lang/String;)Z:__export__\n" +
			"n_SetBackbutton:(Ljava/lang/String;)Z:__export__\n" +
			"n_ConfigureNativeConfig:(Ljava/lang/String;)Z:__export__\n" +
			"n_GetNativeConfig:(Ljava/lang/String;)Ljava/lang/String;:__export__\n" +
			"n_PopulateLogExceptions:(Ljava/lang/String;)Z:__export__\n" +
			"n_SetAndroidStatusBar:(Ljava/lang/String;)Z:__export__\n" +
			"n_GetMissingRequiredPermissions:(Ljava/lang/String;)Ljava/lang/String;:__export__\n" +
			"n_DoNativeTask:(Ljava/lang/String;)V:__export__\n" +
			"n_GetNativeValue:(Ljava/lang/String;)Ljava/lang/String;:__export__\n" +
			"n_SetNativeValue:(Ljava/lang/String;)V:__export__\n" +
			"n_RequestPermission:(Ljava/lang/String;)V:__export__\n" +
			"n_TriggerSystemChooser:()V:__export__\n" +
			"n_GetWebVersion:(Ljava/lang/String;)V:__export__\n" +
			"n_SetPreferredSoftphoneType:(Ljava/lang/String;)V:__export__\n" +
			"n_Dial:(Ljava/lang/String;)V:__export__\n" +
			"";
		// Registration runs once, at class initialisation, so each n_ method listed above is
		// linked before any wrapper can be called.
		mono.android.Runtime.register ("DinKlinik.Android.WebAppJSInterface, com.wx3.sigtunavc", WebAppJSInterface.class, __md_methods);
	}


}
