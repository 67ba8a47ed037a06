package mono.android;

/**
 * Plain stand-in for the Mono for Android runtime's IGCUserPeer: the reference list that every
 * Java peer keeps for the managed side.
 */
public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
