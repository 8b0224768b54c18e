/*
 * Service stub that adds ad signals to click URLs, records touches, injects a JavaScript interface
 * into WebViews and starts signal-based ad requests. setWebViewInfo stores the ad's views and
 * preloads an emitter, and recordTouchEvent keeps the latest and down touch points. getClickUrl
 * and getClickUrls then add click signals on listeningExecutor. When views are known, they chain
 * getSignals to add view signals, and they report through callbacks on the service provider's
 * executor. The fields appContext, webViewInfo and the touch points are written by entry-point
 * calls and read later inside listeningExecutor tasks. Most entry points first check a Config
 * flag.
 */
package lib.mobile.platform.services.ads.signals.generation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import lib.mobile.platform.services.ads.internal.util.ViewSignalUtil;
import app.ads.internal.AdBuilder;
import app.ads.internal.AdConfig5;
import lib.mobile.platform.services.shared.impl.AdRequestListener;
import app.ads.internal.AdRequestParcel;
import app.ads.internal.AdSizeParcel;
import app.ads.internal.ConvertedResponse;
import app.ads.internal.Config;
import app.ads.internal.ConfigFlags;
import app.ads.internal.EventEmitter;
import app.ads.internal.LogUtil;
import app.ads.internal.MobileAdsService;
import lib.mobile.platform.services.shared.impl.ObjectPool;
import app.ads.internal.ParsedParamsBuilder;
import lib.mobile.platform.services.shared.impl.Renderer;
import lib.mobile.platform.services.shared.impl.RequestConfigBuilder;
import app.ads.internal.ResponseFactory;
import app.ads.internal.ServiceStub2;
import lib.mobile.platform.services.shared.impl.SignalRequest;
import app.ads.internal.TaskExecutor2;
import app.ads.internal.UriHandler;
import lib.mobile.platform.services.shared.impl.UriHandlingException;
import lib.mobile.platform.services.shared.impl.UrlListener;
import lib.mobile.platform.services.shared.impl.WebViewInfo;
import app.wrapper.ObjectWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class SignalsWebBridge extends ServiceStub2 {

    public final MobileAdsService serviceProvider;
    /**
     * Not final: initializeAdRequest replaces it with the context unwrapped from its request.
     */
    public Context appContext;
    public final UriHandler clickHandler;
    public final AdConfig5 signalsHelper;
    public final ObjectPool<EventEmitter> signalsManager;
    public final TaskExecutor2 listeningExecutor;
    public final ScheduledExecutorService timeoutExecutor;
    /**
     * Updated by each recordTouchEvent call; getSignals reads both points when it builds the
     * click-point entry.
     */
    public Point lastTouchPoint = new Point();
    public Point downTouchPoint = new Point();
    /**
     * Set through setWebViewInfo. It stays null until then, and hasWebViewReferences reports false
     * while it is null.
     */
    public WebViewInfo webViewInfo;
    /**
     * Weak keys let a WebView be garbage collected without being removed here. The set stops
     * injectJavascriptInterface from adding the interface to the same WebView twice.
     */
    public final Set<WebView> javascriptWebViews =
            Collections.newSetFromMap(new WeakHashMap<>());
    public static final int DEFAULT_VALUE = 0;
    /**
     * The click lists are checked only by getClickUrl. The signal lists are checked by
     * isSignalUri, which getClickUrls and appendSignalToUris use.
     */
    public static final List<String> clickPathPatterns = new ArrayList<>(Arrays.asList(
            NPStringFog.decode(""), ""));
    public static final List<String> clickHostSuffixes = new ArrayList<>(Arrays.asList(
            NPStringFog.decode(""), ""));
    public static final List<String> signalPathPatterns = new ArrayList<>(Arrays.asList(
            NPStringFog.decode(""), "",
            NPStringFog.decode("")));
    public static final List<String> signalHostSuffixes = new ArrayList<>(Arrays.asList(
            NPStringFog.decode(""), "",
            NPStringFog.decode("")));

    public SignalsWebBridge(MobileAdsService serviceProvider, Context appContext, UriHandler clickHandler, AdConfig5 signalsHelper, ObjectPool<EventEmitter> signalsManager, TaskExecutor2 listeningExecutor, ScheduledExecutorService timeoutExecutor) {
        this.serviceProvider = serviceProvider;
        this.appContext = appContext;
        this.clickHandler = clickHandler;
        this.signalsHelper = signalsHelper;
        this.signalsManager = signalsManager;
        this.listeningExecutor = listeningExecutor;
        this.timeoutExecutor = timeoutExecutor;
    }

    public static boolean isSignalUri(Uri uri) {
        return matchesUriPatterns(uri, signalPathPatterns, signalHostSuffixes);
    }

    public static AdConfig5 getSignalsHelper(SignalsWebBridge bridge) {
        return bridge.signalsHelper;
    }

    // True when the path contains one of the patterns and the host ends with one of the suffixes
    public static boolean matchesUriPatterns(Uri uri, List<String> pathPatterns, List<String> hostPatterns) {
        // A null host or a null path returns false. The path is tested before the host, and an
        // empty pattern list can never match.
        String path = uri.getPath();
        String host = uri.getHost();
        if (host != null) {
            if (path == null) {
                return false;
            }
            boolean foundPath = false;
            for (String pattern : pathPatterns) {
                if (path.contains(pattern)) {
                    foundPath = true;
                    break;
                }
            }
            if (!foundPath) {
                return false;
            }
            boolean foundHost = false;
            for (String hostSuffix : hostPatterns) {
                if (host.endsWith(hostSuffix)) {
                    foundHost = true;
                    break;
                }
            }
            if (foundHost) {
                return true;
            }
        }
        return false;
    }



    /**
     * Reads webViewInfo without a null check, so callers first call hasWebViewReferences. The
     * result completes with the emitter's signals as a string or, after any Exception, with the
     * fallback's value.
     */
    public final ConvertedResponse<String> getSignals(String type) {
        // Holds the emitter taken from the pool inside the lambda, so the listener below can
        // return it. A plain local variable could not be assigned from the lambda.
        EventEmitter[] holder = new EventEmitter[1];

        ConvertedResponse emitterFuture = ResponseFactory.transformAsync(signalsManager.acquire(), emitter -> {
            holder[0] = emitter;
            Context context = this.appContext;
            WebViewInfo info = this.webViewInfo;
            Map<String, WeakReference<View>> views = info.assetViews;
            // The asset view map is passed as both view arguments, and every JSON part is built
            // from the same rootView.
            JSONObject viewMap = ViewSignalUtil.getViewMapJson(context, views, views, info.rootView);
            JSONObject bounds = ViewSignalUtil.getViewBoundsJson(this.appContext, this.webViewInfo.rootView);
            JSONObject state = ViewSignalUtil.getViewStateJson(this.webViewInfo.rootView);
            JSONObject visibility = ViewSignalUtil.getViewVisibilityJson(this.appContext, this.webViewInfo.rootView);
            JSONObject signals = new JSONObject();
            signals.put(NPStringFog.decode(""), viewMap);
            signals.put(NPStringFog.decode(""), bounds);
            signals.put(NPStringFog.decode(""), state);
            signals.put(NPStringFog.decode(""), visibility);
            // The click-point entry is added only for one type value, using the down and latest
            // touch points from recordTouchEvent.
            if (NPStringFog.decode("").equals(type)) {
                JSONObject clickPoint = ViewSignalUtil.getClickPointJson(null, this.appContext, downTouchPoint, lastTouchPoint);
                signals.put(NPStringFog.decode(""), clickPoint);
            }
            return emitter.collectSignals(type, signals);
        }, listeningExecutor);
        // Give the emitter back to the pool once the signals are done
        emitterFuture.addListener(() -> {
            EventEmitter emitter = holder[0];
            if (emitter != null) {
                signalsManager.release(ResponseFactory.immediateFuture(emitter));
            }
        }, listeningExecutor);

        ConvertedResponse timeoutFuture = ConvertedResponse.from(emitterFuture);
        // The timeout is read from Config at each call, in milliseconds, and is scheduled on
        // timeoutExecutor.
        ConvertedResponse limitedEmitter = (ConvertedResponse) ResponseFactory.withTimeout(timeoutFuture, (((Integer)
                Config.getInstance().getValue(ConfigFlags.SIGNALS_TIMEOUT_MS)).intValue()), TimeUnit.MILLISECONDS, timeoutExecutor);

        ConvertedResponse errors = ResponseFactory.transform(limitedEmitter, SignalsToString.INSTANCE, listeningExecutor);

        // Catching Exception turns a timeout, a pool failure or an emitter failure into the
        // fallback value, so callers do not see a failed future from here.
        return ResponseFactory.catching(errors, Exception.class, SignalsErrorFallback.INSTANCE, listeningExecutor);
    }

    public static final Uri appendSignalToUri(Uri uri, String signal) {
        // A null or empty signal leaves the URI unchanged.
        if (TextUtils.isEmpty(signal)) {
            return uri;
        }
        return appendParamToUri(uri, NPStringFog.decode(""), signal);
    }

    /**
     * Returns a new list of the same size and order as the input. Only URIs that pass isSignalUri
     * get the parameter; all others are copied as they are.
     */
    public static final ArrayList<Uri> appendSignalToUris(List<Uri> uriList, String signal) {
        ArrayList<Uri> finalUriList = new ArrayList<>();
        for (Uri urii : uriList) {
            Uri uri = urii;
            if (isSignalUri(uri)) {
                if (!TextUtils.isEmpty(signal)) {
                    uri = appendParamToUri(uri, NPStringFog.decode(""), signal);
                }
            }
            finalUriList.add(uri);
        }

        return finalUriList;
    }

    public static final Uri appendParamToUri(Uri uri, String key, String value) {
        // Inserts the parameter right after the first marker found, else appends it as a query parameter
        String uriString = uri.toString();

        // The second marker is searched only when the first is absent. In the splicing branch the
        // value is inserted as given, while the fallback uses appendQueryParameter, which encodes
        // key and value.
        int i = uriString.indexOf(NPStringFog.decode(""));
        if (i == -1) {
            i = uriString.indexOf(NPStringFog.decode(""));
        }
        if (i != -1) {
            // Splices just after the marker. With a marker at index 10, characters 0 to 10 are
            // kept, then key, separator, value and separator follow, and then the rest from index
            // 11.
            return Uri.parse(new StringBuilder(uriString.substring(0, i + 1)).append(key).append(NPStringFog.decode("")).append(value).append(NPStringFog.decode("")).append(uriString.substring(i + 1)).toString());
        }
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }

    @Override
    public final void getClickUrls(List<Uri> uris, ObjectWrapper context, UrlListener listener) {
        // When signals are disabled the listener is told at once and no task is started. A
        // RemoteException from that call is only logged.
        if (!Config.getInstance().getValue(ConfigFlags.SIGNALS_ENABLED).booleanValue()) {
            try {
                listener.onFailure(NPStringFog.decode(""));
                return;
            } catch (RemoteException e) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
                return;
            }
        } else {
            ConvertedResponse clickUrl = listeningExecutor.submit(() -> {
                String signals;
                // Without a signal source the decoded constant is used instead. If the signals end
                // up empty, the task fails before any URI is handled.
                if (clickHandler.getSignalSource() != null) {
                    signals = clickHandler.getSignalSource().getClickSignals(appContext, (View) ObjectWrapper.unwrap(context), null);
                } else {
                    signals = NPStringFog.decode("");
                }
                if (TextUtils.isEmpty(signals)) {
                    throw new Exception(NPStringFog.decode(""));
                }
                ArrayList<Uri> signalUris = new ArrayList<>();
                for (Uri uri : uris) {
                    // A URI that is not a signal URI is logged and kept unchanged, so the output
                    // list always has as many entries as the input.
                    if (!isSignalUri(uri)) {
                        String valueOf = String.valueOf(uri);
                        LogUtil.logWarn(new StringBuilder(valueOf.length() + 18).append(NPStringFog.decode("")).append(valueOf).toString());
                    } else {
                        uri = appendParamToUri(uri, NPStringFog.decode(""), signals);
                    }
                    signalUris.add(uri);
                }
                // Because every URI is added, this list is empty, and the task fails, only when
                // the input list was empty.
                if (signalUris.isEmpty()) {
                    throw new Exception(NPStringFog.decode(""));
                }
                return signalUris;
            });
            // View signals are chained on only when asset views are known. Otherwise the click
            // URLs go out with click signals alone.
            if (hasWebViewReferences()) {
                clickUrl = ResponseFactory.transformAsync(clickUrl,
                        urls -> ResponseFactory.transform(getSignals(NPStringFog.decode("")),
                                new AppendSignalsToUrls(this, urls), listeningExecutor),
                        listeningExecutor);
            } else {
                LogUtil.logInfo(NPStringFog.decode(""));
            }
            // The callback runs on the service provider's executor, not on listeningExecutor.
            ResponseFactory.addCallback(clickUrl, new ClickUrlsCallback(this, listener), serviceProvider.getExecutor());
        }
    }

    @Override
    public final void getClickUrl(List<Uri> uris, ObjectWrapper context, UrlListener listener) {
        // The try covers only RemoteExceptions thrown by listener calls made here. A failure
        // inside the task reaches ClickUrlCallback through the future instead.
        try {
            if (!Config.getInstance().getValue(ConfigFlags.SIGNALS_ENABLED).booleanValue()) {
                listener.onFailure(NPStringFog.decode(""));
            } else if (uris.size() != 1) {
                listener.onFailure(NPStringFog.decode(""));
            } else {
                Uri uri = uris.get(0);
                // A URI that does not match the click patterns is returned to the listener at
                // once, unchanged and without signals.
                if (!matchesUriPatterns(uri, clickPathPatterns, clickHostSuffixes)) {
                    String valueOf = String.valueOf(uri);
                    LogUtil.logWarn(new StringBuilder(valueOf.length() + 18).append(NPStringFog.decode("")).append(valueOf).toString());
                    listener.onSuccess(uris);
                    return;
                }
                ConvertedResponse clickUrl = listeningExecutor.submit(() -> {
                    Uri signalUri = uri;
                    try {
                        // If adding click signals fails, the warning is logged and the original
                        // URI is kept, so the query-parameter check below decides whether the task
                        // fails.
                        signalUri = clickHandler.addClickSignals(signalUri, appContext, (View) ObjectWrapper.unwrap(context), null);
                    } catch (UriHandlingException e) {
                        LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
                    }
                    if (signalUri.getQueryParameter(NPStringFog.decode("")) == null) {
                        throw new Exception(NPStringFog.decode(""));
                    }
                    return signalUri;
                });
                if (hasWebViewReferences()) {
                    clickUrl = ResponseFactory.transformAsync(clickUrl,
                            clickUri -> ResponseFactory.transform(getSignals(NPStringFog.decode("")),
                                    new AppendSignalsToUrl(this, clickUri), listeningExecutor),
                            listeningExecutor);
                } else {
                    LogUtil.logInfo(NPStringFog.decode(""));
                }
                ResponseFactory.addCallback(clickUrl, new ClickUrlCallback(this, listener), serviceProvider.getExecutor());
            }
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
    }

    /**
     * False when the info is null, its assetViews map is null, or that map is empty.
     */
    public final boolean hasWebViewReferences() {
        WebViewInfo signalWebViewInfo = this.webViewInfo;
        if (signalWebViewInfo == null || signalWebViewInfo.assetViews == null
                || signalWebViewInfo.assetViews.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public final void setWebViewInfo(WebViewInfo webViewInfo) {
        this.webViewInfo = webViewInfo;
        // Asks the emitter pool to preload one emitter, ahead of the signalsManager.acquire call
        // in getSignals.
        signalsManager.preload(1);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public final void injectJavascriptInterface(ObjectWrapper wrappedWebView) {
        if (!Config.getInstance().getValue(ConfigFlags.JAVASCRIPT_INTERFACE_ENABLED).booleanValue()) {
            return;
        }
        // The interface is injected only on API level 21 or higher; older versions log a warning
        // and do nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView webViewView = (WebView) ObjectWrapper.unwrap(wrappedWebView);
            if (webViewView == null) {
                LogUtil.logError(NPStringFog.decode(""));
            } else if (javascriptWebViews.contains(webViewView)) {
                LogUtil.logInfo(NPStringFog.decode(""));
            } else {
                javascriptWebViews.add(webViewView);
                webViewView.addJavascriptInterface(new JsBridge(webViewView), NPStringFog.decode(""));
            }
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    @Override
    public final void initializeAdRequest(ObjectWrapper context, SignalRequest params,
                                          AdRequestListener listener) {
        // Replaces the shared appContext, which later getSignals and click tasks read.
        appContext = (Context) ObjectWrapper.unwrap(context);
        String adUnitId = params.adUnitId;
        String signalData = params.signalData;
        AdSizeParcel size = params.adSize;
        AdRequestParcel requestParcel = params.requestParcel;
        SignalComponentBuilder logger = this.serviceProvider.getLogger();

        RequestConfigBuilder configBuilder = new RequestConfigBuilder();
        configBuilder.setContext(appContext);

        AdBuilder adConfigBuilder = new AdBuilder();
        // A null ad unit id, request parcel or ad size is replaced with a default, so the built ad
        // config always has all three set.
        adConfigBuilder.setAdUnitId(adUnitId == null ? NPStringFog.decode("") : adUnitId);
        if (requestParcel == null) {
            requestParcel = new ParsedParamsBuilder().build();
        }
        adConfigBuilder.setRequestParcel(requestParcel);
        if (size == null) {
            size = new AdSizeParcel();
        }
        adConfigBuilder.setAdSize(size);
        configBuilder.setAdConfig(adConfigBuilder.build());
        logger.setRequestConfig(configBuilder.build());

        SignalBuilder signalBuilder = new SignalBuilder();
        // The request's signalData becomes the SignalConfig's signal type, and
        // SignalConfig.getSignalKind maps it to a kind.
        signalBuilder.setSignalType(signalData);
        logger.setSignalConfig(new SignalConfig(signalBuilder, null));

        new Renderer();

        // Loading starts here, and the result goes to AdRequestCallback on the service provider's
        // executor.
        ResponseFactory.addCallback(logger.build().load(), new AdRequestCallback(this, listener), serviceProvider.getExecutor());
    }

    @Override
    public final void recordTouchEvent(ObjectWrapper viewWrapper) {
        if (!Config.getInstance().getValue(ConfigFlags.SIGNALS_ENABLED).booleanValue()) {
            return;
        }
        MotionEvent touchEvent = (MotionEvent) ObjectWrapper.unwrap(viewWrapper);
        // The point comes from ViewSignalUtil.getTouchPoint, using the root view when webViewInfo
        // is set and null otherwise.
        lastTouchPoint = ViewSignalUtil.getTouchPoint(touchEvent,
                (webViewInfo == null) ? null : webViewInfo.rootView);
        if (touchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The same Point object is shared, and it stays as the down point until the next
            // ACTION_DOWN.
            downTouchPoint = lastTouchPoint;
        }

        // A copy is forwarded so the caller's event keeps its own location. The copy is recycled
        // right after forwardTouch returns, so the handler must not keep a reference to it.
        MotionEvent eventCopy = MotionEvent.obtain(touchEvent);
        eventCopy.setLocation(lastTouchPoint.x, lastTouchPoint.y);
        clickHandler.forwardTouch(eventCopy);
        eventCopy.recycle();
    }

}
