/*
 * Acts as the WebView client for an ad view, routing in-page messages, resource requests and
 * navigations. Messages arrive as URLs with one scheme and host: Q looks up handlers by URL path
 * in the map that g0 and b1 fill, and l runs them with the parsed query parameters. Resource
 * requests pass through r0, which may rewrite the URL, serve it from a cache or fetch it itself
 * through j. Navigations either go to the WebView or open an overlay through L and f0. Page-load
 * state (finish, error, teardown and the pending count y) feeds J, which tells the page listener
 * once, and n0 drops every handler and reference.
 */
package d.i.b.e.k.a;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import obfuse.NPStringFog;

public class xu extends WebViewClient implements fw
{
    public static final int a;
    /**
     * Handlers keyed by URL path. Every change to the map or its lists happens while holding f.
     * The lists are CopyOnWriteArrayList, so l can iterate them while handlers are added or
     * removed.
     */
    public final HashMap<String, List<n9<? super qu>>> e;
    /**
     * Lock object that guards e, the p, q_2 and o flags, and the reset in n0.
     */
    public final Object f;
    public final qu c;
    public final c33 d_4;
    public i73 g;
    public d.i.b.e.a.z.a.s h;
    public dw i;
    public ew j;
    public n8 k;
    public p8 l;
    public d.i.b.e.a.z.a.z r;
    public d.i.b.e.a.z.d_2 t;
    public uh s;
    public ph u_2;
    public tm v;
    public View.OnAttachStateChangeListener B;
    /**
     * When true, a matching navigation in the ad's own WebView fires g.r() once. H and n0 clear
     * it.
     */
    public boolean m;
    /**
     * Set from the constructor argument and by H, and read by y().
     */
    public boolean o;
    public boolean p;
    public boolean q_2;
    /**
     * Set by h when the view is torn down, which makes J report failure.
     */
    public boolean x_2;
    /**
     * Set once the page finishes loading. J reports success only when this is set and y is at or
     * below zero.
     */
    public boolean w;
    /**
     * Set on any load error, which makes J report failure.
     */
    public boolean n;
    /**
     * Passed to yn.a when request URLs are rewritten, and set by a().
     */
    public boolean z;
    /**
     * Count of pending loads. k increments it and w decrements it, and J waits for it to reach
     * zero or less after the page finishes.
     */
    public int y;
    /**
     * Paths whose long queries Q parses off the calling thread.
     */
    public final HashSet<String> A;

    static {
        a = 0;
    }
    
    public xu(final qu adWebView, final c33 eventSink, final boolean interstitialMode) {
        super();
        this.e = new HashMap<String, List<n9<? super qu>>>();
        this.f = new Object();
        final Context viewContext = adWebView.K0();
        final Context context = adWebView.getContext();
        final c3 connectionInfo = new c3(context);
        // The helper gets the K0 context, while the connection info uses getContext. b1 registers
        // this same helper as a handler if n0 has not cleared it.
        final uh clientHelper = new uh(adWebView, viewContext, connectionInfo);
        this.d_4 = eventSink;
        this.c = adWebView;
        this.o = interstitialMode;
        this.s = clientHelper;
        this.u_2 = null;
        // Each piece of the split r3.M3 config value becomes one path in A, and duplicate pieces
        // collapse in the set.
        this.A = new HashSet<String>(Arrays.asList(c_2.c().b(r3.M3).split(NPStringFog.decode(""))));
    }
    
    public static void d(final xu client, final View view, final tm tracker, final int attempts) {
        // Static bridge to f with a fixed budget of 10 attempts.
        client.f(view, tracker, 10);
    }
    
    /**
     * Static bridge so other classes can run l, with the same effect as calling l directly.
     */
    public static void e(final xu client, final Map map, final List list, final String path) {
        client.l(map, list, path);
    }
    
