package d.i.b.e.k.a;

import android.os.Bundle;

import java.util.List;

import app.ads.internal.AdAdapter;
import app.ads.internal.AdCallbackInterface;
import app.ads.internal.AdMetadata;
import app.ads.internal.AdRequestOptions;
import app.ads.internal.AdRequestParcel;
import app.ads.internal.AdServiceInterface2;
import app.ads.internal.AdSizeParcel;
import app.ads.internal.AdapterStatusParcel;
import app.ads.internal.InitializationCallback;
import app.ads.internal.IntTriple;
import app.ads.internal.ProtoBase;
import app.wrapper.ObjectWrapper;

/**
 * A mediation adapter behind the SDK's adapter interface ({@link AdServiceInterface2}), under its obfuscated Binder
 * names: {@link uf} wraps an adapter of the current mediation API, {@link zf} one of the legacy API. The SDK's
 * initialization ({@code setMetadata}) is {@code l5}.
 */
public abstract class xe extends ProtoBase implements AdServiceInterface2 {
    protected xe() {
        super("");
    }

    @Override
    public final void setMetadata(ObjectWrapper context, AdMetadata callback, List<AdapterStatusParcel> configurations) {
        l5((d.i.b.e.h.a) context, (InitializationCallback) callback, configurations);
    }

    public abstract void k();

    public abstract IntTriple B0();

    public abstract IntTriple P();

    public abstract d.i.b.e.h.a d();

    public abstract void l5(d.i.b.e.h.a context, InitializationCallback listener, List<AdapterStatusParcel> configurations);

    public abstract void S5(d.i.b.e.h.a context, AdCallbackInterface callback, List<String> adUnitIds);

    public abstract void X2(d.i.b.e.h.a context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String extra, bf listener);

    public abstract void n6(d.i.b.e.h.a context, AdSizeParcel size, AdRequestParcel request, String serverParameters, bf listener);

    public abstract void b2(d.i.b.e.h.a context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String extra, bf listener);

    public abstract boolean z();

    public abstract void v2(d.i.b.e.h.a context, AdRequestParcel request, String serverParameters, AdCallbackInterface callback, String extra);

    public abstract void D1(d.i.b.e.h.a context);

    public abstract void v();

    public abstract void J4(d.i.b.e.h.a context, AdRequestParcel request, String serverParameters, bf listener);

    public abstract void N4(d.i.b.e.h.a context, AdRequestParcel request, String serverParameters, String extra, bf listener);

    public abstract gf K0();

    public abstract void m5(d.i.b.e.h.a context, AdRequestParcel request, String serverParameters, String extra, bf listener, AdRequestOptions options, List<String> data);

    public abstract hf c0();

    public abstract kf Q0();

    public abstract a7 J();

    public abstract void A4(AdRequestParcel request, String serverParameters);

    public abstract void M1(AdRequestParcel request, String serverParameters, String extra);

    public abstract void U5(d.i.b.e.h.a context);

    public abstract boolean Y();

    public abstract void N3(d.i.b.e.h.a context, AdRequestParcel request, String serverParameters, bf listener);

    public abstract void m();

    public abstract AdAdapter T();

    public abstract void g5(d.i.b.e.h.a context, AdRequestParcel request, String serverParameters, bf listener);

    public abstract void q0(boolean immersiveModeEnabled);

    public abstract ef Z();

    public abstract void l();

    public abstract void x();

    public abstract Bundle p();

    public abstract Bundle A();

    public abstract Bundle C();

    public abstract void C0(d.i.b.e.h.a context);
}
