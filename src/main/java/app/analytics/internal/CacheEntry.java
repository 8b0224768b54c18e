package app.analytics.internal;

import android.os.Bundle;

/**
 * An app's consent: whether the first storage (advertising ids) and the second (analytics ids) are granted, denied or
 * unset (null). Unset counts as granted. Serialised as "G1" and one character each: '1' granted, '0' denied, '-' unset.
 */
public final class CacheEntry {
    public static final CacheEntry DEFAULT = new CacheEntry(null, null);
    public static final String KEY_FIRST = "ad_storage";
    public static final String KEY_SECOND = "analytics_storage";
    public static final String GRANTED = "granted";
    public static final String DENIED = "denied";
    public final Boolean first;
    public final Boolean second;

    public CacheEntry(Boolean first, Boolean second) {
        this.first = first;
        this.second = second;
    }

    public static CacheEntry parse(String text) {
        if (text == null || text.length() < 4 || !text.startsWith("G1")) {
            return DEFAULT;
        }
        return new CacheEntry(read(text.charAt(2)), read(text.charAt(3)));
    }

    public static CacheEntry fromString(String text) {
        return parse(text);
    }

    public static CacheEntry of(String text) {
        return parse(text);
    }

    static Boolean read(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    static Boolean read(String value) {
        return GRANTED.equals(value) ? Boolean.TRUE : DENIED.equals(value) ? Boolean.FALSE : null;
    }

    static char write(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    public static CacheEntry fromBundle(Bundle bundle) {
        return bundle == null ? DEFAULT : new CacheEntry(read(bundle.getString(KEY_FIRST)), read(bundle.getString(KEY_SECOND)));
    }

    /** The first consent key of the bundle whose value is neither granted nor denied, or null. */
    public static String findInvalidValue(Bundle bundle) {
        for (String key : new String[]{KEY_FIRST, KEY_SECOND}) {
            String value = bundle.getString(key);
            if (value != null && read(value) == null) {
                return value;
            }
        }
        return null;
    }

    /** A consent of the first priority may replace one of the second: lower numbers come first. */
    public static boolean canOverride(int priority, int other) {
        return priority <= other;
    }

    public static boolean isAllowed(int priority, int other) {
        return canOverride(priority, other);
    }

    public final String serialize() {
        return "G1" + write(this.first) + write(this.second);
    }

    public final String getValue() {
        return serialize();
    }

    public final String getRegion() {
        return serialize();
    }

    /** This consent, with the other's values where this one is unset. */
    public final CacheEntry merge(CacheEntry other) {
        return new CacheEntry(this.first != null ? this.first : other.first, this.second != null ? this.second : other.second);
    }

    public final CacheEntry mergeWith(CacheEntry other) {
        return merge(other);
    }

    public final boolean differsFrom(CacheEntry other) {
        return isFirstGranted() != other.isFirstGranted() || isSecondGranted() != other.isSecondGranted();
    }

    /** True when this consent denies a storage that the other granted: the ids kept under it must go. */
    public final boolean requiresReset(CacheEntry other) {
        return (!isFirstGranted() && other.isFirstGranted()) || (!isSecondGranted() && other.isSecondGranted());
    }

    public final Boolean getFirst() {
        return this.first;
    }

    public final Boolean getSecond() {
        return this.second;
    }

    public final boolean isFirstGranted() {
        return this.first == null || this.first;
    }

    public final boolean isSecondGranted() {
        return this.second == null || this.second;
    }

    public final boolean allowsAdvertisingId() {
        return isFirstGranted();
    }

    public final boolean isAdIdAllowed() {
        return isFirstGranted();
    }

    public final boolean audienceFilterHas() {
        return isFirstGranted();
    }

    public final boolean isValid() {
        return isFirstGranted();
    }

    public final boolean allowsInstanceId() {
        return isSecondGranted();
    }

    public final boolean isConsentGranted() {
        return isSecondGranted();
    }

    public final boolean audienceFilterCheck() {
        return isSecondGranted();
    }

    public final boolean isPermitted() {
        return isSecondGranted();
    }

    public final boolean isAllowed() {
        return isSecondGranted();
    }

    public final boolean isEmpty() {
        return this.first == null && this.second == null;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CacheEntry && serialize().equals(((CacheEntry) other).serialize());
    }

    @Override
    public final int hashCode() {
        return serialize().hashCode();
    }

    @Override
    public final String toString() {
        return serialize();
    }
}
