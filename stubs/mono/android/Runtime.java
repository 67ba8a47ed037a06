package mono.android;

/**
 * Plain stand-in for the Mono for Android runtime's Runtime: register binds each n_ method that a
 * peer's __md_methods lists to a trampoline of stubs/monodroid.c, and every trampoline calls
 * dispatch, which runs the managed object's method of the same name without n_.
 */
public final class Runtime
{
	static {
		java.lang.System.loadLibrary ("monodroid");
	}

	/**
	 * The real Runtime.register hands the list to the Mono runtime for .NET overrides. This stub
	 * binds each n_ name to a JNI trampoline, and dispatch then matches Java methods by name only.
	 */
	public static void register (java.lang.String managedType, java.lang.Class<?> javaClass, java.lang.String methods)
	{
		for (java.lang.String line : methods.split ("\n"))
			if (!line.isEmpty ()) {
				java.lang.String[] parts = line.split (":");
				bind (javaClass, parts[0], parts[1]);
			}
	}

	private static native void bind (java.lang.Class<?> javaClass, java.lang.String name, java.lang.String descriptor);

	static java.lang.Object dispatch (java.lang.Object peer, java.lang.Object arg) throws java.lang.Throwable
	{
		java.lang.String name = java.lang.StackWalker.getInstance ().walk (frames -> frames.filter (f -> f.getMethodName ().startsWith ("n_")).findFirst ()).get ().getMethodName ().substring (2);
		java.lang.Object managed = TypeManager.instances.get (peer);
		if (managed == null)
			throw new java.lang.IllegalStateException ("no managed object: " + name);
		for (java.lang.reflect.Method m : managed.getClass ().getMethods ())
			if (m.getName ().equals (name))
				try {
					return m.getParameterCount () == 0 ? m.invoke (managed) : m.invoke (managed, arg);
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw e.getCause ();
				}
		throw new java.lang.NoSuchMethodError (name);
	}
}
