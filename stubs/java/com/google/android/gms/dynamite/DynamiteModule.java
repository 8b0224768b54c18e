// Stand-in for the loader of the services app's code modules. The real loader loads a module's classes out of the
// installed services app, which cannot be had here. This one hands out the Binders that the services app's stand-in
// registered for a module, and only while that package is installed; otherwise loading fails with DynamiteModule.a.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

import app.availability.AvailabilityUtils;

import java.util.HashMap;
import java.util.Map;

public final class DynamiteModule {
    /** Version policies: the stand-in has no local modules, so each loads the remote one. */
    public enum VersionPolicy { PREFER_REMOTE, PREFER_LOCAL, PREFER_HIGHEST_OR_LOCAL, PREFER_HIGHEST_OR_REMOTE }

    public static final VersionPolicy a = VersionPolicy.PREFER_REMOTE;
    public static final VersionPolicy b = VersionPolicy.PREFER_LOCAL;
    public static final VersionPolicy e = VersionPolicy.PREFER_HIGHEST_OR_LOCAL;
    public static final VersionPolicy f = VersionPolicy.PREFER_HIGHEST_OR_REMOTE;

    private static final Map<String, Integer> VERSIONS = new HashMap<>();
    private static final Map<String, Map<String, IBinder>> MODULES = new HashMap<>();

    private final Context context;
    private final Map<String, IBinder> classes;

    private DynamiteModule(Context context, Map<String, IBinder> classes) {
        this.context = context;
        this.classes = classes;
    }

    /** The loading failed. */
    public static class a extends Exception {
        public a(String message) {
            super(message);
        }
    }

    /** The services app's side: offers a class of a module, as a Binder. */
    public static synchronized void register(String module, int version, String className, IBinder binder) {
        VERSIONS.put(module, version);
        MODULES.computeIfAbsent(module, k -> new HashMap<>()).put(className, binder);
    }

    public static synchronized void unregisterAll() {
        VERSIONS.clear();
        MODULES.clear();
    }

    /** The version of the module bundled with this app: none. */
    public static int a(Context context, String module) {
        return 0;
    }

    /** The version of the module in the services app, 0 when it has none. */
    public static synchronized int c(Context context, String module) {
        if (!servicesInstalled(context)) {
            return 0;
        }
        Integer version = VERSIONS.get(module);
        return version == null ? 0 : version;
    }

    public static synchronized DynamiteModule e(Context context, VersionPolicy policy, String module) throws a {
        if (!servicesInstalled(context)) {
            throw new a("No acceptable module " + module + " found: the services app is not installed");
        }
        Map<String, IBinder> classes = MODULES.get(module);
        if (classes == null) {
            throw new a("No acceptable module " + module + " found");
        }
        return new DynamiteModule(context, classes);
    }

    /** The Binder of the module's class. */
    public IBinder d(String className) throws a {
        IBinder binder = classes.get(className);
        if (binder == null) {
            throw new a("Failed to instantiate module class: " + className);
        }
        return binder;
    }

    /** The context of the module's code: the services app's package. */
    public Context b() {
        return context;
    }

    private static boolean servicesInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(AvailabilityUtils.SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
