/*
 * Holds two shared ServiceBase instances that are made once at class load. One is built by
 * reflection from a class name and is null if that fails for any reason. The other is a plain
 * default instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ServiceHolder
{
	public static final ServiceBase reflectedInstance;
	public static final ServiceBase defaultInstance;

	static
	{
		ServiceBase instance = null;
		// Any exception, including a missing class or a failed cast, leaves reflectedInstance null
		// instead of failing class initialization.
		try
		{
			instance = (ServiceBase) Class.forName(
					NPStringFog.decode(""))
					.getDeclaredConstructor()
					.newInstance();
		}
		catch (Exception ignored)
		{
		}
		reflectedInstance = instance;
		defaultInstance = new ServiceBase();
	}

	public static ServiceBase getReflectedInstance()
	{
		return reflectedInstance;
	}

	public static ServiceBase getDefaultInstance()
	{
		return defaultInstance;
	}
}
