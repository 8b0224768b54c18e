/*
 * Counts five kinds of events in plain int fields and records whether a touch or a scroll happened
 * since the last takeFlags call. Nothing here is synchronized, so a shared instance needs a single
 * thread or an outside lock. getSummary renders the counts in load, touch, scroll, resize, error
 * order.
 */
package app.ads.internal;

public final class EventCounters {
  public int touchCount;
  public int scrollCount;
  public int loadCount;
  public int errorCount;
  public int resizeCount;
  public final EventFlags flags = new EventFlags();

  public final void incrementLoadCount() {
    loadCount++;
  }

  public final void incrementErrorCount() {
    errorCount++;
  }

  public final void incrementTouchCount() {
    touchCount++;
    flags.touched = true;
  }

  public final void incrementScrollCount() {
    scrollCount++;
    flags.scrolled = true;
  }

  public final void incrementResizeCount() {
    resizeCount++;
  }

  // Returns a copy of the flags and clears them.
  public final EventFlags takeFlags() {
    EventFlags result = flags.clone();
    // Only the two flags are cleared; the counters keep growing. So the returned flags reflect
    // activity since the previous call, while the counts are running totals.
    flags.touched = flags.scrolled = false;
    return result;
  }

  public final java.lang.String getSummary() {
    return obfuse.NPStringFog.decode("") + loadCount + obfuse.NPStringFog.decode("") + touchCount
            + obfuse.NPStringFog.decode("") + scrollCount + obfuse.NPStringFog.decode("")
            + resizeCount + obfuse.NPStringFog.decode("") + errorCount + obfuse.NPStringFog.decode("");
  }
}
