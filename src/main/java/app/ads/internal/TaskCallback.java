package app.ads.internal;

import com.google.common.util.concurrent.FutureCallback;

/** Guava's {@link FutureCallback}; its implementers name the failure callback onFailure or onError. */
public interface TaskCallback<V> extends FutureCallback<V> {
    @Override
    default void onFailure(Throwable throwable) {
        onError(throwable);
    }

    default void onError(Throwable throwable) {
        onFailure(throwable);
    }
}
