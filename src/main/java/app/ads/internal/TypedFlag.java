/*
 * Describes a configuration flag by key, default value and type code. Each call to get, value or
 * resolve reads the current value from the FlagReader held by FlagReaderHolder. The factory
 * methods fix which code goes with which type: 1 for boolean, 2 for long, 3 for double, 4 for
 * string.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public class TypedFlag<T> {
  public final String key;
  public final T value;
  public final int type;


  public TypedFlag(String key, T value, int type) {
    this.key = key;
    this.value = value;
    this.type = type;
  }

  public static TypedFlag<Boolean> ofBoolean(String key, boolean defaultValue) {
    return new TypedFlag<>(key, Boolean.valueOf(defaultValue), 1);
  }

  public static TypedFlag<Long> ofLong(String key, long defaultValue) {
    return new TypedFlag<>(key, Long.valueOf(defaultValue), 2);
  }

  public static TypedFlag<Double> ofDouble(String key, double defaultValue) {
    return new TypedFlag<>(key, Double.valueOf(defaultValue), 3);
  }

  public static TypedFlag<String> ofString(String key, String defaultValue) {
    return new TypedFlag<>(key, defaultValue, 4);
  }

  public final T get() {
    return resolve();
  }

  public final T value() {
    return resolve();
  }

  public final T resolve() {
    FlagReader registry = FlagReaderHolder.get();
    // If no reader is installed this throws IllegalStateException, so flags can only be read after
    // the holder has been set.
    if (registry == null) {
      throw new IllegalStateException(NPStringFog.decode(""));
    }
    int i = this.type;
    int i2 = i - 1;
    // Codes 1, 2 and 3 select the boolean, long and double readers, and every other code, 4
    // included, reads a string. A value whose type does not match its code fails its cast here.
    if (i2 == 0) {
      return (T) registry.readBoolean(this.key, (Boolean) this.value);
    } else if (i2 == 1) {
      return (T) registry.readLong(this.key, (Long) this.value);
    } else if (i2 != 2) {
      return (T) registry.readString(this.key, (String) this.value);
    } else {
      return (T) registry.readDouble(this.key, (Double) this.value);
    }
  }
}
