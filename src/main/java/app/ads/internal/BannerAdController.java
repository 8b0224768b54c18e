/*
 * Controls one banner ad. loadAd hands a request to the AdRequester with load and failure
 * callbacks, and a long-lived FrameLayout container holds the ad view built by createBannerView.
 * scheduleRefresh records the load start time and, when the response has a positive refresh
 * interval, schedules scheduleDestroy, which moves destroyWithReason onto the main thread.
 * destroyWithReason does its teardown once per load, guarded by destroyGuard, which loadAd
 * replaces with a fresh flag.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import obfuse.NPStringFog;

public final class BannerAdController extends ServiceStub4 implements d.i.b.e.a.z.a.b_2, AdListener3, AdLifecycle {

	public final MobileAdsService adWrapper;
	public final Context context;
	public final String adUnitId;
	public final ViewGroup container;
	public final AdRequester adRequester;
	public final EventListener eventListener;

	/**
	 * Read by scheduleRefresh, destroyWithReason, cleanup, getAdSize and getResponseAdSize; all
	 * except getResponseAdSize check it for null first.
	 */
	public ResponseHolder adResponse;

	public RefreshTask refreshTask;

	/**
	 * The first destroyWithReason call sets this to true, so later calls do nothing. loadAd swaps
	 * in a new false flag so the next ad can be torn down.
	 */
	public AtomicBoolean destroyGuard = new AtomicBoolean();

	public final AdConfig5 adConfig;

	/**
	 * Holds the clock reading taken in scheduleRefresh. The value -1 means it was never set, and
	 * then destroyWithReason reports a duration of -1.
	 */
	public long loadStartTime = -1;


	public BannerAdController(MobileAdsService service, Context context, String adUnitId,
					   AdRequester requester, EventListener listener, AdConfig5 config) {
		// The container is created once here, and getView always wraps this same object, whatever
		// view it currently holds.
		this.container = new FrameLayout(context);
		this.adWrapper = service;
		this.context = context;
		this.adUnitId = adUnitId;
		this.adRequester = requester;
		this.eventListener = listener;
		listener.attach(this);
		this.adConfig = config;
	}

	public static ViewGroup getContainer(BannerAdController controller) {
		return controller.container;
	}

	public static AdConfig5 getAdConfig(BannerAdController controller) {
		return controller.adConfig;
	}

	/**
	 * Worked example with a padding flag of 8: a mirrored response gets a=8, b=0, c=8, and any
	 * other response gets a=0, b=8, c=8. In both cases d is fixed at 50.
	 */
	public static d.i.b.e.a.z.a.u createBannerView(BannerAdController controller, ResponseHolder response) {
		boolean mirrored = response.isMirrored();
		Flag<Integer> paddingFlag = FlagDefinitions.overlayPadding;
		int padding = Config.get().read(paddingFlag).intValue();
		d.i.b.e.a.z.a.t viewConfig = new d.i.b.e.a.z.a.t();
		viewConfig.d = 50;
		// the padding goes to one side only, depending on the response's orientation
		viewConfig.a = mirrored ? padding : 0;
		viewConfig.b = mirrored ? 0 : padding;
		viewConfig.c = padding;
		return new d.i.b.e.a.z.a.u(controller.context, viewConfig, controller);
	}

	public static AdSizeParcel getResponseAdSize(BannerAdController controller) {
		// Requires adResponse to be non-null, since it is dereferenced without a check, unlike
		// getAdSize.
		return AdSizeFactory.createSizeParcel(controller.context, Collections.singletonList(controller.adResponse.getAdSize()));
	}

	public static EventListener getEventListener(BannerAdController controller) {
		return controller.eventListener;
	}

	@Override
	public final void onEvent(EventType type) {
		this.eventListener.onEvent(type);
	}

	@Override
	public final void scheduleRefresh() {
		// Does nothing until a response has arrived.
		ResponseHolder response = this.adResponse;
		if (response == null) {
			return;
		}
		// The start time is recorded even when the interval turns out to be non-positive, so
		// destroyWithReason can still report a duration.
		this.loadStartTime = d.i.b.e.a.z.u.k().b();
		int interval = response.getRefreshInterval();
		// A zero or negative interval means no refresh task is created.
		if (interval <= 0) {
			return;
		}

		RefreshTask task = new RefreshTask(this.adWrapper.getScheduler(), d.i.b.e.a.z.u.k());
		this.refreshTask = task;
		// Once the interval elapses, the task runs scheduleDestroy, which tears this ad down with
		// reason 5.
		task.schedule(interval, this::scheduleDestroy);
	}

	public final void scheduleDestroy() {
		AdsClientFactory.getDefault();
		// Teardown removes views from the container, and Android views must be changed on the main
		// thread. So it runs directly when already there, and is otherwise posted to the main
		// executor.
		if (DeviceUtils.isMainThread()) {
			destroyWithReason(5);
		} else {
			this.adWrapper.getMainExecutor().execute(() -> destroyWithReason(5));
		}
	}

	public final synchronized void destroyWithReason(int reason) {
		// compareAndSet lets the body run at most once per guard flag, even when refresh, close
		// and zza all reach it.
		if (destroyGuard.compareAndSet(false, true)) {
			ResponseHolder response = this.adResponse;
			// The tracker is released only when both the response and its tracker exist.
			if (!(response == null || response.getTracker() == null)) {
				this.eventListener.releaseTracker(this.adResponse.getTracker());
			}
			this.eventListener.onAdDestroyed();
			this.container.removeAllViews();
			// refreshTask stays null until scheduleRefresh has run with a positive interval, so
			// only a created task is handed on.
			RefreshTask task = this.refreshTask;
			if (task != null) {
				d.i.b.e.a.z.u.g().c(task);
			}
			// Duration is the time elapsed since scheduleRefresh, or -1 if it never ran. For
			// example, a start of 1000 and a current reading of 31000 give 30000, which is
			// reported together with the reason code.
			long duration = -1;
			if (this.adResponse != null) {
				if (this.loadStartTime != -1) {
					duration = d.i.b.e.a.z.u.k().b() - this.loadStartTime;
				}
				this.adResponse.reportDestroyed(duration, reason);
			}
			// cleanup destroys the response, so it comes last, after the response has been used
			// for reporting.
			cleanup();
		}

	}

	@Override
	public final void setNotification(Notification2 notification) {
	}

	@Override
	public final synchronized boolean isLoading() {
		AdRequester requester = this.adRequester;
		return requester.isLoading();
	}

	@Override
	public final synchronized void pause() {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));
	}

	@Override
	public final void setOpenListener(AdOpenListener listener) {
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final synchronized boolean loadAd(AdRequestParcel request) {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));
		d.i.b.e.a.z.u.d();
		// When d.i.b.e.a.z.b.q1.j returns true for the context and the request has no extraData,
		// the load fails at once with error code 4 and returns false.
		if (d.i.b.e.a.z.b.q1.j(this.context) && request.extraData == null) {
			LogUtil.log(NPStringFog.decode(""));
			this.eventListener.onAdFailed(ErrorMapper.createError(4, null, null));
			return false;
		} else if (this.isLoading()) {
			return false;
		} else {
			// A new guard re-arms destroyWithReason for the ad that this load will produce.
			this.destroyGuard = new AtomicBoolean();

			return this.adRequester.load(request, this.adUnitId, new BannerLoadCallback(this), new BannerFailureCallback(this));

		}
	}

	@Override
	public final void attachView(d.i.b.e.h.a view) {
	}

	@Override
	public final synchronized void stopLoading() {
	}

	@Override
	public final void trackEvent(AdEventData data, String value) {
	}

	@Override
	public final void onClosed() {
		// Closing the ad tears it down with reason 4.
		this.destroyWithReason(4);
	}

	@Override
	public final synchronized void cleanup() {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));
		ResponseHolder response = this.adResponse;
		if (response != null) {
			// The field itself is not cleared here.
			response.destroy();
		}
	}

	@Override
	public final void zza() {
		// Tears the ad down with reason 3.
		this.destroyWithReason(3);
	}

	@Override
	public final void setInfoListener(InfoListener listener) {
	}

	@Override
	public final void showAd() {

	}

	@Override
	public final synchronized void resume() {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));

	}

	@Override
	public final synchronized String getSourceName() {
		return null;
	}

	@Override
	public final synchronized AdResponseInfo getResponseInfo() {
		return null;
	}

	@Override
	public final synchronized void setAdValue(AdValue value) {
	}

	@Override
	public final void setLoadListener(AdLoadListener listener) {
	}

	@Override
	public final synchronized void setAdSize(AdSizeParcel size) {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));
	}

	@Override
	public final d.i.b.e.h.a getView() {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));
		// Wraps the container rather than the current ad view, so callers hold one view across
		// reloads.
		return d.i.b.e.h.b_2.a4(this.container);
	}

	@Override
	public final synchronized AdSizeParcel getAdSize() {
		d.i.b.e.g.q.o_2.f(NPStringFog.decode(""));
		ResponseHolder response = this.adResponse;
		// Returns null before any response exists.
		return response != null ? AdSizeFactory.createSizeParcel(this.context, Collections.singletonList(response.getAdSize())) : null;
	}

	@Override
	public final AppEventListener getAppEventListener() {
		return null;
	}

	@Override
	public final void setAppEventListener(AppEventListener listener) {
	}

	@Override
	public final void setServiceListener(ServiceListener listener) {
	}

	@Override
	public final void setAdListener(AdListener listener) {
	}

	@Override
	public final synchronized String getTrackingId() {
		return null;
	}

	@Override
	public final void setRemoteService(RemoteServiceInterface service) {
	}

	@Override
	public final void setCallbackValue(AdCallbackValue value) {
	}

	@Override
	public final void setRequestData(AdRequestData data) {
		// Forwards the data to the same requester that loadAd uses.
		this.adRequester.setRequestData(data);
	}

	@Override
	public final synchronized AdAdapter getAdapter() {
		return null;
	}

	@Override
	public final Bundle getExtras() {
		// A new empty Bundle is created on each call, so anything a caller puts in it is not kept.
		return new Bundle();
	}

	@Override
	public final void setCustomData(String value) {
	}

	@Override
	public final synchronized void setStateListener(AdStateListener listener) {
	}

	@Override
	public final void setFeatureEnabled(boolean enabled) {
	}

	@Override
	public final void loadWithCallback(AdRequestParcel request, AdRequestCallback callback) {
	}

	@Override
	public final synchronized void setEnabled(boolean enabled) {
	}

	@Override
	public final ServiceListener getServiceListener() {
		return null;
	}

	@Override
	public final synchronized void setOptions(AdOptions options) {
	}

	@Override
	public final synchronized String getAdUnitId() {
		// This is the id fixed at construction, the same one loadAd passes to the requester.
		return this.adUnitId;
	}

	@Override
	public final void setTag(String s) {

	}
}
