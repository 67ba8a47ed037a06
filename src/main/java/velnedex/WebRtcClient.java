/*
 * Receives WebRTC callbacks and passes each one unchanged to a native method implemented by the
 * managed peer. As a PeerConnection.Observer it reports streams, tracks, ICE candidates, and
 * connection, gathering and signaling state. As a DataChannel.Observer it reports messages,
 * buffered-amount changes and state changes. The static block registers the native methods with
 * the Mono runtime when the class loads. The two-argument constructor activates the managed peer
 * with the activity and surface view it is given.
 */
package velnedex;

/**
 * One instance can be the observer for a peer connection and for data channels, and both kinds of
 * callback reach the same managed object.
 */
public class WebRtcClient
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		org.webrtc.PeerConnection.Observer,
		org.webrtc.DataChannel.Observer
{
	
	public WebRtcClient (velnedex.WebviewActivity p0, velnedex.WebRtcSurfaceView p1)
	{
		super ();
		// The colon-separated managed type names list the constructor's parameter types in the
		// same order as the Java arguments, here activity first and surface view second.
		if (getClass () == WebRtcClient.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.WebRtcClient, com.wx3.sigtunavc", "DinKlinik.Android.WebviewActivity, com.wx3.sigtunavc:DinKlinik.Android.WebRtcSurfaceView, com.wx3.sigtunavc", this, new java.lang.Object[] { p0, p1 });
	}


	/**
	 * Each callback only forwards its argument, so all handling happens in the managed
	 * implementation.
	 */
	public void onAddStream (org.webrtc.MediaStream p0)
	{
		n_onAddStream (p0);
	}

	private native void n_onAddStream (org.webrtc.MediaStream p0);


	/**
	 * Reports the combined peer-connection state, which is separate from the ICE-only state passed
	 * to onIceConnectionChange.
	 */
	public void onConnectionChange (org.webrtc.PeerConnection.PeerConnectionState p0)
	{
		n_onConnectionChange (p0);
	}

	private native void n_onConnectionChange (org.webrtc.PeerConnection.PeerConnectionState p0);


	public void onDataChannel (org.webrtc.DataChannel p0)
	{
		n_onDataChannel (p0);
	}

	private native void n_onDataChannel (org.webrtc.DataChannel p0);


	/**
	 * Each locally gathered candidate arrives in its own call and is forwarded as it comes.
	 */
	public void onIceCandidate (org.webrtc.IceCandidate p0)
	{
		n_onIceCandidate (p0);
	}

	private native void n_onIceCandidate (org.webrtc.IceCandidate p0);


	/**
	 * The whole array arrives in one call and is forwarded unchanged, including when it is empty.
	 */
	public void onIceCandidatesRemoved (org.webrtc.IceCandidate[] p0)
	{
		n_onIceCandidatesRemoved (p0);
	}

	private native void n_onIceCandidatesRemoved (org.webrtc.IceCandidate[] p0);


	public void onIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0)
	{
		n_onIceConnectionChange (p0);
	}

	private native void n_onIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0);


	/**
	 * The flag tells whether the ICE connection is currently receiving data.
	 */
	public void onIceConnectionReceivingChange (boolean p0)
	{
		n_onIceConnectionReceivingChange (p0);
	}

	private native void n_onIceConnectionReceivingChange (boolean p0);


	public void onIceGatheringChange (org.webrtc.PeerConnection.IceGatheringState p0)
	{
		n_onIceGatheringChange (p0);
	}

	private native void n_onIceGatheringChange (org.webrtc.PeerConnection.IceGatheringState p0);


	public void onRemoveStream (org.webrtc.MediaStream p0)
	{
		n_onRemoveStream (p0);
	}

	private native void n_onRemoveStream (org.webrtc.MediaStream p0);


	/**
	 * Takes no argument; the managed side decides how to start a new offer and answer exchange.
	 */
	public void onRenegotiationNeeded ()
	{
		n_onRenegotiationNeeded ();
	}

	private native void n_onRenegotiationNeeded ();


	/**
	 * The event describes the candidate pair that is now selected.
	 */
	public void onSelectedCandidatePairChanged (org.webrtc.CandidatePairChangeEvent p0)
	{
		n_onSelectedCandidatePairChanged (p0);
	}

	private native void n_onSelectedCandidatePairChanged (org.webrtc.CandidatePairChangeEvent p0);


	public void onSignalingChange (org.webrtc.PeerConnection.SignalingState p0)
	{
		n_onSignalingChange (p0);
	}

	private native void n_onSignalingChange (org.webrtc.PeerConnection.SignalingState p0);


	/**
	 * Reports a transceiver instead of a stream, so track and direction are read from the
	 * transceiver object.
	 */
	public void onTrack (org.webrtc.RtpTransceiver p0)
	{
		n_onTrack (p0);
	}

	private native void n_onTrack (org.webrtc.RtpTransceiver p0);


	/**
	 * The argument is the channel's previous buffered amount. The current amount has to be read
	 * from the channel.
	 */
	public void onBufferedAmountChange (long p0)
	{
		n_onBufferedAmountChange (p0);
	}

	private native void n_onBufferedAmountChange (long p0);


	/**
	 * The Buffer carries the message payload and a flag that tells binary data from text.
	 */
	public void onMessage (org.webrtc.DataChannel.Buffer p0)
	{
		n_onMessage (p0);
	}

	private native void n_onMessage (org.webrtc.DataChannel.Buffer p0);


	/**
	 * This callback has no argument, so the new state is read from the channel with state().
	 */
	public void onStateChange ()
	{
		n_onStateChange ();
	}

	private native void n_onStateChange ();

	/**
	 * Activates the managed type through its parameterless constructor, because the parameter
	 * signature is empty.
	 */
	public WebRtcClient ()
	{
		super ();
		if (getClass () == WebRtcClient.class)
			mono.android.TypeManager.Activate ("DinKlinik.Android.WebRtcClient, com.wx3.sigtunavc", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The list is allocated lazily and keeps each added object reachable from this peer until
	 * monodroidClearReferences runs.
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
		// Each entry is name:JNI signature:handler getter:invoker type, assembly. In the
		// signatures, $ marks a nested type, [ marks an array, Z is boolean and J is long. The
		// first thirteen entries use the PeerConnection observer invoker and the last three use
		// the DataChannel observer invoker.
		__md_methods = 
			"n_onAddStream:(Lorg/webrtc/MediaStream;)V:GetOnAddStream_Lorg_webrtc_MediaStream_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onConnectionChange:(Lorg/webrtc/PeerConnection$PeerConnectionState;)V:GetOnConnectionChange_Lorg_webrtc_PeerConnection_PeerConnectionState_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onDataChannel:(Lorg/webrtc/DataChannel;)V:GetOnDataChannel_Lorg_webrtc_DataChannel_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onIceCandidate:(Lorg/webrtc/IceCandidate;)V:GetOnIceCandidate_Lorg_webrtc_IceCandidate_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onIceCandidatesRemoved:([Lorg/webrtc/IceCandidate;)V:GetOnIceCandidatesRemoved_arrayLorg_webrtc_IceCandidate_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onIceConnectionChange:(Lorg/webrtc/PeerConnection$IceConnectionState;)V:GetOnIceConnectionChange_Lorg_webrtc_PeerConnection_IceConnectionState_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onIceConnectionReceivingChange:(Z)V:GetOnIceConnectionReceivingChange_ZHandler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onIceGatheringChange:(Lorg/webrtc/PeerConnection$IceGatheringState;)V:GetOnIceGatheringChange_Lorg_webrtc_PeerConnection_IceGatheringState_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onRemoveStream:(Lorg/webrtc/MediaStream;)V:GetOnRemoveStream_Lorg_webrtc_MediaStream_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onRenegotiationNeeded:()V:GetOnRenegotiationNeededHandler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onSelectedCandidatePairChanged:(Lorg/webrtc/CandidatePairChangeEvent;)V:GetOnSelectedCandidatePairChanged_Lorg_webrtc_CandidatePairChangeEvent_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onSignalingChange:(Lorg/webrtc/PeerConnection$SignalingState;)V:GetOnSignalingChange_Lorg_webrtc_PeerConnection_SignalingState_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onTrack:(Lorg/webrtc/RtpTransceiver;)V:GetOnTrack_Lorg_webrtc_RtpTransceiver_Handler:Xam.WebRtc.Android.PeerConnection/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onBufferedAmountChange:(J)V:GetOnBufferedAmountChange_JHandler:Xam.WebRtc.Android.DataChannel/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onMessage:(Lorg/webrtc/DataChannel$Buffer;)V:GetOnMessage_Lorg_webrtc_DataChannel_Buffer_Handler:Xam.WebRtc.Android.DataChannel/IObserverInvoker, Xam.WebRtc.Android\n" +
			"n_onStateChange:()V:GetOnStateChangeHandler:Xam.WebRtc.Android.DataChannel/IObserverInvoker, Xam.WebRtc.Android\n" +
			"";
		// Runs once when the class loads, before any instance exists, so each listed callback's
		// native method is bound before the WebRTC library can call it.
		mono.android.Runtime.register ("DinKlinik.Android.WebRtcClient, com.wx3.sigtunavc", WebRtcClient.class, __md_methods);
	}


}
