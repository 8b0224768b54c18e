/*
 * Sets an AdView's flag to true only when the map value under a fixed key equals a fixed string;
 * otherwise the flag becomes false.
 */
package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

public final class BooleanFlagSetter implements Callback {

  @Override
  public final void applyFlag(final Object instance, final Map flagJson) {
    ((AdView) instance)
        .setFlag(
            NPStringFog.decode("").equals(flagJson.get(NPStringFog.decode(""))));
  }
}
