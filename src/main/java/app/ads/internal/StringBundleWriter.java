package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

/**
 * A writer that puts a string into a bundle when the string is not empty.
 */
public final class StringBundleWriter implements BundleConsumer {
  public final String value;

  /**
   * StringBundleWriter constructor.
   * 
   * @param value String value to set.
   */
  public StringBundleWriter(String value) {
    this.value = value;
  }

  @Override
  public final void accept(Object object) {
    Bundle bundle = (Bundle)object;
    if (this.value.isEmpty()) {
      return;
    }

    bundle.putString(NPStringFog.decode(""), this.value);
  }
}
