package mono.android;

/**
 * Plain stand-in for the Mono for Android runtime's TypeManager: Activate creates a peer's managed
 * object, velnedex.managed.<simple name of the managed type>, and keeps it for that peer.
 */
public final class TypeManager
{
	static final java.util.Map<java.lang.Object, java.lang.Object> instances = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	/**
	 * The real Activate creates a .NET object inside the Mono runtime. This stub creates a Java
	 * object from velnedex.managed by reflection, picking the constructor by argument count.
	 */
	public static void Activate (java.lang.String typeName, java.lang.String sig, java.lang.Object instance, java.lang.Object[] args)
	{
		java.lang.String type = typeName.substring (0, typeName.indexOf (','));
		java.lang.Class<?> managed;
		try {
			managed = java.lang.Class.forName ("velnedex.managed." + type.substring (type.lastIndexOf ('.') + 1), true, instance.getClass ().getClassLoader ());
		} catch (java.lang.ClassNotFoundException e) {
			return; // a type with no n_ methods has no managed class
		}
		java.lang.Object[] all = new java.lang.Object[args.length + 1];
		all[0] = instance;
		java.lang.System.arraycopy (args, 0, all, 1, args.length);
		for (java.lang.reflect.Constructor<?> c : managed.getConstructors ())
			if (c.getParameterCount () == all.length)
				try {
					instances.put (instance, c.newInstance (all));
					return;
				} catch (java.lang.ReflectiveOperationException e) {
					throw new java.lang.IllegalStateException (typeName, e);
				}
		throw new java.lang.IllegalArgumentException (typeName + " (" + sig + ")");
	}
}
