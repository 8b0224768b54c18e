/*
 * Turns a mediation ad failure into a debug log line and three failure notifications on the stored
 * AdCallback. onAdError builds the log text from the canonical class name of an object reached
 * from owner plus the error's code, message and domain. It then forwards the same error to the
 * callback in three forms.
 */
package app.ads.internal;

import android.os.RemoteException;

import app.ads.AdErrorInfo;
import app.ads.sdk.mediation.AdFailureListener;
import d.i.b.e.k.a.uf;
import obfuse.NPStringFog;

public final class AdErrorListener2 implements AdFailureListener {
    public final uf owner;
    public final AdCallback callback;

    public AdErrorListener2(uf mediationAdapterWrapper, AdCallback adCallback) {
        this.owner = mediationAdapterWrapper;
        this.callback = adCallback;
    }

    @Override
    public final void onAdError(AdErrorInfo adErrorInfo) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            String canonicalName = uf.K7(this.owner).getClass().getCanonicalName();
            int code = adErrorInfo.getCode();
            String message = adErrorInfo.getMessage();
            String domain = adErrorInfo.getDomain();
            // The capacity is only a sizing hint: a fixed 85 plus the three string lengths, with a
            // null counting as the four characters of "null". A 20-character class name,
            // 10-character message and 5-character domain give 120.
            StringBuilder stringBuilder = new StringBuilder((((85 + String.valueOf(canonicalName).length()) + String.valueOf(message).length()) + String.valueOf(domain).length()));
            stringBuilder.append(canonicalName);
            stringBuilder.append(NPStringFog.decode(""));
            stringBuilder.append(code);
            stringBuilder.append(NPStringFog.decode(""));
            stringBuilder.append(message);
            stringBuilder.append(NPStringFog.decode(""));
            stringBuilder.append(domain);
            LogUtil.logDebug(stringBuilder.toString());
            // The callback sees the full error first, then code with message, then the code alone;
            // a RemoteException from any of these skips the rest and is only logged.
            this.callback.onAdFailedToLoadWithError(adErrorInfo.getError());
            this.callback.onAdFailedToLoadWithMessage(adErrorInfo.getCode(), adErrorInfo.getMessage());
            this.callback.onAdFailedToLoad(adErrorInfo.getCode());
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
    }
}
