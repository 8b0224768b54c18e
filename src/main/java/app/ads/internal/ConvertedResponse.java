package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

/** The ad SDK's name of Guava's {@link ListenableFuture}. */
public interface ConvertedResponse<V> extends ListenableFuture<V> {
}
