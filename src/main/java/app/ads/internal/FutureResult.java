package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

/** The future of a load's result. */
public interface FutureResult<V> extends ListenableFuture<V> {
}
