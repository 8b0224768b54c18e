/*
 * Bridges an older-style mediation adapter to the xe interface, and it works only for banner and
 * interstitial formats. Banner loads (X2, reached from n6) and interstitial loads (N4, reached
 * from J4) each follow the same steps: check the adapter's type, turn the JSON server-parameter
 * string into SERVER_PARAMETERS through G7, wrap the callback in a cg, unwrap the Activity, and
 * pass the request through dg.b with the test flag from H7. d, k and v also reach the adapter.
 * Most other overrides are empty or return null, false or an empty Bundle. Failures are handed to
 * qp.d and turned into RemoteException, which sneakyThrow rethrows without a throws clause.
 */
package d.i.b.e.k.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.internal.AdAdapter;
import app.ads.internal.AdCallbackInterface;
import app.ads.internal.AdRequestOptions;
import app.ads.internal.AdRequestParcel;
import app.ads.internal.AdSizeParcel;
import app.ads.internal.AdapterStatusParcel;
import app.ads.internal.AdsClientFactory;
import app.ads.internal.DeviceUtils;
import app.ads.internal.InitializationCallback;
import app.ads.internal.IntTriple;

import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationInterstitialAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class zf<NETWORK_EXTRAS extends d.i.a.d.f_2, SERVER_PARAMETERS extends d.i.a.d.e_2> extends xe {
    /**
     * The wrapped adapter. Every working call goes through it, and instanceof checks on it decide
     * which formats succeed.
     */
    public final d.i.a.d.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> a;
    /**
     * Network extras, passed unchanged as the last argument to both the banner request and the
     * interstitial request.
     */
    public final NETWORK_EXTRAS c;

    public zf(d.i.a.d.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> mediationAdapter, NETWORK_EXTRAS networkExtras) {
        this.a = mediationAdapter;
        this.c = networkExtras;
    }

    /**
     * Builds server parameters from a JSON object string, copying each key with getString. On
     * Android getString turns non-string values into text, so {"id":"a","n":5} gives id to "a" and
     * n to "5". A null string gives an empty map. The type is instantiated by reflection, so it
     * needs an accessible no-argument constructor, and it then receives the map through a(map).
     * Null is returned when the adapter reports no parameters type. Any failure, including
     * malformed JSON, ends as RemoteException.
     */
    public final SERVER_PARAMETERS G7(String type) throws RemoteException {
        try {
            Map<String, String> map;
            if (type != null) {
                JSONObject jsonObject = new JSONObject(type);
                map = new HashMap<>(jsonObject.length());
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    map.put(next, jsonObject.getString(next));
                }
            } else {
                map = new HashMap<>(0);
            }
            Class<SERVER_PARAMETERS> serverParametersType = this.a.getServerParametersType();
            if (serverParametersType != null) {
                SERVER_PARAMETERS parameters = serverParametersType.newInstance();
                parameters.a(map);
                return parameters;
            }
            return null;
        } catch (Throwable th) {
            qp.d(NPStringFog.decode(""), th);
            throw new RemoteException();
        }
    }

    /**
     * Returns true when the request's testMode is set. Only otherwise is AdsClientFactory
     * initialized and DeviceUtils asked whether this is a test device, and that answer decides the
     * result. The value feeds dg.b for both banner and interstitial requests.
     */
    public static final boolean H7(AdRequestParcel adRequestParcel) {
        if (!adRequestParcel.testMode) {
            AdsClientFactory.initialize();
            if (!DeviceUtils.isTestDevice()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Bundle A() {
        return new Bundle();
    }

    @Override
    public final void A4(AdRequestParcel adRequestParcel, String str) {
    }

    @Override
    public final IntTriple B0() {
        return null;
    }

    @Override
    public final Bundle C() {
        return new Bundle();
    }

    @Override
    public final void C0(d.i.b.e.h.a objectWrapper) {
    }

    @Override
    public final void D1(d.i.b.e.h.a objectWrapper) {
    }

    @Override
    public final a7 J() {
        return null;
    }

    @Override
    public final gf K0() {
        return null;
    }

    @Override
    public final void M1(AdRequestParcel adRequestParcel, String str, String str2) {
    }

    @Override
    public final void N3(d.i.b.e.h.a objectWrapper, AdRequestParcel adRequestParcel, String str, bf adCallback) {
    }

    @Override
    public final IntTriple P() {
        return null;
    }

    @Override
    public final kf Q0() {
        return null;
    }

    @Override
    public final void S5(d.i.b.e.h.a objectWrapper, AdCallbackInterface adCallbackInterface, List<String> list) {
    }

    @Override
    public final AdAdapter T() {
        return null;
    }

    @Override
    public final void U5(d.i.b.e.h.a objectWrapper) {
    }

    @Override
    public final boolean Y() {
        return false;
    }

    @Override
    public final ef Z() {
        return null;
    }

    @Override
    public final void b2(d.i.b.e.h.a objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String str, String str2, bf adCallback) {
    }

    @Override
    public final hf c0() {
        return null;
    }

    /**
     * Returns the adapter's banner view wrapped by d.i.b.e.h.b_2.a4. A non-banner adapter, or any
     * failure while getting the view, ends in RemoteException.
     */
    @Override
    public final d.i.b.e.h.a d() {
        try {
            if (!(this.a instanceof MediationBannerAdapter)) {
                // getCanonicalName is null for anonymous and local classes. String.valueOf turns
                // that into the text "null" instead of failing.
                String canonicalName = String.valueOf(this.a.getClass().getCanonicalName());
                StringBuilder sb = new StringBuilder(43);
                sb.append(NPStringFog.decode(""));
                sb.append(canonicalName);
                qp.f(sb.toString());
                throw new RemoteException();
            }
            try {
                return d.i.b.e.h.b_2.a4(((MediationBannerAdapter) this.a).getBannerView());
            } catch (Throwable th) {
                qp.d(NPStringFog.decode(""), th);
                throw new RemoteException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void g5(d.i.b.e.h.a objectWrapper, AdRequestParcel adRequestParcel, String str, bf adCallback) {
    }

    /**
     * Asks the adapter to destroy itself. Any failure is passed to qp.d and then surfaces as
     * RemoteException.
     */
    @Override
    public final void k() {
        try {
            try {
                this.a.destroy();
            } catch (Throwable th) {
                qp.d(NPStringFog.decode(""), th);
                throw new RemoteException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Always throws RemoteException, rethrown unchecked.
     */
    @Override
    public final void l() {
        try {
            throw new RemoteException();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void l5(d.i.b.e.h.a objectWrapper, InitializationCallback adMetadata, List<AdapterStatusParcel> list) {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void m5(d.i.b.e.h.a objectWrapper, AdRequestParcel adRequestParcel, String str, String str2, bf adCallback, AdRequestOptions adRequestOptions, List<String> list) {
    }

    @Override
    public final Bundle p() {
        return new Bundle();
    }

    @Override
    public final void q0(boolean flag) {
    }

    /**
     * Banner load without a second string, delegating to X2 with str2 null.
     */
    @Override
    public final void n6(d.i.b.e.h.a objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String str, bf adCallback) {
        X2(objectWrapper, adSizeParcel, adRequestParcel, str, null, adCallback);
    }

    /**
     * Loads a banner by rejecting non-banner adapters, picking an ad size, then calling
     * requestBannerAd with the wrapped callback and parsed parameters. Every failure inside, such
     * as a wrapped object that is not an Activity or bad parameter JSON, becomes RemoteException.
     */
    @Override
    public final void X2(d.i.b.e.h.a objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String str, String str2, bf adCallback) {
        try {
            if (!(this.a instanceof MediationBannerAdapter)) {
                String canonicalName = String.valueOf(this.a.getClass().getCanonicalName());
                StringBuilder sb = new StringBuilder(43);
                sb.append(NPStringFog.decode(""));
                sb.append(canonicalName);
                qp.f(sb.toString());
                throw new RemoteException();
            }
            qp.a(NPStringFog.decode(""));
            try {
                MediationBannerAdapter bannerAdapter = (MediationBannerAdapter) this.a;
                cg listener = new cg(adCallback);
                // The unwrapped object must be an Activity. Anything else throws
                // ClassCastException, which is caught below and turned into RemoteException.
                Activity activity = (Activity) d.i.b.e.h.b_2.g2(objectWrapper);
                SERVER_PARAMETERS serverParameters = G7(str);
                // The first of these six entries whose b() equals widthPixels and a() equals
                // heightPixels is used, so a request matching the third entry stops at i == 2. If
                // none matches, the loop reaches i == 6 and a custom c_2 is built from h0.a over
                // width, height and sizeString.
                d.i.a.c_2[] adSizes = new d.i.a.c_2[]{d.i.a.c_2.a, d.i.a.c_2.b, d.i.a.c_2.c, d.i.a.c_2.d, d.i.a.c_2.e, d.i.a.c_2.f};
                d.i.a.c_2 adSize;
                int i = 0;
                while (true) {
                    if (i >= 6) {
                        adSize = new d.i.a.c_2(d.i.b.e.a.h0.a(adSizeParcel.widthPixels, adSizeParcel.heightPixels, adSizeParcel.sizeString));
                        break;
                    } else if (adSizes[i].b() == adSizeParcel.widthPixels && adSizes[i].a() == adSizeParcel.heightPixels) {
                        adSize = adSizes[i];
                        break;
                    } else {
                        i++;
                    }
                }
                // Arguments in order: listener, activity, server parameters, chosen size, the
                // request from dg.b with the H7 flag, then the network extras c.
                bannerAdapter.requestBannerAd(listener, activity, serverParameters, adSize, dg.b(adRequestParcel, H7(adRequestParcel)), this.c);
            } catch (Throwable th) {
                qp.d(NPStringFog.decode(""), th);
                throw new RemoteException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Interstitial load without a second string, delegating to N4 with str2 null.
     */
    @Override
    public final void J4(d.i.b.e.h.a objectWrapper, AdRequestParcel adRequestParcel, String str, bf adCallback) {
        N4(objectWrapper, adRequestParcel, str, null, adCallback);
    }

    /**
     * Interstitial counterpart of X2, with the same type check and failure handling but no size
     * selection. str is parsed by G7 into server parameters.
     */
    @Override
    public final void N4(d.i.b.e.h.a objectWrapper, AdRequestParcel adRequestParcel, String str, String str2, bf adCallback) {
        try {
            if (!(this.a instanceof MediationInterstitialAdapter)) {
                String canonicalName = String.valueOf(this.a.getClass().getCanonicalName());
                StringBuilder sb = new StringBuilder(47);
                sb.append(NPStringFog.decode(""));
                sb.append(canonicalName);
                qp.f(sb.toString());
                throw new RemoteException();
            }
            qp.a(NPStringFog.decode(""));
            try {
                ((MediationInterstitialAdapter) this.a).requestInterstitialAd(new cg(adCallback), (Activity) d.i.b.e.h.b_2.g2(objectWrapper), G7(str), dg.b(adRequestParcel, H7(adRequestParcel)), this.c);
            } catch (Throwable th) {
                qp.d(NPStringFog.decode(""), th);
                throw new RemoteException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Asks an interstitial adapter to show its ad, with the same type check and failure handling
     * as N4.
     */
    @Override
    public final void v() {
        try {
            if (!(this.a instanceof MediationInterstitialAdapter)) {
                String canonicalName = String.valueOf(this.a.getClass().getCanonicalName());
                StringBuilder sb = new StringBuilder(47);
                sb.append(NPStringFog.decode(""));
                sb.append(canonicalName);
                qp.f(sb.toString());
                throw new RemoteException();
            }
            qp.a(NPStringFog.decode(""));
            try {
                ((MediationInterstitialAdapter) this.a).showInterstitial();
            } catch (Throwable th) {
                qp.d(NPStringFog.decode(""), th);
                throw new RemoteException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void v2(d.i.b.e.h.a objectWrapper, AdRequestParcel adRequestParcel, String str, AdCallbackInterface adCallbackInterface, String str2) {
    }

    /**
     * Always throws RemoteException, like l().
     */
    @Override
    public final void x() {
        try {
            throw new RemoteException();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean z() {
        return true;
    }

    // Rethrows a checked exception from methods that do not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException and the cast is unchecked after erasure,
        // so the original exception, checked or not, propagates unchanged. The method never
        // returns. Its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
