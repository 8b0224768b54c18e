/*
 * Buffers report calls in a queue and forwards them to a delegate on a fixed-rate schedule, while
 * serialize goes straight to the delegate. The constructor reads the queue cap and the flush
 * interval from config flags. It then schedules flushQueue on the given executor, first after one
 * interval and then every interval. report only enqueues, so delivery to the delegate happens on
 * the scheduler thread.
 */
package app.ads.internal;

public final class BufferedEventSink implements AdInfo {
  public final app.ads.internal.AdInfo delegate;
  public final java.util.Queue<app.ads.internal.ReportEvent> queue;
  public final int maxQueueSize;
  /**
   * This flag is set by the first overflow and never cleared, so at most one overflow event is
   * queued for the lifetime of the sink.
   */
  public final java.util.concurrent.atomic.AtomicBoolean overflowReported;

  public BufferedEventSink(
          app.ads.internal.AdInfo delegate,
          java.util.concurrent.ScheduledExecutorService s) {
    this.delegate = delegate;
    queue = new java.util.concurrent.LinkedBlockingQueue<>();
    maxQueueSize = Config.getFlags()
            .getValue(app.ads.internal.ConfigFlags.MAX_BUFFERED_EVENTS);

    overflowReported = new java.util.concurrent.atomic.AtomicBoolean(false);

    int delay = Config.getFlags()
            .getValue(app.ads.internal.ConfigFlags.BUFFER_FLUSH_INTERVAL_MS);

    s.scheduleAtFixedRate(
            this::flushQueue,
            delay,
            delay,
            java.util.concurrent.TimeUnit.MILLISECONDS
    );
  }

  @Override
  public final java.lang.String serialize(app.ads.internal.ReportEvent event) {
    return delegate.serialize(event);
  }

  @Override
  public final void report(app.ads.internal.ReportEvent ev) {
    if (queue.size() >= maxQueueSize) {
      // When full, only a single overflow event is queued; further events are dropped.
      if (!overflowReported.getAndSet(true)) {
        app.ads.internal.ReportEvent overflowEvent =
                app.ads.internal.ReportEvent.create(obfuse.NPStringFog.decode(""));
        java.util.Map<java.lang.String, java.lang.String> params = ev.getParams();
        java.lang.String key = obfuse.NPStringFog.decode("");
        if (params.containsKey(key)) {
          overflowEvent.addParam(obfuse.NPStringFog.decode(""), params.get(key));
        }
        queue.offer(overflowEvent);
      }
    } else {
      queue.offer(ev);
    }
  }

  public final void flushQueue() {
    // The loop drains until the queue is empty, including events added during the drain. If the
    // delegate throws, the current run ends, and scheduleAtFixedRate suppresses all later runs.
    while (!queue.isEmpty()) {
      delegate.report(queue.remove());
    }
  }
}
