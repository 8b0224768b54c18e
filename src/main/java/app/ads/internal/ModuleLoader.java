/*
 * Wraps Google Play services DynamiteModule loading so that every failure reaches callers as
 * ModuleLoadException. loadInterface and getModuleContext each go through loadModule, so every
 * call loads the module again rather than reusing one.
 */
package app.ads.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamite.DynamiteModule;

import obfuse.NPStringFog;

/**
 * Loads a dynamite module and objects from it.
 */
public final class ModuleLoader {
    public static <T> T loadInterface(final Context context, final String name,
            final BinderConverter<IBinder, T> reader) throws ModuleLoadException {
        try {
            // Exceptions from the module lookup and from the supplied converter are wrapped alike.
            return reader.convert(loadModule(context).d(name));
        } catch (final Exception e) {
            throw new ModuleLoadException(e);
        }
    }

    public static Context getModuleContext(final Context context) throws ModuleLoadException {
        return loadModule(context).b();
    }

    public static DynamiteModule loadModule(final Context context) throws ModuleLoadException {
        try {
            return DynamiteModule.e(context, DynamiteModule.a,
                    NPStringFog.decode(""));
        } catch (final Exception e) {
            throw new ModuleLoadException(e);
        }
    }
}
