/*
 * Adds no behaviour to SurfaceViewRenderer; the two constructors let it be created from code or
 * inflated from a layout that passes attributes.
 */
package velnedex;

/**
 * The surface that shows the call's remote video: WebRtcClient's managed side adds it as a sink
 * to each remote video track.
 */
public class WebRtcSurfaceView
	extends org.webrtc.SurfaceViewRenderer
{
	public WebRtcSurfaceView (android.content.Context context)
	{
		super (context);
	}

	public WebRtcSurfaceView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}
}
