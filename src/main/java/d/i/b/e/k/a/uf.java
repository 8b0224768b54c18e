/*
 * Wraps one mediation adapter object, held in field a, and answers the xe methods by sending each
 * load, show, query or lifecycle call to whichever adapter API that object implements: the
 * MediationBannerAdapter, MediationInterstitialAdapter and MediationNativeAdapter interfaces, or
 * the d.i.b.e.a.b0.a type. The load methods turn an AdRequestParcel into adapter-specific request
 * objects through the helpers G7, H7, I7 and J7. Some results are kept in fields for later calls:
 * m5 stores the native event forwarder in c for Q0 and J, and v2 stores e and d_4 for M1, m and z.
 * Failures are logged, replaced by a RemoteException, and rethrown unchecked through
 * rethrowUnchecked.
 */
package d.i.b.e.k.a;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AdErrorInfo;
import app.ads.formats.AdResponseInfo;
import app.ads.internal.AdAdapter;
import app.ads.internal.AdCallbackInterface;
import app.ads.internal.AdErrorListener2;
import app.ads.internal.AdEventForwarder;
import app.ads.internal.AdRequestConfig3;
import app.ads.internal.AdRequestOptions;
import app.ads.internal.AdRequestParcel;
import app.ads.internal.AdSizeParcel;
import app.ads.internal.AdapterStatusParcel;
import app.ads.internal.AdsClientFactory;
import app.ads.internal.DeviceUtils;
import app.ads.internal.ForwardingAdListener;
import app.ads.internal.InitializationCallback;
import app.ads.internal.IntTriple;
import app.ads.mediation.MediationAdData;
import app.api.AdSize;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzbic;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method first tests the runtime type of a with instanceof and casts only after that
 * check passes; when no expected type matches, most methods log the expected and actual class
 * names and throw RemoteException.
 */
public final class uf extends xe
{
    /**
     * Event forwarder created by the MediationNativeAdapter branch of m5; Q0 and J read native ad
     * data and response info from it, and both return null while it is still null.
     */
    public AdEventForwarder c;
    /**
     * Callback stored by v2; z reports true once it is non-null, and M1 hands it to xf for a
     * rewarded reload.
     */
    public AdCallbackInterface d_4;
    /**
     * Context wrapper stored by v2, so that M1 and m can run without being given a wrapper of
     * their own.
     */
    public d.i.b.e.h.a e;
    /**
     * View returned by d for d.i.b.e.a.b0.a adapters; d wraps it as it stands, whether or not it
     * has been set.
     */
    public View f;
    /**
     * Read by D1 to show an interstitial for d.i.b.e.a.b0.a adapters; D1 logs and throws
     * RemoteException while it is null.
     */
    public d.i.b.e.a.b0.m_2 g;
    /**
     * Native ad data that Q0 wraps in eg for d.i.b.e.a.b0.a adapters; Q0 returns null while it is
     * null.
     */
    public MediationAdData h;
    /**
     * Read by U5 and m to show a rewarded ad; both throw RemoteException while it is null.
     */
    public d.i.b.e.a.b0.r i;
    /**
     * Z wraps this in vf when it is non-null and returns null otherwise.
     */
    public d.i.b.e.a.b0.l_2 j;
    /**
     * Constant passed as the last argument to the banner, interstitial and native request objects
     * built for d.i.b.e.a.b0.a adapters.
     */
    public final String k;
    /**
     * The wrapped adapter, typed Object because it may implement several unrelated adapter
     * interfaces at once.
     */
    public final Object a;

    /**
     * Both constructors store the adapter in a and give k the same constant; only the static
     * parameter type differs.
     */
    public uf(d.i.b.e.a.b0.a adapter)
    {
        this.a = adapter;
        k = NPStringFog.decode("");
    }

    public uf(d.i.b.e.a.b0.f_2 adapter)
    {
        this.a = adapter;
        k = NPStringFog.decode("");
    }

