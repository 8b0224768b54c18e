/*
 * Produces signal results asynchronously. SignalCollectTask runs on the executor and its result
 * passes through SignalMapper.IDENTITY. A timeout from configuration bounds it on the scheduler,
 * and any exception is turned into a reported error and a null result.
 */
package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

public final class SignalTaskFactory implements AsyncSignalSource<SignalResult> {
  public final ScheduledExecutorService scheduler;
  public final Executor executor;
  public final Context context;
  public final TimeSource config;
  public final AdOwner signalSource;

  public SignalTaskFactory(TimeSource config, int unused, Context context,
      AdOwner signalSource, ScheduledExecutorService scheduler, Executor executor, byte[] unused2) {
    this.config = config;
    this.context = context;
    this.signalSource = signalSource;
    this.scheduler = scheduler;
    this.executor = executor;
  }

  @Override
  public final ConvertedResponse<SignalResult> buildSignals() {
    // Collects the signal on the executor, bounded by the configured timeout; any failure goes to handleError.
    ConvertedResponse callable = ConvertedResponse.from(ResponseFactory.submit(new SignalCollectTask(this),
        executor));

    ConvertedResponse future =
        ResponseFactory.transform(callable, SignalMapper.IDENTITY, executor);

    ConfigFlag<Long> timeout = ConfigFlags.SIGNAL_TIMEOUT;

    // The timeout is read from configuration on every call and applied in milliseconds.
    future =
        ResponseFactory.withTimeout(future,
            (Config.getConfig().getValue(timeout)), TimeUnit.MILLISECONDS, scheduler);

    future = ResponseFactory.catching((ConvertedResponse) future, Exception.class, new SignalErrorHandler(this),
                ExecutorHolder.defaultExecutor);

    return future;
  }

  /**
   * Returning null lets the future complete normally with null instead of failing, so callers must
   * handle a null result.
   */
  public final SignalResult handleError(Exception e) {
    this.signalSource.reportError(e, NPStringFog.decode(""));

    return null;
  }
}
