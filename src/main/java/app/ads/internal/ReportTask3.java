/*
 * Runnable that captures an ad load's metrics when it is constructed and reports them when it
 * runs. run turns each value into a string in a parameter map and passes the map to
 * BaseLoader.reportEvent, along with the owning loader and an event name. Because the fields are
 * final, a task always reports the values it was built with.
 */
package app.ads.internal;

import java.util.HashMap;

import obfuse.NPStringFog;

public final class ReportTask3 implements Runnable {
  public final String adUnit;
  public final String slot;
  public final int width;
  public final int height;
  public final boolean muted;
  public final long durationMs;
  public final long bytes;
  public final int rank;
  public final int retries;

  public final BaseLoader owner;

  public ReportTask3(
      BaseLoader owner,
      String adUnit,
      String slot,
      int width,
      int height,
      long durationMs,
      long bytes,
      boolean muted,
      int rank,
      int retries) {
    this.owner = owner;
    this.adUnit = adUnit;
    this.slot = slot;
    this.width = width;
    this.height = height;
    this.durationMs = durationMs;
    this.bytes = bytes;
    this.muted = muted;
    this.rank = rank;
    this.retries = retries;
  }

  @Override
  public final void run() {
    HashMap<String, String> params = new HashMap<>();
    // This first entry always carries an empty value.
    params.put(NPStringFog.decode(""), "");
    params.put(NPStringFog.decode(""), adUnit);
    params.put(NPStringFog.decode(""), slot);
    // Numeric metrics are written as decimal strings.
    params.put(NPStringFog.decode(""), Integer.toString(width));
    params.put(NPStringFog.decode(""), Integer.toString(height));
    params.put(NPStringFog.decode(""), Long.toString(durationMs));
    params.put(NPStringFog.decode(""), Long.toString(bytes));
    // The muted flag selects one of two values. The key is a literal empty string rather than a
    // decoded one.
    params.put("", !muted ? NPStringFog.decode("") : NPStringFog.decode(""));
    params.put(NPStringFog.decode(""), Integer.toString(rank));
    params.put(NPStringFog.decode(""), Integer.toString(retries));
    BaseLoader.reportEvent(owner, NPStringFog.decode(""), params);
  }
}