    /**
     * Returns true at once when the request is marked as test mode. Otherwise it calls
     * AdsClientFactory.initialize and then returns whether DeviceUtils reports a test device, so
     * the initialize step runs only for requests that are not in test mode.
     */
    public static final boolean I7(AdRequestParcel request)
    {
        if (!request.testMode)
        {
            AdsClientFactory.initialize();
            if (!DeviceUtils.isTestDevice())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the request's maxContentRating and replaces it with a string read from
     * serverParameters parsed as JSON. A JSONException, such as malformed JSON or a missing key,
     * leaves the request's value in place; other exceptions are not caught here.
     */
    public static final String J7(String serverParameters, AdRequestParcel request)
    {
        String value = request.maxContentRating;
        try
        {
            JSONObject jsonMap = new JSONObject(serverParameters);
            value = jsonMap.getString(NPStringFog.decode(""));
        }
        catch (JSONException e)
        {
            // keep the request's value
        }
        return value;
    }

    /**
     * Static accessor that returns the wrapped adapter of the given wrapper.
     */
    public static Object K7(uf wrapper)
    {
        return wrapper.a;
    }

    /**
     * Forwards destroy only to d.i.b.e.a.b0.f_2 adapters and returns silently for all other types.
     * A throwable from onDestroy is logged and replaced by a bare RemoteException that carries no
     * cause.
     */
    @Override
    public final void k()
    {
        try
        {
            Object adapter = a;
            if (!(adapter instanceof d.i.b.e.a.b0.f_2))
            {
                return;
            }

            try
            {
                ((d.i.b.e.a.b0.f_2) adapter).onDestroy();
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            // The outer catch passes every throwable, including the RemoteException above, to
            // rethrowUnchecked, so callers receive it even though the method declares no checked
            // exception.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns null unless a is a d.i.b.e.a.b0.a; otherwise converts the adapter's SDK version info
     * through IntTriple.fromAdRequest.
     */
    @Override
    public final IntTriple B0()
    {
        Object adapter = a;
        if (!(adapter instanceof d.i.b.e.a.b0.a))
        {
            return null;
        }

        return IntTriple.fromAdRequest(((d.i.b.e.a.b0.a) adapter).getSDKVersionInfo());
    }

    /**
     * Same pattern as B0, but converts the adapter's own version info instead of its SDK version.
     */
    @Override
    public final IntTriple P()
    {
        Object adapter = a;
        if (!(adapter instanceof d.i.b.e.a.b0.a))
        {
            return null;
        }

        return IntTriple.fromAdRequest(((d.i.b.e.a.b0.a) adapter).getVersionInfo());
    }

    /**
     * Returns the banner view wrapped by d.i.b.e.h.b_2.a4. A MediationBannerAdapter supplies its
     * view through getBannerView, while a d.i.b.e.a.b0.a adapter gives back the stored field f. A
     * MediationBannerAdapter check comes first, so an object that implements both types uses
     * getBannerView.
     */
    @Override
    public final d.i.b.e.h.a d()
    {
        try
        {
            Object adapter = a;
            if (adapter instanceof MediationBannerAdapter)
            {
                try
                {
                    return d.i.b.e.h.b_2.a4(((MediationBannerAdapter) adapter).getBannerView());
                }
                catch (Throwable t)
                {
                    qp.d(NPStringFog.decode(""), t);
                    throw new RemoteException();
                }
            } else if (adapter instanceof d.i.b.e.a.b0.a)
            {
                return d.i.b.e.h.b_2.a4(f);
            }

            // getCanonicalName can return null, for example for anonymous classes; String.valueOf
            // turns that into "null", so neither the length sum nor the append fails. The
            // StringBuilder capacity is only a presizing hint.
            String canonicalName = MediationBannerAdapter.class.getCanonicalName();
            String canonicalName2 = d.i.b.e.a.b0.a.class.getCanonicalName();
            String canonicalName3 = a.getClass().getCanonicalName();
            qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 26 + String.valueOf(canonicalName2).length() + String.valueOf(canonicalName3).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).append(NPStringFog.decode("")).append(canonicalName3).toString());
            throw new RemoteException();
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Initializes a d.i.b.e.a.b0.a adapter. Each status entry's className is matched to one of
     * five ad formats and paired with that entry's serverParameters, and the resulting list and a
     * callback wrapper go to the adapter's initialize together with the unwrapped Context. Other
     * adapter types throw RemoteException.
     */
    @Override
    public final void l5(d.i.b.e.h.a objectWrapper, InitializationCallback listener, List<AdapterStatusParcel> list)
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                throw new RemoteException();
            }
            // The callback wrapper is given this wrapper and the listener, so the adapter's
            // completion reaches the caller's InitializationCallback.
            of initializationCallback = new of(this, listener);
            List<d.i.b.e.a.b0.j_2> configs = new ArrayList<>();

            for (AdapterStatusParcel entry : list)
            {
                String formatName = entry.className;
                d.i.b.e.a.b_2 adFormat = null;
                int index = -1;
                // The hash narrows the candidates and equals confirms the match, so two names with
                // the same hash never select the wrong format; a name matching none of the cases
                // leaves index at -1.
                switch (formatName.hashCode())
                {
                    case -1396342996:
                        if (formatName.equals(NPStringFog.decode("")))
                        {
                            index = 0;
                        }
                        break;
                    case 604727084:
                        if (formatName.equals(NPStringFog.decode("")))
                        {
                            index = 1;
                        }
                        break;
                    case -239580146:
                        if (formatName.equals(NPStringFog.decode("")))
                        {
                            index = 2;
                        }
                        break;
                    case 1911491517:
                        if (formatName.equals(NPStringFog.decode("")))
                        {
                            index = 3;
                        }
                        break;
                    case -1052618729:
                        if (formatName.equals(NPStringFog.decode("")))
                        {
                            index = 4;
                        }
                        break;
                }
                // Maps the matched index to a format; index -1 falls through every case and leaves
                // adFormat null.
                switch (index)
                {
                    case 0:
                        adFormat = d.i.b.e.a.b_2.BANNER;
                        break;
                    case 1:
                        adFormat = d.i.b.e.a.b_2.INTERSTITIAL;
                        break;
                    case 2:
                        adFormat = d.i.b.e.a.b_2.REWARDED;
                        break;
                    case 3:
                        adFormat = d.i.b.e.a.b_2.REWARDED_INTERSTITIAL;
                        break;
                    case 4:
                        adFormat = d.i.b.e.a.b_2.NATIVE;
                        break;
                }
                // Entries with unrecognized names are skipped, so the list passed to initialize
                // can be shorter than the input, or empty.
                if (adFormat != null)
                {
                    configs.add(new d.i.b.e.a.b0.j_2(adFormat, entry.serverParameters));
                }
            }
            ((d.i.b.e.a.b0.a) a).initialize((Context) d.i.b.e.h.b_2.g2(objectWrapper), initializationCallback, configs);
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Not supported by this wrapper: every call logs a message and fails with RemoteException,
     * whatever the arguments.
     */
    @Override
    public final void S5(d.i.b.e.h.a objectWrapper, AdCallbackInterface callback, List<String> list)
    {
        try
        {
            qp.f(NPStringFog.decode(""));
            throw new RemoteException();
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Loads a banner ad. A MediationBannerAdapter gets a legacy request object, an event forwarder
     * and the extras bundle through requestBannerAd. A d.i.b.e.a.b0.a adapter gets an h_2 request
     * and a load callback through loadBannerAd. A MediationBannerAdapter check comes first, so an
     * object that implements both uses the legacy path.
     */
    @Override
    public final void X2(d.i.b.e.h.a objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel request, String serverParameters, String extraParameter, bf listener)
    {
        try
        {
            // Rejects the call before logging or building any size when a implements neither
            // banner API.
            if (!(a instanceof MediationBannerAdapter) && !(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = MediationBannerAdapter.class.getCanonicalName();
                String canonicalName2 = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName3 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 26 + String.valueOf(canonicalName2).length() + String.valueOf(canonicalName3).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).append(NPStringFog.decode("")).append(canonicalName3).toString());
                throw new RemoteException();
            }
            qp.a(NPStringFog.decode(""));
            // An anchored size is built from width and height alone through h0.b; any other size
            // also passes sizeString, through h0.a.
            AdSize adSize = adSizeParcel.isAnchored ? d.i.b.e.a.h0.b(adSizeParcel.widthPixels, adSizeParcel.heightPixels) : d.i.b.e.a.h0.a(adSizeParcel.widthPixels, adSizeParcel.heightPixels, adSizeParcel.sizeString);

            if (a instanceof MediationBannerAdapter)
            {
                try
                {
                    MediationBannerAdapter mediationBannerAdapter = (MediationBannerAdapter) a;
                    // A createdAt of -1 means no date and becomes null. Keywords are copied into a
                    // new HashSet, and null keywords stay null.
                    mf mediationAdRequest = new mf(request.createdAt == -1 ? null : new Date(request.createdAt),
                            request.gender, request.keywords != null ? new HashSet(request.keywords) : null, request.location, I7(request),
                            request.childDirectedTreatment, request.familyFriendly, request.underAgeTreatment, J7(serverParameters, request));
                    // Looks up the network extras under the adapter's runtime class name and
                    // passes null when no extras exist; H7 does the same lookup but returns an
                    // empty Bundle instead of null.
                    Bundle bundle = request.networkExtras != null ? request.networkExtras.getBundle(mediationBannerAdapter.getClass().getName()) : null;
                    // The forwarder built here is handed to the adapter and not stored, unlike the
                    // native path of m5, which keeps its forwarder in c.
                    mediationBannerAdapter.requestBannerAd((Context) d.i.b.e.h.b_2.g2(objectWrapper),
                            new AdEventForwarder(listener), G7(serverParameters, request, extraParameter), adSize,
                            mediationAdRequest, bundle);
                    return;
                }
                catch (Throwable throwable)
                {
                    qp.d(NPStringFog.decode(""), throwable);
                    throw new RemoteException();
                }
            }
            else if (a instanceof d.i.b.e.a.b0.a)
            {
                try
                {
                    d.i.b.e.a.b0.a adapter = (d.i.b.e.a.b0.a) a;
                    // The load callback receives this wrapper as well as the listener, presumably
                    // so that load results can reach this instance.
                    AdErrorListener2 bannerAdLoadCallback = new AdErrorListener2(this, listener);
                    d.i.b.e.a.b0.h_2 adapterRequest = new d.i.b.e.a.b0.h_2((Context) d.i.b.e.h.b_2
                            .g2(objectWrapper), NPStringFog.decode(""), G7(serverParameters, request, extraParameter),
                            H7(request), I7(request), request.location, request.childDirectedTreatment, request.underAgeTreatment,
                            J7(serverParameters, request), adSize, k);
                    adapter.loadBannerAd(adapterRequest, bannerAdLoadCallback);
                    return;
                }
                catch (Throwable t2)
                {
                    qp.d(NPStringFog.decode(""), t2);
                    throw new RemoteException();
                }
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Banner load without an extra parameter: delegates to X2 with null, which G7 then puts into
     * the AdMob bundle as null.
     */
    @Override
    public final void n6(d.i.b.e.h.a objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel request, String serverParameters, bf listener)
    {
        X2(objectWrapper, adSizeParcel, request, serverParameters, null, listener);
    }

    /**
     * Loads an interscroller ad, which only d.i.b.e.a.b0.a adapters support. It builds an h_2
     * request like the banner path, but the size comes from h0.c with width and height only, and
     * the last argument is a constant instead of k.
     */
    @Override
    public final void b2(d.i.b.e.h.a objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel request, String serverParameters, String extraParameter, bf listener)
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }
            qp.a(NPStringFog.decode(""));
            try
            {
                d.i.b.e.a.b0.a adapter = (d.i.b.e.a.b0.a) a;
                AdErrorListener2 interscrollerAdLoadCallback = new AdErrorListener2(this, listener);
                d.i.b.e.a.b0.h_2 bannerRequestConfig = new d.i.b.e.a.b0.h_2((Context) d.i.b.e.h.b_2.g2(objectWrapper), NPStringFog.decode(""), G7(serverParameters, request, extraParameter), H7(request), I7(request), request.location, request.childDirectedTreatment, request.underAgeTreatment, J7(serverParameters, request), d.i.b.e.a.h0.c(adSizeParcel.widthPixels, adSizeParcel.heightPixels), NPStringFog.decode(""));
                adapter.loadInterscrollerAd(bannerRequestConfig, interscrollerAdLoadCallback);
                return;
            }
            catch (Exception e)
            {
                // Only Exception is caught here, so an Error thrown by the adapter skips this log
                // and reaches the outer catch unchanged.
                qp.d(NPStringFog.decode(""), e);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reports whether v2 has stored a callback, and only for d.i.b.e.a.b0.a adapters; any other
     * adapter type throws RemoteException instead of returning false.
     */
    @Override
    public final boolean z()
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            return d_4 != null;
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Prepares a d.i.b.e.a.b0.a adapter for rewarded ads. It stores the context wrapper in e and
     * the callback in d_4, then tells the callback it is initialized, passing the adapter wrapped
     * by a4.
     */
    @Override
    public final void v2(d.i.b.e.h.a objectWrapper, AdRequestParcel request, String serverParameters, AdCallbackInterface callback, String extraParameter)
    {
        try
        {
            Object adapter = a;
            if (!(adapter instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            // Both fields are assigned before onInitialized runs, so they are already set if the
            // callback calls back into z, M1 or m.
            e = objectWrapper;
            d_4 = callback;
            callback.onInitialized(d.i.b.e.h.b_2.a4(adapter));
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Shows an interstitial. A MediationInterstitialAdapter is shown through v. A d.i.b.e.a.b0.a
     * adapter is shown through g with the unwrapped Context, and a null g throws. A
     * MediationInterstitialAdapter check comes before the d.i.b.e.a.b0.a path, so an object
     * implementing both goes through v.
     */
    @Override
    public final void D1(d.i.b.e.h.a objectWrapper) {
        try {
            if (!(a instanceof d.i.b.e.a.b0.a) && !(a instanceof MediationInterstitialAdapter)) {
                String canonicalName = MediationInterstitialAdapter.class.getCanonicalName();
                String canonicalName2 = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName3 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 26 + String.valueOf(canonicalName2).length() + String.valueOf(canonicalName3).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).append(NPStringFog.decode("")).append(canonicalName3).toString());
                throw new RemoteException();
            } else if (a instanceof MediationInterstitialAdapter) {
                v();
            } else {
                qp.a(NPStringFog.decode(""));
                if (g == null) {
                    qp.c(NPStringFog.decode(""));
                    throw new RemoteException();
                } else {
                    g.a((Context) d.i.b.e.h.b_2.g2(objectWrapper));
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Calls showInterstitial on a MediationInterstitialAdapter; this path needs no Context. Any
     * other type, and any throwable from the adapter, ends in RemoteException.
     */
    @Override
    public final void v()
    {
        try
        {
            if (!(a instanceof MediationInterstitialAdapter))
            {
                String canonicalName = MediationInterstitialAdapter.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            qp.a(NPStringFog.decode(""));
            try
            {
                MediationInterstitialAdapter mediationInterstitialAdapter = (MediationInterstitialAdapter) a;
                mediationInterstitialAdapter.showInterstitial();
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Interstitial load without an extra parameter; delegates to N4 with null.
     */
    @Override
    public final void J4(d.i.b.e.h.a objectWrapper, AdRequestParcel request, String serverParameters, bf listener)
    {
        N4(objectWrapper, request, serverParameters, null, listener);
    }

    /**
     * Loads an interstitial ad. It follows the same two-path layout as X2: a legacy request
     * object, a forwarder and an extras bundle for MediationInterstitialAdapter, or an n_2 request
     * and a load callback for d.i.b.e.a.b0.a, with the legacy path checked first.
     */
    @Override
    public final void N4(d.i.b.e.h.a objectWrapper, AdRequestParcel request, String serverParameters, String extraParameter, bf listener)
    {
        try
        {
            if (!(a instanceof MediationInterstitialAdapter) && !(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = MediationInterstitialAdapter.class.getCanonicalName();
                String canonicalName2 = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName3 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 26 + String.valueOf(canonicalName2).length() + String.valueOf(canonicalName3).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).append(NPStringFog.decode("")).append(canonicalName3).toString());
                throw new RemoteException();
            }

            qp.a(NPStringFog.decode(""));
            if (a instanceof MediationInterstitialAdapter)
            {
            try
            {
                MediationInterstitialAdapter mediationInterstitialAdapter = (MediationInterstitialAdapter) a;
                mf mediationAdRequest = new mf(request.createdAt == -1 ? null : new Date(request.createdAt),
                        request.gender, request.keywords != null ? new HashSet(request.keywords) : null, request.location, I7(request),
                        request.childDirectedTreatment, request.familyFriendly, request.underAgeTreatment, J7(serverParameters, request));
                Bundle bundle = request.networkExtras != null ? request.networkExtras.getBundle(mediationInterstitialAdapter.getClass().getName()) : null;
                mediationInterstitialAdapter.requestInterstitialAd((Context) d.i.b.e.h.b_2.g2(objectWrapper),
                        new AdEventForwarder(listener), G7(serverParameters, request, extraParameter), mediationAdRequest, bundle);
                return;
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
                throw new RemoteException();
            }
            } else if (a instanceof d.i.b.e.a.b0.a)
            {
                try
                {
                    d.i.b.e.a.b0.a adapter = (d.i.b.e.a.b0.a) a;
                    AdErrorListener2 interstitialAdLoadCallback = new AdErrorListener2(this, listener);
                    d.i.b.e.a.b0.n_2 interstitialAdapterRequest = new d.i.b.e.a.b0.n_2((Context)
                            d.i.b.e.h.b_2.g2(objectWrapper), NPStringFog.decode(""),
                            G7(serverParameters, request, extraParameter), H7(request), I7(request), request.location,
                            request.childDirectedTreatment, request.underAgeTreatment, J7(serverParameters, request), k);
                    adapter.loadInterstitialAd(interstitialAdapterRequest, interstitialAdLoadCallback);
                    return;
                }
                catch (Throwable throwable2)
                {
                    qp.d(NPStringFog.decode(""), throwable2);
                    throw new RemoteException();
                }
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This wrapper never supplies a value here and always returns null.
     */
    @Override
    public final gf K0()
    {
        return null;
    }

    /**
     * Loads a native ad. A MediationNativeAdapter receives an AdRequestConfig3 that also carries
     * the native options and the data list. A d.i.b.e.a.b0.a adapter receives a p_2 request that
     * carries k and the options. The legacy path is checked first.
     */
    @Override
    public final void m5(d.i.b.e.h.a objectWrapper, AdRequestParcel request, String serverParameters, String extraParameter, bf listener, AdRequestOptions options, List<String> data)
    {
        try
        {
            if (!(a instanceof MediationNativeAdapter) && !(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = MediationNativeAdapter.class.getCanonicalName();
                String canonicalName2 = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName3 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 26 + String.valueOf(canonicalName2).length() + String.valueOf(canonicalName3).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).append(NPStringFog.decode("")).append(canonicalName3).toString());
                throw new RemoteException();
            }

            qp.a(NPStringFog.decode(""));
            if (a instanceof MediationNativeAdapter)
            {
            try
            {
                MediationNativeAdapter mediationNativeAdapter = (MediationNativeAdapter) a;
                AdRequestConfig3 nativeAdRequest = new AdRequestConfig3(request.createdAt == -1 ? null : new Date(request.createdAt),
                        request.gender, request.keywords != null ? new HashSet(request.keywords) : null, request.location, I7(request),
                        request.childDirectedTreatment, options, data, request.familyFriendly, request.underAgeTreatment, J7(serverParameters,
                        request));
                Bundle bundle = request.networkExtras != null ? request.networkExtras.getBundle(mediationNativeAdapter.getClass().getName()) : null;
                // The forwarder is stored in c before the request starts, replacing any earlier
                // one, so Q0 and J afterwards read data from this load and not a previous one.
                c = new AdEventForwarder(listener);
                mediationNativeAdapter.requestNativeAd((Context) d.i.b.e.h.b_2.g2(objectWrapper),
                        c, G7(serverParameters, request, extraParameter), nativeAdRequest,
                        bundle);
                return;
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
                throw new RemoteException();
            }
            }else if (a instanceof d.i.b.e.a.b0.a)
            {
                try
                {
                    d.i.b.e.a.b0.a adapter = (d.i.b.e.a.b0.a) a;
                    AdErrorListener2 nativeAdLoadCallback = new AdErrorListener2(this, listener);
                    d.i.b.e.a.b0.p_2 adapterRequestConfig = new d.i.b.e.a.b0.p_2((Context)
                            d.i.b.e.h.b_2.g2(objectWrapper), NPStringFog.decode(""),
                            G7(serverParameters, request, extraParameter), H7(request), I7(request), request.location,
                            request.childDirectedTreatment, request.underAgeTreatment, J7(serverParameters, request), k, options);
                    adapter.loadNativeAd(adapterRequestConfig, nativeAdLoadCallback);
                    return;
                } catch (Throwable throwable2) {
                    qp.d(NPStringFog.decode(""), throwable2);
                    throw new RemoteException();
                }
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This wrapper never supplies a value here and always returns null.
     */
    @Override
    public final hf c0()
    {
        return null;
    }

    /**
     * Returns native ad data wrapped in eg. A MediationNativeAdapter reads it from forwarder c,
     * and a d.i.b.e.a.b0.a adapter uses field h. The result is null when c is missing, when c
     * holds no data, when h is null, or when a is of neither type.
     */
    @Override
    public final kf Q0()
    {
        if (a instanceof MediationNativeAdapter) {
            if (c == null)
            {
                return null;
            }

            MediationAdData nativeMapper = c.getAdData();
            return nativeMapper != null ? new eg(nativeMapper) : null;
        } else if (a instanceof d.i.b.e.a.b0.a) {
            return h != null ? new eg(h) : null;
        } else {
            return null;
        }
    }

    /**
     * Reads the response info from forwarder c and returns b7's converted value; it returns null
     * when c is unset or when the response info is not a b7. It runs without any type check on a,
     * because only the MediationNativeAdapter path of m5 sets c.
     */
    @Override
    public final a7 J() {
        if (c == null)
        {
            return null;
        }
        AdResponseInfo responseInfo = c.getResponseInfo();
        return (responseInfo instanceof b7) ? ((b7) responseInfo).b() : null;
    }

    /**
     * Delegates to M1 with no extra parameter.
     */
    @Override
    public final void A4(AdRequestParcel request, String serverParameters)
    {
        M1(request, serverParameters, null);
    }

    /**
     * Reloads a rewarded ad for a d.i.b.e.a.b0.a adapter through g5. It reuses the context wrapper
     * e and callback d_4 stored by v2, wrapped together with the adapter in xf as the listener, so
     * v2 is expected to run first.
     */
    @Override
    public final void M1(AdRequestParcel request, String serverParameters, String extraParameter)
    {
        try
        {
            Object adapter = a;
            if (adapter instanceof d.i.b.e.a.b0.a)
            {
                g5(e, request, serverParameters, new xf((d.i.b.e.a.b0.a) adapter, d_4));
            } else {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Shows a rewarded ad through field i using the Context unwrapped from the given wrapper. The
     * type check comes before the null check, so an adapter of another type throws even while i is
     * set.
     */
    @Override
    public final void U5(d.i.b.e.h.a objectWrapper)
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            qp.a(NPStringFog.decode(""));
            if (i == null)
            {
                qp.c(NPStringFog.decode(""));
                throw new RemoteException();
            }

            i.a((Context) d.i.b.e.h.b_2.g2(objectWrapper));
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This wrapper always reports false here.
     */
    @Override
    public final boolean Y()
    {
        return false;
    }

    /**
     * Loads a rewarded interstitial ad for d.i.b.e.a.b0.a adapters, building the same s request as
     * g5 and differing only in the adapter method it calls.
     */
    @Override
    public final void N3(d.i.b.e.h.a objectWrapper, AdRequestParcel request, String serverParameters, bf listener)
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            qp.a(NPStringFog.decode(""));
            try
            {
                d.i.b.e.a.b0.a adapter = (d.i.b.e.a.b0.a) a;

                ForwardingAdListener forwardingAdListener = new ForwardingAdListener(this, listener);
                // G7 gets a null extra parameter here, so AdMob adapters receive null for that
                // bundle entry.
                adapter.loadRewardedInterstitialAd(new d.i.b.e.a.b0.s((Context) d.i.b.e.h.b_2
                        .g2(objectWrapper), NPStringFog.decode(""), G7(serverParameters, request, null), H7(request),
                        I7(request), request.location, request.childDirectedTreatment, request.underAgeTreatment, J7(serverParameters, request),
                        NPStringFog.decode("")), forwardingAdListener);
                return;
            }
            catch (Exception e)
            {
                qp.d(NPStringFog.decode(""), e);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same show step as U5, but the Context comes from the wrapper e stored by v2 instead of from
     * an argument.
     */
    @Override
    public final void m() {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            if (i == null)
            {
                qp.c(NPStringFog.decode(""));
                throw new RemoteException();
            }

            i.a((Context) d.i.b.e.h.b_2.g2(e));
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the video controller when a is a d.i.b.e.a.b0.b0; any failure is logged and turned
     * into null, and no exception is thrown.
     */
    @Override
    public final AdAdapter T()
    {
        if (a instanceof d.i.b.e.a.b0.b0)
        {
            try
            {
                return ((d.i.b.e.a.b0.b0) a).getVideoController();
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
            }
        }

        return null;
    }

    /**
     * Loads a rewarded ad for d.i.b.e.a.b0.a adapters. It builds an s request from the unwrapped
     * Context, the G7 server bundle, the H7 extras, the test flag and the content rating, and uses
     * a ForwardingAdListener bound to this wrapper and the listener.
     */
    @Override
    public final void g5(d.i.b.e.h.a objectWrapper, AdRequestParcel request, String serverParameters, bf listener)
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.a))
            {
                String canonicalName = d.i.b.e.a.b0.a.class.getCanonicalName();
                String canonicalName2 = a.getClass().getCanonicalName();
                qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
                throw new RemoteException();
            }

            qp.a(NPStringFog.decode(""));
            try
            {
                d.i.b.e.a.b0.a adapter = (d.i.b.e.a.b0.a) a;

                ForwardingAdListener forwardingAdListener = new ForwardingAdListener(this, listener);
                adapter.loadRewardedAd(new d.i.b.e.a.b0.s((Context) d.i.b.e.h.b_2
                                .g2(objectWrapper), NPStringFog.decode(""), G7(serverParameters, request, null),
                        H7(request), I7(request), request.location, request.childDirectedTreatment, request.underAgeTreatment,
                        J7(serverParameters, request), NPStringFog.decode("")), forwardingAdListener);
                return;
            }
            catch (Exception e)
            {
                qp.d(NPStringFog.decode(""), e);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Passes the immersive-mode flag to adapters that implement d.i.b.e.a.b0.v.
     */
    @Override
    public final void q0(boolean immersiveModeEnabled)
    {
        if (!(a instanceof d.i.b.e.a.b0.v))
        {
            String canonicalName = d.i.b.e.a.b0.v.class.getCanonicalName();
            String canonicalName2 = a.getClass().getCanonicalName();
            // Unlike most type checks in this class, a mismatch here is logged through qp.a and
            // the method returns normally, without throwing.
            qp.a(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
            return;
        }

        try
        {
            d.i.b.e.a.b0.v listener = (d.i.b.e.a.b0.v) a;
            listener.onImmersiveModeUpdated(immersiveModeEnabled);
        }
        catch (Throwable throwable)
        {
            // Throwables from the adapter are logged and swallowed, so this method never fails
            // toward the caller.
            qp.d(NPStringFog.decode(""), throwable);
        }
    }

    /**
     * Wraps j in vf when it is set and returns null otherwise.
     */
    @Override
    public final ef Z()
    {
        return j != null ? new vf(j) : null;
    }

    /**
     * Resume is forwarded only to d.i.b.e.a.b0.f_2 adapters, following the same pattern as k and
     * x.
     */
    @Override
    public final void l()
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.f_2))
            {
                return;
            }

            try
            {
                ((d.i.b.e.a.b0.f_2) a).onResume();
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Pause is forwarded only to d.i.b.e.a.b0.f_2 adapters; other types return silently.
     */
    @Override
    public final void x()
    {
        try
        {
            if (!(a instanceof d.i.b.e.a.b0.f_2))
            {
                return;
            }

            try
            {
                ((d.i.b.e.a.b0.f_2) a).onPause();
            }
            catch (Throwable throwable)
            {
                qp.d(NPStringFog.decode(""), throwable);
                throw new RemoteException();
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the adapter's interstitial info when a is a zzbic. On a mismatch it logs and returns
     * an empty Bundle instead of throwing.
     */
    @Override
    public final Bundle p() {
        if (!(a instanceof zzbic))
        {
            String canonicalName = zzbic.class.getCanonicalName();
            String canonicalName2 = a.getClass().getCanonicalName();
            qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
            return new Bundle();
        }

        return ((zzbic) a).getInterstitialAdapterInfo();
    }

    /**
     * Returns the adapter's bundle from zza when a is a zzbib, and otherwise logs and returns an
     * empty Bundle.
     */
    @Override
    public final Bundle A() {
        if (!(a instanceof zzbib))
        {
            String canonicalName = zzbib.class.getCanonicalName();
            String canonicalName2 = a.getClass().getCanonicalName();
            qp.f(new StringBuilder(String.valueOf(canonicalName).length() + 22 + String.valueOf(canonicalName2).length()).append(canonicalName).append(NPStringFog.decode("")).append(canonicalName2).toString());
            return new Bundle();
        }

        return ((zzbib) a).zza();
    }

    /**
     * Returns the extras stored in networkExtras under the adapter's runtime class name. It never
     * returns null: missing networkExtras or a missing entry both produce a new empty Bundle.
     */
    public final Bundle H7(AdRequestParcel request) {
        if (request.networkExtras != null)
        {
            Bundle bundle2 = request.networkExtras.getBundle(a.getClass().getName());
            if (bundle2 != null) {
                return bundle2;
            }
        }

        return new Bundle();
    }

    /**
     * This wrapper has nothing to report here and always returns a new empty Bundle.
     */
    @Override
    public final Bundle C()
    {
        return new Bundle();
    }

    /**
     * Passes the unwrapped Context to d.i.b.e.a.b0.u adapters and does nothing for other types.
     * The unwrap happens before the type check, so it runs even when the result goes unused.
     */
    @Override
    public final void C0(d.i.b.e.h.a objectWrapper) {
        Context context = (Context) d.i.b.e.h.b_2.g2(objectWrapper);
        if (a instanceof d.i.b.e.a.b0.u) {
            ((d.i.b.e.a.b0.u) a).a(context);
        }

    }

    /**
     * Converts the serverParameters JSON into a flat Bundle of strings. AdMob adapters also get
     * the extra parameter and, when a request is given, its childDirectedTreatment; one fixed key
     * is then dropped from the result.
     */
    public final Bundle G7(String serverParameters, AdRequestParcel request, String extraParameter) throws RemoteException {
        String valueOf = String.valueOf(serverParameters);
        // String.valueOf turns a null serverParameters into "null", so only an empty string takes
        // the second branch of the log call.
        qp.a(valueOf.length() != 0 ? NPStringFog.decode("").concat(valueOf) : new String(NPStringFog.decode("")));
        try {
            Bundle bundle = new Bundle();
            // A null serverParameters yields an empty bundle, which the AdMob additions can still
            // fill.
            if (serverParameters != null)
            {
                JSONObject jSONObject = new JSONObject(serverParameters);
                bundle = new Bundle();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Each top-level key is copied through getString, so every value is stored as
                    // a string in the bundle, whatever its JSON type.
                    bundle.putString(next, jSONObject.getString(next));
                }
            }
            if (a instanceof AdMobAdapter) {
                bundle.putString(NPStringFog.decode(""), extraParameter);
                if (request != null) {
                    bundle.putInt(NPStringFog.decode(""), request.childDirectedTreatment);
                }
            }
            // The removal runs after all additions, so this key never appears in the returned
            // bundle, even when the JSON or the AdMob step supplied it.
            bundle.remove(NPStringFog.decode(""));
            return bundle;
        } catch (Throwable e) {
            qp.d(NPStringFog.decode(""), e);
            throw new RemoteException();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // Callers write throw rethrowUnchecked(...) only so that the compiler sees the branch end;
        // that outer throw never runs.
        throw (T) thrown;
    }
}
