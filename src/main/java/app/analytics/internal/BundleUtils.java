package app.analytics.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

/** Utility functions for Bundle objects. */
public final class BundleUtils {

  /** Puts an object into a bundle under a fixed key, by auto-detecting the type. */
  public static void putObject(Bundle bundle, Object object) {
    if (object instanceof Double) {
      bundle.putDouble(NPStringFog.decode(""), (Double) object);
    } else if (object instanceof Long) {
      bundle.putLong(NPStringFog.decode(""), (Long) object);
    } else {
      bundle.putString(NPStringFog.decode(""), object.toString());
    }
  }

  /**
   * Retrieves a strongly-typed element from a bundle.
   *
   * @throws IllegalStateException if the element is neither of type {@code type} nor {@code null}
   * @return The associated {@link Bundle} entry if not null, {@code defaultValue} otherwise.
   */
  public static <T> T getTyped(Bundle bundle, String key, Class<T> type, T defaultValue) {
    Object value = bundle.get(key);

    if (value == null) {
      return defaultValue;
    } else if (type.isAssignableFrom(value.getClass())) {
      return (T) value;
    }

    throw new IllegalStateException(
            String.format(
                    NPStringFog.decode(""),
                    key,
                    type.getCanonicalName(),
                    value.getClass().getCanonicalName()));
  }
}
