package app.ads.internal;

import lib.mobile.platform.services.shared.impl.AdRequestListener;

/** The callback of a signal service's call: the signals, or the failure. */
public interface ServiceCallback extends AdRequestListener {
    @Override
    default void onSuccess(String signals) {
    }

    @Override
    default void onFailure(String error) {
    }
}
