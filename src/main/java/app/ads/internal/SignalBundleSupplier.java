/*
 * Supplies, as an already-completed response, a consumer that writes the provider's signal string
 * into a bundle. It supplies a null consumer when there is no provider, or its signal is null or
 * empty.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class SignalBundleSupplier implements AsyncSignalSource<BundleConsumer<Bundle>> {
    public final QuerySignals signalsProvider;

    public SignalBundleSupplier(QuerySignals signalsProvider) {
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final ConvertedResponse<BundleConsumer<Bundle>> supply() {
        BundleConsumer<Bundle> bundleConsumer;
        QuerySignals signalsProvider2 = this.signalsProvider;
        if (signalsProvider2 == null || signalsProvider2.getSignal() == null || this.signalsProvider.getSignal().isEmpty()) {
            bundleConsumer = null;
        } else {
            // The lambda calls getSignal again when applied instead of capturing the value checked
            // above, so it writes whatever the provider returns at that time.
            bundleConsumer = (BundleConsumer<Bundle>) (bundle -> {
                String signal = this.signalsProvider.getSignal();
                bundle.putString(NPStringFog.decode(""), signal);
            });
        }
        return ResponseFactory.immediate(bundleConsumer);
    }
}
