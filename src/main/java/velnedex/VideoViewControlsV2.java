/*
 * Java-side peer of a managed RelativeLayout subclass. Each constructor runs the matching
 * RelativeLayout constructor, then has the Mono runtime create and bind the managed object. The
 * static block registers the class with that runtime when the class is loaded.
 */
package velnedex;

public class VideoViewControlsV2
	extends android.widget.RelativeLayout
	implements
		mono.android.IGCUserPeer
{
	
	public VideoViewControlsV2 (android.content.Context p0)
	{
		super (p0);
		// The exact-class check leaves activation to a subclass's own constructor, so a subclass
		// instance is bound to its own managed type and not to this one.
		if (getClass () == VideoViewControlsV2.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.VideoViewControlsV2, com.wx3.sigtunavc", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	/**
	 * Constructor used for XML inflation; the attribute set is handed on to the managed
	 * constructor too.
	 */
	public VideoViewControlsV2 (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
		if (getClass () == VideoViewControlsV2.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.VideoViewControlsV2, com.wx3.sigtunavc", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { p0, p1 });
	}

	public VideoViewControlsV2 (android.content.Context p0, android.util.AttributeSet p1, int p2)
	{
		super (p0, p1, p2);
		if (getClass () == VideoViewControlsV2.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.VideoViewControlsV2, com.wx3.sigtunavc", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1, p2 });
	}


	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use and keeps each added object reachable until
		// monodroidClearReferences empties it.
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
		__md_methods = 
			"";
		mono.android.Runtime.register ("DinKlinik.Android.VideoViewControlsV2, com.wx3.sigtunavc", VideoViewControlsV2.class, __md_methods);
	}


}
