/*
 * Checks under Robolectric that VideoViewControlsV2 stays VISIBLE when built from code and takes
 * android:visibility through both attribute constructors. It also checks that the main layout pins
 * it to the parent's bottom, and that its reference list fills and empties through the two
 * monodroid calls.
 */
package velnedex;

import static org.junit.Assert.*;

import android.view.View;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class VideoViewControlsV2Test
{
	final android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();

	@org.junit.Test
	public void buildsFromCodeAndFromLayoutXml ()
	{
		// Sets android:visibility to "gone" so that each constructor taking attributes can be seen
		// to apply it.
		android.util.AttributeSet attrs = org.robolectric.Robolectric.buildAttributeSet ().addAttribute (android.R.attr.visibility, "gone").build ();
		assertEquals (View.VISIBLE, new VideoViewControlsV2 (context).getVisibility ());
		assertEquals (View.GONE, new VideoViewControlsV2 (context, attrs).getVisibility ());
		assertEquals (View.GONE, new VideoViewControlsV2 (context, attrs, 0).getVisibility ());
		View inflated = View.inflate (context, R.layout.main, null).findViewById (R.id.controls);
		// RelativeLayout stores a set rule as -1 (TRUE), so -1 here means the controls are
		// anchored to the bottom.
		assertEquals (-1, ((android.widget.RelativeLayout.LayoutParams) inflated.getLayoutParams ()).getRules ()[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@org.junit.Test
	public void keepsAndClearsReferences () throws Exception
	{
		VideoViewControlsV2 peer = new VideoViewControlsV2 (context);
		// refList is private, so it is read by reflection and compared as a List.
		java.lang.reflect.Field refList = VideoViewControlsV2.class.getDeclaredField ("refList");
		refList.setAccessible (true);
		peer.monodroidAddReference ("kept");
		assertEquals (java.util.List.of ("kept"), refList.get (peer));
		// Clearing leaves an empty list rather than null, as the equality with List.of () shows.
		peer.monodroidClearReferences ();
		assertEquals (java.util.List.of (), refList.get (peer));
	}
}
