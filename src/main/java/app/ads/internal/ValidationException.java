/*
 * Checked exception whose message joins three fixed labels with the three given integers, in
 * constructor order.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ValidationException extends Exception {
  public ValidationException(int bannerView, int tagForChild, int testDevices) {

    super(
        NPStringFog.decode("") + bannerView + NPStringFog.decode("") + tagForChild + NPStringFog.decode("") + testDevices);
  }
}
