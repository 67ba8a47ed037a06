/*
 * Turns each PeerConnection and DataChannel callback into one send. States go as enum names, ICE
 * candidates as objects with sdpMid, sdpMLineIndex and sdp, and messages as text or Base64. Stream
 * and track callbacks also attach or detach the remote video tracks on the surface view before the
 * page is told. The three fields are set once at construction and only read afterwards.
 */
package velnedex.managed;

/**
 * Managed side of velnedex.WebRtcClient: hands every org.webrtc callback to the page's
 * onWebRtcEvent (name, data) on the UI thread, and shows remote video on the WebRtcSurfaceView.
 */
public class WebRtcClient
{
	final velnedex.WebRtcClient peer;
	final velnedex.WebviewActivity activity;
	final velnedex.WebRtcSurfaceView surfaceView;

	/**
	 * Matches a peer built with no arguments, by the same count rule TypeManager.Activate uses;
	 * activity and surfaceView are then null.
	 */
	public WebRtcClient (velnedex.WebRtcClient peer)
	{
		this (peer, null, null);
	}

	public WebRtcClient (velnedex.WebRtcClient peer, velnedex.WebviewActivity activity, velnedex.WebRtcSurfaceView surfaceView)
	{
		this.peer = peer;
		this.activity = activity;
		this.surfaceView = surfaceView;
	}

	/** Calls the page's onWebRtcEvent with the callback's name and its data as JSON (null for none). */
	void send (java.lang.String name, java.lang.Object data)
	{
		// JSONArray escapes the strings and writes Java null as null, so the script stays valid;
		// for example, name "x" with data true gives onWebRtcEvent.apply (null, ["x",true]).
		java.lang.String script = "onWebRtcEvent.apply (null, " + new org.json.JSONArray ().put (name).put (data) + ")";
		// evaluateJavascript must run on the UI thread, while these callbacks may arrive on other
		// threads.
		activity.runOnUiThread (() -> activity.getWebView ().evaluateJavascript (script, null));
	}

	/**
	 * Keeps insertion order, giving for example
	 * {"sdpMid":"0","sdpMLineIndex":1,"sdp":"candidate:1"}, the form every candidate event uses.
	 */
	static org.json.JSONObject candidate (org.webrtc.IceCandidate candidate) throws org.json.JSONException
	{
		return new org.json.JSONObject ().put ("sdpMid", candidate.sdpMid).put ("sdpMLineIndex", candidate.sdpMLineIndex).put ("sdp", candidate.sdp);
	}

	public void onAddStream (org.webrtc.MediaStream p0)
	{
		// Only video tracks get the surface as a sink, and the page hears of the stream after the
		// sinks are attached.
		for (org.webrtc.VideoTrack track : p0.videoTracks)
			track.addSink (surfaceView);
		send ("onAddStream", null);
	}

	public void onConnectionChange (org.webrtc.PeerConnection.PeerConnectionState p0)
	{
		send ("onConnectionChange", p0.name ());
	}

	public void onDataChannel (org.webrtc.DataChannel p0)
	{
		// The peer, not this object, is registered, because registerObserver needs a
		// DataChannel.Observer; the channel's events go to the peer.
		p0.registerObserver (peer);
		send ("onDataChannel", null);
	}

	public void onIceCandidate (org.webrtc.IceCandidate p0) throws org.json.JSONException
	{
		send ("onIceCandidate", candidate (p0));
	}

	public void onIceCandidatesRemoved (org.webrtc.IceCandidate[] p0) throws org.json.JSONException
	{
		org.json.JSONArray candidates = new org.json.JSONArray ();
		for (org.webrtc.IceCandidate c : p0)
			candidates.put (candidate (c));
		send ("onIceCandidatesRemoved", candidates);
	}

	public void onIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0)
	{
		send ("onIceConnectionChange", p0.name ());
	}

	public void onIceConnectionReceivingChange (boolean p0)
	{
		// The boolean and long callbacks send their values bare, as JSON true or 4096.
		send ("onIceConnectionReceivingChange", p0);
	}

	public void onIceGatheringChange (org.webrtc.PeerConnection.IceGatheringState p0)
	{
		send ("onIceGatheringChange", p0.name ());
	}

	public void onRemoveStream (org.webrtc.MediaStream p0)
	{
		// Undoes onAddStream, so the surface stops receiving each of the stream's video tracks.
		for (org.webrtc.VideoTrack track : p0.videoTracks)
			track.removeSink (surfaceView);
		send ("onRemoveStream", null);
	}

	public void onRenegotiationNeeded ()
	{
		send ("onRenegotiationNeeded", null);
	}

	public void onSelectedCandidatePairChanged (org.webrtc.CandidatePairChangeEvent p0) throws org.json.JSONException
	{
		// Both candidates take the candidate form, and reason is sent as text, for example
		// {"local":{…},"remote":{…},"reason":"better"}.
		send ("onSelectedCandidatePairChanged", new org.json.JSONObject ().put ("local", candidate (p0.local)).put ("remote", candidate (p0.remote)).put ("reason", p0.reason));
	}

	public void onSignalingChange (org.webrtc.PeerConnection.SignalingState p0)
	{
		send ("onSignalingChange", p0.name ());
	}

	public void onTrack (org.webrtc.RtpTransceiver p0)
	{
		// A null or audio track fails the instanceof test and gets no sink, but the page is told
		// either way.
		org.webrtc.MediaStreamTrack track = p0.getReceiver ().track ();
		if (track instanceof org.webrtc.VideoTrack)
			((org.webrtc.VideoTrack) track).addSink (surfaceView);
		send ("onTrack", null);
	}

	public void onBufferedAmountChange (long p0)
	{
		send ("onBufferedAmountChange", p0);
	}

	public void onMessage (org.webrtc.DataChannel.Buffer p0)
	{
		// remaining () sizes the copy to the unread bytes of the buffer.
		byte[] bytes = new byte[p0.data.remaining ()];
		// Reading through duplicate () leaves the position of p0.data unmoved.
		p0.data.duplicate ().get (bytes);
		// Binary frames go as Base64, and the others are decoded as UTF-8; for example, the bytes
		// 0 and -1 give "AP8=".
		send ("onMessage", p0.binary ? java.util.Base64.getEncoder ().encodeToString (bytes) : new java.lang.String (bytes, java.nio.charset.StandardCharsets.UTF_8));
	}

	public void onStateChange ()
	{
		send ("onStateChange", null);
	}
}
