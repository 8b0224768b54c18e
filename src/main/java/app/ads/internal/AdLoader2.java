/*
 * Requests ad signals from a process-wide ads service. getOrCreateService lazily builds one
 * ServiceInterface under a class lock and caches it in a static field shared by all loaders.
 * loadAd builds a signal request from the stored config and the listener's name, then sends it
 * with a SignalCallback. If no service is available or the remote call throws, a message string
 * goes to configStore.a instead.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import obfuse.NPStringFog;

public final class AdLoader2 {

	public static ServiceInterface sharedAdsService;

	public final Context context;
	public final d.i.b.e.a.b_2 adRequestListener;
	public final AdConfig4 config;

	public AdLoader2(Context context, d.i.b.e.a.b_2 adRequestListener
			, AdConfig4 config) {
		this.context = context;
		this.adRequestListener = adRequestListener;
		this.config = config;
	}

	public static ServiceInterface getOrCreateService(Context context) {
		// Locking on the class makes creation happen once even when loaders start on several
		// threads. A null result is not cached, so a later call tries again.
		synchronized (AdLoader2.class) {
			if (sharedAdsService == null) {
				sharedAdsService = AdsClientFactory.getClient().createService(context, new AdRequestParams());
			}

			return sharedAdsService;
		}
	}

	public final void loadAd(d.i.b.e.a.e0.c_2 configStore) {
		String str;
		ServiceInterface service = getOrCreateService(this.context);
		if (service != null) {
			Context context = this.context;
			d.i.b.e.h.a wrap = d.i.b.e.h.b_2.a4(context);
			AdConfig4 config = this.config;
			// Without a config, an empty request from the builder is sent.
			AdRequestParcel requestParcel = config == null ? new ParsedParamsBuilder().build() : AdRequestConverter.instance.convert(context, config);
			AdSignalRequest signalRequest = new AdSignalRequest(null, this.adRequestListener.name(), null, requestParcel);
			try {
				service.requestSignals(wrap, signalRequest, new SignalCallback(this, configStore));
				// Returning on success means the failure path below runs only when the call was
				// never made or threw.
				return;
			} catch (RemoteException e) {
				str = NPStringFog.decode("");
			}
		} else {
			str = NPStringFog.decode("");
		}
		configStore.a(str);
	}
}
