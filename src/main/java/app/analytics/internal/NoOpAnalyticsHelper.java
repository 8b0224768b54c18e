/*
 * Stands in for a hashing helper that refuses to work: hash always throws SecurityException, and
 * initialization reports false.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

public final class NoOpAnalyticsHelper extends InitializableComponent {
    public NoOpAnalyticsHelper(AnalyticsService service) {
        super(service);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    public static final String throwUnsupported(String first, String second) {
        // Both arguments are ignored; the String return type only lets hash return this call.
        throw new SecurityException(NPStringFog.decode(""));
    }

    public static String hash(String value, String salt) {
        return throwUnsupported(value, salt);
    }
}
