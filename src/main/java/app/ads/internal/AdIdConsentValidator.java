/*
 * Runs a consent check by asking the adapter result to test the Context, wrapped in an
 * ObjectWrapper. A constructor flag chooses between the alternate and the default test. A thrown
 * error or a failed test becomes a ConsentException. After a pass, the optional listener installed
 * through setListener may receive a click event.
 */
package app.ads.internal;

import android.content.Context;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class AdIdConsentValidator implements ConsentCheck {
    public final AdapterResult adapterResult;
    public final boolean useAlternateCheck;
    public final AdSettings adSettings;
    public Listener listener = null;

    public AdIdConsentValidator(AdSettings adSettings, AdapterResult adapterResult, boolean useAlternateCheck) {
        this.adSettings = adSettings;
        this.adapterResult = adapterResult;
        this.useAlternateCheck = useAlternateCheck;
    }

    /**
     * Returns quietly on success unless three things hold: a listener is set, the
     * skip-notification flag reads false and the settings priority equals 2; only then is
     * onAdClicked called.
     */
    @Override
    public final void verify(boolean z, Context context) throws ConsentException {
        boolean passed;
        try {
            passed = this.useAlternateCheck
                    ? this.adapterResult.checkAlternate(ObjectWrapper.wrap(context))
                    : this.adapterResult.checkDefault(ObjectWrapper.wrap(context));
        } catch (Throwable th) {
            // Any Throwable from the check, unchecked ones included, is rethrown as a
            // ConsentException with the original as its cause.
            throw new ConsentException(th);
        }
        if (!passed) {
            throw new ConsentException(NPStringFog.decode(""));
        }
        if (this.listener == null) {
            return;
        }
        if (!Config.getFlagReader().getValue(ConfigFlags.skipListenerNotification).booleanValue() && this.adSettings.priority == 2) {
            this.listener.onAdClicked();
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
