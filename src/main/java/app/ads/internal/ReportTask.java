/*
 * Runnable that registers a fixed name with RequestDefaults.defaultCorrelator on the target, then
 * flushes the target, in that order.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ReportTask implements Runnable {
  public final CacheCallback target;
  public final ReportOwner owner;

  public ReportTask(
      final ReportOwner owner, final CacheCallback target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void run() {
    target.register(NPStringFog.decode(""), RequestDefaults.defaultCorrelator);
    target.flush();
  }
}
