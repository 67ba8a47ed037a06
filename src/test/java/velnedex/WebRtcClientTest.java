/*
 * Calls the activity's call client directly and checks both the script each callback evaluates in
 * the WebView and the sinks and observers it attaches. Overridden addSink, removeSink and
 * registerObserver record into the list sinks instead of going to org.webrtc.
 */
package velnedex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.webrtc.*;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class WebRtcClientTest
{
	final WebviewActivity activity = org.robolectric.Robolectric.setupActivity (WebviewActivity.class);
	// The callbacks are called on the object the activity created, the same one registered as the
	// data channel observer below.
	final WebRtcClient observer = activity.getWebRtcClient ();
	final java.util.List<java.lang.Object> sinks = new java.util.ArrayList<> ();

	void assertPageGot (java.lang.String event)
	{
		// Only the last evaluated script is compared, so each check must directly follow its
		// callback.
		assertEquals ("onWebRtcEvent.apply (null, " + event + ")", shadowOf (activity.getWebView ()).getLastEvaluatedJavascript ());
	}

	@org.junit.Test
	public void pageGetsEventsVideoAndDataChannel ()
	{
		MediaStream stream = new MediaStream (1);
		stream.videoTracks.add (new VideoTrack (2)
		{
			@Override
			public void addSink (VideoSink sink)
			{
				sinks.add (sink);
			}

			@Override
			public void removeSink (VideoSink sink)
			{
				sinks.remove (sink);
			}
		});
		observer.onAddStream (stream);
		assertPageGot ("[\"onAddStream\",null]");
		// The layout's surface view is the only sink after onAddStream, and onRemoveStream removes
		// it again.
		assertEquals (java.util.List.of (activity.findViewById (R.id.surface)), sinks);
		observer.onRemoveStream (stream);
		assertTrue (sinks.isEmpty ());
		observer.onDataChannel (new DataChannel (3)
		{
			@Override
			public void registerObserver (DataChannel.Observer channelObserver)
			{
				sinks.add (channelObserver);
			}
		});
		// The client itself is what the channel gets as its observer.
		assertEquals (java.util.List.of (observer), sinks);
		observer.onStateChange ();
		assertPageGot ("[\"onStateChange\",null]");
	}

	@org.junit.Test
	public void eventData () throws Exception
	{
		IceCandidate candidate = new IceCandidate ("0", 1, "candidate:1");
		java.lang.String json = "{\"sdpMid\":\"0\",\"sdpMLineIndex\":1,\"sdp\":\"candidate:1\"}";
		observer.onIceCandidate (candidate);
		assertPageGot ("[\"onIceCandidate\"," + json + "]");
		observer.onIceCandidatesRemoved (new IceCandidate[] { candidate, candidate });
		assertPageGot ("[\"onIceCandidatesRemoved\",[" + json + "," + json + "]]");
		// The event's constructor is not public, so the first declared one is called by
		// reflection, with "better" as the reason.
		java.lang.reflect.Constructor<?> pair = CandidatePairChangeEvent.class.getDeclaredConstructors ()[0];
		pair.setAccessible (true);
		observer.onSelectedCandidatePairChanged ((CandidatePairChangeEvent) pair.newInstance (candidate, candidate, 0, "better", 0));
		assertPageGot ("[\"onSelectedCandidatePairChanged\",{\"local\":" + json + ",\"remote\":" + json + ",\"reason\":\"better\"}]");
		observer.onSignalingChange (PeerConnection.SignalingState.HAVE_REMOTE_OFFER);
		assertPageGot ("[\"onSignalingChange\",\"HAVE_REMOTE_OFFER\"]");
		observer.onIceConnectionReceivingChange (true);
		assertPageGot ("[\"onIceConnectionReceivingChange\",true]");
		observer.onBufferedAmountChange (4096);
		assertPageGot ("[\"onBufferedAmountChange\",4096]");
		// The UTF-8 bytes come back as the same text, and the quotes are escaped by JSON.
		observer.onMessage (new DataChannel.Buffer (java.nio.ByteBuffer.wrap ("h\u00e9 \"x\"".getBytes ("UTF-8")), false));
		assertPageGot ("[\"onMessage\",\"h\u00e9 \\\"x\\\"\"]");
		observer.onMessage (new DataChannel.Buffer (java.nio.ByteBuffer.wrap (new byte[] { 0, -1 }), true));
		// The bytes 0 and 0xFF in a binary buffer arrive as the Base64 text "AP8=".
		assertPageGot ("[\"onMessage\",\"AP8=\"]");
	}
}