    @Override
    public final void v0(final int width, final int height) {
        // Size changes go only to the ph helper created in b1. Before b1 or after n0 it is null,
        // so the call does nothing.
        if (this.u_2 != null) {
            this.u_2.l(width, height);
        }
    }
    
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
        // This overload carries no headers, so r0 gets an empty map and j adds no request
        // properties.
        return this.r0(url, Collections.emptyMap());
    }
    
    // Empty response returned when a request cannot be served.
    public static WebResourceResponse i() {
        // With the r3.v0 flag off this returns null, which lets the WebView load the request
        // itself instead of receiving an empty body.
        if (c_2.c().b(r3.v0).booleanValue()) {
            final String value = NPStringFog.decode("");
            return new WebResourceResponse(value, value, new ByteArrayInputStream(new byte[0]));
        }
        return null;
    }
    
    // Loads the URL itself, following up to 20 redirects.
    public final WebResourceResponse j(final String str, final Map<String, String> map) throws IOException {
        URL url = new URL(str);
        try {
            // Tags sockets opened on this thread for traffic accounting. The finally block clears
            // the tag on every exit, including returns and exceptions.
            TrafficStats.setThreadStatsTag(264);
            // Each pass opens one connection. A chain of three redirects uses passes 0 to 2 and
            // returns on pass 3, while a twentieth redirect ends the loop with an IOException.
            for (int i = 0; i < 20; ++i) {
                final URLConnection openConnection = url.openConnection();
                openConnection.setConnectTimeout(10000);
                openConnection.setReadTimeout(10000);
                // The caller's headers are added again on every hop, because each redirect opens a
                // fresh connection.
                for (final Map.Entry<String, String> entry : map.entrySet()) {
                    openConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
                // Only HttpURLConnection (HTTPS included) is handled. Any other connection type
                // fails with an IOException, which r0 catches.
                if (!(openConnection instanceof HttpURLConnection)) {
                    throw new IOException(NPStringFog.decode(""));
                }
                final HttpURLConnection httpURLConnection = (HttpURLConnection)openConnection;
                d.i.b.e.a.z.u.d().G(this.c.getContext(), this.c.p().a, false, httpURLConnection, false, 60000);
                final pp responseTracker = new pp(null);
                responseTracker.a(httpURLConnection, null);
                final int responseCode = httpURLConnection.getResponseCode();
                responseTracker.c(httpURLConnection, responseCode);
                // Only 3xx codes are followed. Any other code, success or error, becomes a
                // response through q1.q.
                if (responseCode >= 300 && responseCode < 400) {
                    final String headerField = httpURLConnection.getHeaderField(NPStringFog.decode(""));
                    if (headerField == null) {
                        throw new IOException(NPStringFog.decode(""));
                    }
                    // A redirect target with this prefix is left to the WebView by returning null.
                    if (headerField.startsWith(NPStringFog.decode(""))) {
                        return null;
                    }
                    // Resolving against the current URL lets relative redirect targets work.
                    url = new URL(url, headerField);
                    final String protocol = url.getProtocol();
                    if (protocol == null) {
                        qp.f(NPStringFog.decode(""));
                        return i();
                    }
                    // Only two protocols are followed. Any other one is logged and answered
                    // through i().
                    if (!protocol.equals(NPStringFog.decode(""))) {
                        if (!protocol.equals(NPStringFog.decode(""))) {
                            final String value = String.valueOf(protocol);
                            final String prefix = NPStringFog.decode("");
                            qp.f((value.length() != 0) ? prefix.concat(value) : new String(prefix));
                            return i();
                        }
                    }
                    final String value2 = String.valueOf(headerField);
                    final String prefix2 = NPStringFog.decode("");
                    qp.a((value2.length() != 0) ? prefix2.concat(value2) : new String(prefix2));
                    // The redirect connection is closed before the next pass opens one for the new
                    // URL.
                    httpURLConnection.disconnect();
                }
                else {
                    d.i.b.e.a.z.u.d();
                    return d.i.b.e.a.z.b.q1.q(httpURLConnection);
                }
            }
            throw new IOException(NPStringFog.decode(""));
        }
        finally {
            TrafficStats.clearThreadStatsTag();
        }
    }
    
    public final WebResourceResponse r0(final String url, final Map<String, String> map) {
        final String mimeType = NPStringFog.decode("");
        try {
            // yn.a may rewrite the URL, with z as an extra input. A changed URL is always fetched
            // here through j with the caller's headers.
            final String rewrittenUrl = yn.a(url, this.c.getContext(), this.z);
            if (!rewrittenUrl.equals(url)) {
                return this.j(rewrittenUrl, map);
            }
            // A null key from n23.h skips the cache lookup.
            final n23 cacheKey = n23.h(Uri.parse(url));
            if (cacheKey != null) {
                final k23 cacheEntry = d.i.b.e.a.z.u.j().c(cacheKey);
                // A cached entry is served only when zza() approves it, and its stream V() becomes
                // the response body.
                if (cacheEntry != null && cacheEntry.zza()) {
                    return new WebResourceResponse(mimeType, mimeType, cacheEntry.V());
                }
            }
            // With no rewrite and no cache hit, the URL is fetched here only when both pp.j() and
            // the d5.b flag agree. Otherwise null hands the request back to the WebView.
            if (pp.j() && d5.b.e()) {
                return this.j(url, map);
            }
            return null;
        }
        catch (Exception | NoClassDefFoundError ex) {
            d.i.b.e.a.z.u.h().g(ex, NPStringFog.decode(""));
            return i();
        }
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        final String value = String.valueOf(url);
        final String prefix = NPStringFog.decode("");
        d.i.b.e.a.z.b.d1.k((value.length() != 0) ? prefix.concat(value) : new String(prefix));
        Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        // A URL with the message scheme and host is never loaded. Its path and query are
        // dispatched to handlers through Q.
        if (NPStringFog.decode("").equalsIgnoreCase(scheme)) {
            final String host = uri.getHost();
            if (NPStringFog.decode("").equalsIgnoreCase(host)) {
                this.Q(uri);
                return true;
            }
        }
        // This applies only while m is set and the navigation comes from the ad's own WebView. For
        // two schemes, the g listener fires once and is cleared, the tracker learns the URL, and
        // the base class then returns false so the WebView loads it.
        if (this.m && webView == this.c.V()) {
            final String scheme2 = uri.getScheme();
            if (NPStringFog.decode("").equalsIgnoreCase(scheme2) || NPStringFog.decode("").equalsIgnoreCase(scheme2)) {
                if (this.g != null) {
                    this.g.r();
                    if (this.v != null) {
                        this.v.b(url);
                    }
                    this.g = null;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
        // A WebView that is not drawing opens nothing. The URL is only logged, and the navigation
        // is still consumed.
        if (this.c.V().willNotDraw()) {
            final String value2 = String.valueOf(url);
            final String prefix2 = NPStringFog.decode("");
            qp.f((value2.length() != 0) ? prefix2.concat(value2) : new String(prefix2));
        }
        else {
            try {
                // un2 may replace the URI. If it throws vn2, the original URI is kept and the
                // failure is only logged.
                final un2 urlHandler = this.c.o();
                if (urlHandler != null && urlHandler.a(uri)) {
                    final Context context = this.c.getContext();
                    final Activity activity = this.c.w();
                    uri = urlHandler.e(uri, context, (View)this.c, activity);
                }
            }
            catch (vn2 ex) {
                final String value3 = String.valueOf(url);
                final String prefix3 = NPStringFog.decode("");
                qp.f((value3.length() != 0) ? prefix3.concat(value3) : new String(prefix3));
            }
            // With no helper t, or when t.b() allows it, the possibly rewritten URI opens through
            // L. Otherwise t.c receives the original url string, not the rewritten one.
            if (this.t == null || this.t.b()) {
                final String target = uri.toString();
                this.L(new d.i.b.e.a.z.a.f_2(NPStringFog.decode(""), target, null, null, null, null, null, null));
            }
            else {
                this.t.c(url);
            }
        }
        // Every path that reaches here returns true, so the WebView itself never loads these URLs.
        return true;
    }
    
    @Override
    public final void Q(final Uri uri) {
        final String path = uri.getPath();
        final List<n9<? super qu>> list = this.e.get(path);
        // A URI with no path, or with no handlers registered for its path, is only logged. It is
        // also reported on cq.a when flag O4 is on and u.h().a() is non-null.
        if (path == null || list == null) {
            final String value = String.valueOf(uri);
            final String prefix = NPStringFog.decode("");
            d.i.b.e.a.z.b.d1.k((value.length() != 0) ? prefix.concat(value) : new String(prefix));
            if (c_2.c().b(r3.O4) && d.i.b.e.a.z.u.h().a() != null) {
                // The reported name drops the first character of the path, so a path /open becomes
                // open. Paths shorter than two characters use a fixed string instead.
                cq.a.execute(new tu((path == null || path.length() < 2) ? NPStringFog.decode("") : path.substring(1)));
            }
            return;
        }
        final String encodedQuery = uri.getEncodedQuery();
        // Long queries on paths listed in A are parsed asynchronously: N parses the URI and vu
        // receives the result on cq.e. For example, if N3 were 1000, a 1500-character query would
        // go this way while a 999-character one would be parsed inline.
        if (c_2.c().b(r3.L3) && this.A.contains(path) && encodedQuery != null && encodedQuery.length() >= c_2.c().b(r3.N3)) {
            final String value2 = String.valueOf(path);
            final String prefix2 = NPStringFog.decode("");
            d.i.b.e.a.z.b.d1.k((value2.length() != 0) ? prefix2.concat(value2) : new String(prefix2));
            k32.o(d.i.b.e.a.z.u.d().N(uri), new vu(this, list, path, uri), cq.e);
            return;
        }
        d.i.b.e.a.z.u.d();
        // Short queries are parsed synchronously into a parameter map and dispatched at once.
        final Map<String, String> params = d.i.b.e.a.z.b.q1.p(uri);
        this.l(params, list, path);
    }
    
    public final void l(final Map<String, String> map, final List<n9<? super qu>> list, final String path) {
        // Parameter logging runs only when d1.m() allows it. The builder is sized as the key
        // length plus the value length plus 4.
        if (d.i.b.e.a.z.b.d1.m()) {
            final String prefix = NPStringFog.decode("");
            d.i.b.e.a.z.b.d1.k((path.length() != 0) ? prefix.concat(path) : new String(prefix));
            for (final String key : map.keySet()) {
                final String value = map.get(key);
                final int keyLength = String.valueOf(key).length();
                final int valueLength = String.valueOf(value).length();
                d.i.b.e.a.z.b.d1.k(new StringBuilder(keyLength + 4 + valueLength).append(NPStringFog.decode("")).append(key)
                        .append(NPStringFog.decode("")).append(value).toString());
            }
        }
        // Handlers run in registration order on the calling thread, each with the same map.
        // Because the list is copy-on-write, a handler may register or remove handlers without
        // disturbing this loop.
        for (final n9<? super qu> callback : list) {
            callback.a(this.c, map);
        }
    }
    
    public final void m0(final String key, final d.i.b.e.g.t.o_2<n9<? super qu>> predicate) {
        synchronized (this.f) {
            final List<n9<? super qu>> list = this.e.get(key);
            if (list == null) {
                return;
            }
            // Matches are collected first and then removed with one removeAll, which also drops
            // any duplicate registrations of a matched handler.
            final ArrayList<n9<? super qu>> matches = new ArrayList<n9<? super qu>>();
            for (final n9<? super qu> callback : list) {
                if (predicate.apply(callback)) {
                    matches.add(callback);
                }
            }
            list.removeAll(matches);
        }
    }
    
    @Override
    public final void w() {
        // Ends one pending load started by k. J decides whether completion can now be reported.
        --this.y;
        this.J();
    }
    
    @Override
    public final void v() {
        if (this.v == null) {
            return;
        }
        final WebView view = this.c.V();
        // If b.j.s.x.T accepts the WebView, tracking starts now with ten tries. Otherwise any
        // earlier attach listener is removed and a new uu listener is added to the ad view.
        if (b.j.s.x.T(view)) {
            this.f(view, this.v, 10);
            return;
        }
        this.g();
        this.B = new uu(this, this.v);
        ((View)this.c).addOnAttachStateChangeListener(this.B);
    }
    
    public final void f(final View view, final tm tracker, final int attempts) {
        // Each call spends one attempt. While tracker.y() stays true, c(view) runs and a retry is
        // posted 100 ms later, so a budget of 10 allows at most 10 calls to c spread over about
        // 900 ms.
        if (tracker.y() && attempts > 0) {
            tracker.c(view);
            if (tracker.y()) {
                // Retry while the tracker still needs the view.
                d.i.b.e.a.z.b.q1.a_4.postDelayed(() -> this.f(view, tracker, attempts - 1), 100L);
            }
        }
    }
    
    @Override
    public final void b1(final i73 adOverlay, final n8 clickHandler, final d.i.b.e.a.z.a.s overlayAction, final p8 pageInfoHandler, final d.i.b.e.a.z.a.z overlayConfig, final boolean overlayEnabled, final q9 signalFlag, final d.i.b.e.a.z.d_2 webViewHelper, final wh popupListener, final tm adViewTracker, final j11 adLoaderManager, final ht1 signalHandler, final zs0 adRequest, final os1 adInfo, final o9 timeoutEventHandler) {
        // Without a helper from the caller, a new d_2 is built on the tracker, so t is never null
        // after this method.
        final d.i.b.e.a.z.d_2 webViewHelper2 = (webViewHelper == null) ? new d.i.b.e.a.z.d_2(this.c.getContext(), adViewTracker, null) : webViewHelper;
        // u_2 and v are set before registration because the u9 and z9 handlers below receive u_2.
        this.u_2 = new ph(this.c, popupListener);
        this.v = adViewTracker;
        if (c_2.c().b(r3.C0)) {
            this.g0(NPStringFog.decode(""), new m8(clickHandler));
        }
        if (pageInfoHandler != null) {
            this.g0(NPStringFog.decode(""), new o8(pageInfoHandler));
        }
        this.g0(NPStringFog.decode(""), m9.k);
        this.g0(NPStringFog.decode(""), m9.l);
        this.g0(NPStringFog.decode(""), m9.b);
        this.g0(NPStringFog.decode(""), m9.a);
        this.g0(NPStringFog.decode(""), m9.c);
        this.g0(NPStringFog.decode(""), m9.e);
        this.g0(NPStringFog.decode(""), m9.f);
        this.g0(NPStringFog.decode(""), m9.o);
        this.g0(NPStringFog.decode(""), m9.q);
        this.g0(NPStringFog.decode(""), m9.r);
        this.g0(NPStringFog.decode(""), m9.s);
        this.g0(NPStringFog.decode(""), m9.h);
        this.g0(NPStringFog.decode(""), new u9(webViewHelper2, this.u_2, popupListener));
        // The uh helper from the constructor is registered only if n0 has not cleared it.
        final uh clientHelper = this.s;
        if (clientHelper != null) {
            this.g0(NPStringFog.decode(""), clientHelper);
        }
        this.g0(NPStringFog.decode(""), new z9<>(webViewHelper2, this.u_2, adLoaderManager, adRequest, adInfo));
        this.g0(NPStringFog.decode(""), new yt());
        this.g0(NPStringFog.decode(""), m9.j);
        this.g0(NPStringFog.decode(""), m9.m);
        this.g0(NPStringFog.decode(""), m9.n);
        n9 callback;
        // When both the loader manager and the signal handler exist, lo1 supplies two handlers.
        // Otherwise the m9 defaults take the same two keys.
        if (adLoaderManager != null && signalHandler != null) {
            this.g0("", lo1.a(adLoaderManager, signalHandler));
            callback = lo1.b(adLoaderManager, signalHandler);
        }
        else {
            this.g0("", m9.d_4);
            callback = m9.g;
        }
        final String value2 = NPStringFog.decode("");
        this.g0(value2, callback);
        // The t9 handler is added only when u.a().g approves the context.
        if (d.i.b.e.a.z.u.a().g(this.c.getContext())) {
            final t9 signalActionHandler = new t9(this.c.getContext());
            this.g0(NPStringFog.decode(""), signalActionHandler);
        }
        if (signalFlag != null) {
            final p9 volumeChangeHandler = new p9(signalFlag, null);
            this.g0(NPStringFog.decode(""), volumeChangeHandler);
        }
        if (timeoutEventHandler != null && c_2.c().b(r3.P5)) {
            this.g0(NPStringFog.decode(""), timeoutEventHandler);
        }
        // Listeners and flags are stored last, and navigations and overlays read them from these
        // fields.
        this.h = overlayAction;
        this.g = adOverlay;
        this.k = clickHandler;
        this.l = pageInfoHandler;
        this.r = overlayConfig;
        this.t = webViewHelper2;
        this.m = overlayEnabled;
    }
    
    public final void g0(final String key, final n9<? super qu> callback) {
        synchronized (this.f) {
            List<n9<? super qu>> value;
            // Lists are created lazily per key. Adding the same handler twice keeps both entries,
            // so it runs twice per message.
            if ((value = this.e.get(key)) == null) {
                value = new CopyOnWriteArrayList<n9<? super qu>>();
                this.e.put(key, value);
            }
            value.add(callback);
        }
    }
    
    public final void j0(final String key, final n9<? super qu> callback) {
        synchronized (this.f) {
            final List<n9<? super qu>> list = this.e.get(key);
            if (list == null) {
                return;
            }
            // Removes only the first matching entry. A missing key or handler leaves the map
            // unchanged.
            list.remove(callback);
        }
    }
    
    @Override
    public final void r() {
        if (this.g != null) {
            this.g.r();
        }
    }
    
    @Override
    public final void e0(final ew pageFinishedListener) {
        this.j = pageFinishedListener;
    }
    
    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        synchronized (this.f) {
            // When c.M() is true, the finish is handed to c.p0() and not recorded. w stays false,
            // so J cannot report success from this event.
            if (this.c.M()) {
                d.i.b.e.a.z.b.d1.k(NPStringFog.decode(""));
                this.c.p0();
                return;
            }
        }
        this.w = true;
        // The finish listener fires at most once: it is cleared after use and must be set again
        // through e0.
        if (this.j != null) {
            this.j.u();
            this.j = null;
        }
        this.J();
    }
    
    @Override
    public final void t0(final boolean stopped) {
        synchronized (this.f) {
            this.p = stopped;
        }
    }
    
    public final void n0() {
        // The tracker is stopped before the attach listener is removed, and the rest is then reset
        // under f.
        if (this.v != null) {
            this.v.d();
            this.v = null;
        }
        this.g();
        synchronized (this.f) {
            // Clearing e drops every handler, so later messages reach Q's no-handler branch until
            // b1 runs again.
            this.e.clear();
            this.g = null;
            this.h = null;
            this.i = null;
            this.j = null;
            this.k = null;
            this.l = null;
            this.m = false;
            this.o = false;
            this.p = false;
            this.r = null;
            this.t = null;
            this.s = null;
            if (this.u_2 != null) {
                // The ph helper gets i(true) before its reference is dropped.
                this.u_2.i(true);
                this.u_2 = null;
            }
        }
    }
    
    public final void g() {
        if (this.B == null) {
            return;
        }
        ((View)this.c).removeOnAttachStateChangeListener(this.B);
    }
    
    @Override
    public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        // Any load error marks n, which J reads as a failed load.
        this.n = true;
    }
    
    @Override
    public final void Y(final boolean loadAllowed) {
        synchronized (this.f) {
            this.q_2 = loadAllowed;
        }
    }
    
    @TargetApi(26)
    @Override
    public final boolean onRenderProcessGone(final WebView webView, final RenderProcessGoneDetail renderProcessGoneDetail) {
        // The ad view decides whether the renderer loss is handled. WebView uses the returned
        // boolean to decide whether to end the app process.
        return this.c.M0(renderProcessGoneDetail.didCrash(), renderProcessGoneDetail.rendererPriorityAtExit());
    }
    
    public final void J() {
        // Completion means one of three things: the page finished with y at or below zero, the
        // view was torn down (x_2), or an error arrived (n). With flag j1 on and a non-null c.z(),
        // a y3 event is logged first.
        if (this.i != null && ((this.w && this.y <= 0) || this.x_2 || this.n) && c_2.c().b(r3.j1) && this.c.z() != null) {
            y3.a(this.c.z().c(), this.c.k(), NPStringFog.decode(""));
        }
        // i.s receives true only for a normal finish, and x_2 or n gives false. Clearing i makes
        // the report one-shot. For example, a finish with y=1 waits, then w() drops y to 0 and
        // this block fires once.
        if (this.i != null && ((this.w && this.y <= 0) || this.x_2 || this.n)) {
            this.i.s(!this.x_2 && !this.n);
            this.i = null;
        }
        // c.t() runs on every call, whether or not completion was reported.
        this.c.t();
    }
    
    public final void x0(final boolean overlayEnabled) {
        this.m = overlayEnabled;
    }
    
    @Override
    public final void i0(final dw pageListener) {
        this.i = pageListener;
    }
    
    @Override
    public final void onLoadResource(final WebView webView, final String url) {
        final String value = String.valueOf(url);
        final String prefix = NPStringFog.decode("");
        d.i.b.e.a.z.b.d1.k((value.length() != 0) ? prefix.concat(value) : new String(prefix));
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        // Subresource loads with the message scheme and host are dispatched through Q as well. The
        // dispatch happens alongside the load, not instead of it.
        if (NPStringFog.decode("").equalsIgnoreCase(scheme)) {
            final String host = uri.getHost();
            if (NPStringFog.decode("").equalsIgnoreCase(host)) {
                this.Q(uri);
            }
        }
    }
    
    @Override
    public final void h0(final int width, final int height, final boolean changed) {
        // The uh helper and the ph helper each receive the new size, whichever of them is still
        // set.
        if (this.s != null) {
            this.s.h(width, height);
        }
        if (this.u_2 != null) {
            this.u_2.j(width, height, false);
        }
    }
    
    @Override
    public final void k() {
        synchronized (this.f) {}
        ++this.y;
        this.J();
    }
    
    public final boolean x() {
        synchronized (this.f) {
            return this.q_2;
        }
    }
    
    public final boolean m() {
        synchronized (this.f) {
            return this.p;
        }
    }
    
    public final void a(final boolean safeBrowsingEnabled) {
        this.z = safeBrowsingEnabled;
    }
    
    @Override
    public final boolean y() {
        synchronized (this.f) {
            return this.o;
        }
    }
    
    @Override
    public final d.i.b.e.a.z.d_2 u() {
        return this.t;
    }
    
    // Media key events are consumed here instead of reaching the page.
    @Override
    public final boolean shouldOverrideKeyEvent(final WebView webView, final KeyEvent keyEvent) {
        // The two case groups behave the same way. Every key code not listed returns false.
        switch (keyEvent.getKeyCode()) {
            default: {
                return false;
            }
            case 79:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 222: {
                return true;
            }
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91: {
                return true;
            }
        }
    }
    
    @Override
    public final void H() {
        synchronized (this.f) {
            // Under f, m is cleared so later navigations no longer fire the g listener, and o is
            // set so y() reports true.
            this.m = false;
            this.o = true;
            // The view work runs on cq.e, not on the caller's thread. If c0() returns null, G is
            // skipped.
            cq.e.execute(() -> {
                this.c.o0();
                final d.i.b.e.a.z.a.p_2 overlay = this.c.c0();
                if (overlay != null) {
                    overlay.G();
                }
            });
        }
    }
    
    public final void a0(final boolean space, final int screenOrientation) {
        // When c.F() is true and c.n().g() is false, the g listener is left out of the overlay.
        final i73 listener = (this.c.F() && !this.c.n().g()) ? null : this.g;
        this.f0(new AdOverlayInfoParcel(listener, this.h, this.r, this.c, space, screenOrientation, this.c.p()));
    }
    
    public final void b0(final boolean space, final int screenOrientation, final String title) {
        final boolean viewFlag = this.c.F();
        // When c.F() is true, the overlay gets no wu wrapper around h. The g listener is dropped
        // under the same rule as in a0.
        final AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel((viewFlag && !this.c.n().g()) ? null : this.g, viewFlag ? null : new wu(this.c, this.h), this.k, this.l, this.r, this.c, space, screenOrientation, title, this.c.p());
        this.f0(adOverlayInfoParcel);
    }
    
    public final void N(final d.i.b.e.a.z.b.j0 requestParams, final j11 adLoaderManager, final zs0 adRequest, final os1 adInfo, final String primaryId, final String secondaryId, final int mode) {
        // This overlay is built only from the view and request objects, with none of the stored
        // listeners attached.
        this.f0(new AdOverlayInfoParcel(this.c, this.c.p(), requestParams, adLoaderManager, adRequest, adInfo, primaryId, secondaryId, mode));
    }
    
    public final void d0(final boolean space, final int screenOrientation, final String title, final String url) {
        final boolean viewFlag = this.c.F();
        final AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel((viewFlag && !this.c.n().g()) ? null : this.g, viewFlag ? null : new wu(this.c, this.h), this.k, this.l, this.r, this.c, space, screenOrientation, title, url, this.c.p());
        this.f0(adOverlayInfoParcel);
    }
    
    public final void f0(final AdOverlayInfoParcel adOverlayInfoParcel) {
        boolean overlayShowing = false;
        if (this.u_2 != null) {
            overlayShowing = this.u_2.k();
        }
        d.i.b.e.a.z.u.c();
        // q.a gets the inverse of ph.k(): false while the ph helper reports true, and true when
        // there is no helper.
        d.i.b.e.a.z.a.q.a(this.c.getContext(), adOverlayInfoParcel, !overlayShowing);
        if (this.v != null) {
            // The tracker is told the overlay's URL: the parcel's m if set, otherwise the c field
            // of its a_4 info, otherwise null.
            String url = adOverlayInfoParcel.m;
            if (url == null) {
                final d.i.b.e.a.z.a.f_2 overlayInfo = adOverlayInfoParcel.a_4;
                if (overlayInfo != null) {
                    url = overlayInfo.c;
                }
            }
            this.v.b(url);
        }
    }
    
    public final void L(final d.i.b.e.a.z.a.f_2 overlayInfo) {
        final boolean viewFlag = this.c.F();
        // h is left out whenever c.F() is true, while g is left out only when c.n().g() is also
        // false.
        final AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(overlayInfo, (viewFlag && !this.c.n().g()) ? null : this.g, viewFlag ? null : this.h, this.r, this.c.p(), this.c);
        this.f0(adOverlayInfoParcel);
    }
    
    public final ViewTreeObserver.OnGlobalLayoutListener B() {
        synchronized (this.f) {
            return null;
        }
    }
    
    public final ViewTreeObserver.OnScrollChangedListener I() {
        synchronized (this.f) {
            return null;
        }
    }
    
    @Override
    public final void h() {
        if (this.d_4 != null) {
            // Reports event zzV first. It then marks x_2 so that J sends failure to any pending
            // page listener before c.destroy() runs.
            this.d_4.b(e33.zzV);
        }
        this.x_2 = true;
        this.J();
        this.c.destroy();
    }
}
