/*
 * Binder proxy for a remote ad callback service. It sends a payload as a one-way transaction,
 * either at once through sendCallback or, through attach, once a pending rendering result
 * completes.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

@SuppressWarnings({"all"})
public final class AdCallbackProxy extends ProxyBase implements AdCallbackService {
    public AdCallbackProxy(IBinder binder) {
        super(binder,
                NPStringFog.decode(""));
    }

    @Override
    public final void sendCallback(AdCallbackPayload payload) {
        Parcel data = obtainData();
        ParcelUtils.writeObject(data, payload);
        // Code 1 is sent one-way, so the call returns without waiting and nothing is read back.
        transactOneway(1, data);
    }

    /** Tells the callback when the rendering completes. */
    public final void attach(ConvertedResponse<AdCallbackPayload> rendered) {
        rendered.addListener(() -> {
            try {
                // get() runs inside the completion listener, so the result is already available; a
                // failure is only logged and no callback is sent.
                sendCallback(rendered.get());
            } catch (Exception e) {
                LogUtil.logWarnWithThrowable("", e);
            }
        }, ExecutorHolder.DEFAULT);
    }
}
