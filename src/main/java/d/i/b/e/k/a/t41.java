/*
 * Loads native ads as ak0 results. b() accepts only settings that carry r.c. a() obtains an
 * emitter from d_4 and sends it a request built from settings.r.c and an options object. After
 * checking the reply's success flag, it extracts a JSON array and turns each element into an ad
 * through g(). g() waits for the emitter and for the assets from c, builds a component through
 * si0, wires it, and returns component.h(). Every asynchronous step runs on the executor b.
 */
package d.i.b.e.k.a;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class t41 implements n41<ak0> {
    public final si0 a;
    public final t32 b;
    public final um0 c;
    public final uo1<bp0> d_4;

    public t41(si0 dataSource, t32 scheduler, um0 adRequestHelper, uo1<bp0> signalProvider) {
        this.a = dataSource;
        this.b = scheduler;
        this.c = adRequestHelper;
        this.d_4 = signalProvider;
    }

    public final s32<ak0> g(wn1 request, jn1 settings, JSONObject json) {
        s32 emitterTask = this.d_4.b();
        s32 assetTask = this.c.a(request, settings, json);
        // Both futures are combined first, and the callback then reads each with get().
        return k32.m(emitterTask, assetTask).a(() -> {
            fk0 assets = (fk0) assetTask.get();
            bp0 emitter = (bp0) emitterTask.get();
            gk0 component = this.a.c(new u50(request, settings, null), new sk0(assets), new gj0(json, emitter));
            component.i().b();
            component.j().a(emitter);
            component.k().a(assets.o());
            return component.h();
        }, this.b);
    }

    @Override
    public final boolean b(wn1 request, jn1 settings) {
        // a() reads settings.r.c, so this check must hold before a() is called.
        on1 nativeData = settings.r;
        return nativeData != null && nativeData.c != null;
    }

    @Override
    public final s32<List<s32<ak0>>> a(wn1 request, jn1 settings) {
        return k32.h(k32.h(this.d_4.b(), emitter -> {
            JSONObject options = new JSONObject();
            options.put(NPStringFog.decode(""), true);
            // The second option is added only when the F5 flag is on and n_2.n() is true.
            if (c_2.c().b(r3.F5).booleanValue() && d.i.b.e.g.t.n_2.n()) {
                options.put(NPStringFog.decode(""), true);
            }
            JSONObject payload = new JSONObject();
            payload.put(NPStringFog.decode(""), settings.r.c);
            payload.put(NPStringFog.decode(""), options);
            return k32.h(emitter.c(NPStringFog.decode(""), payload), response -> {
                // The emitter is passed back to d_4 before the success check, so this happens even
                // when ld is thrown.
                this.d_4.c(k32.a(emitter));
                if (!response.optBoolean(NPStringFog.decode(""))) {
                    throw new ld(NPStringFog.decode(""));
                }
                return k32.a(response.getJSONObject(NPStringFog.decode("")).getJSONArray(NPStringFog.decode("")));
            }, this.b);
        }, this.b), array -> {
            s32 result;
            // An empty array yields one failed future carrying fw0(3).
            if (array.length() == 0) {
                result = k32.b(new fw0(3));
            } else {
                int count = request.a.a.k;
                int i = 0;
                // When more than one ad is requested, the list always has k entries. With k=3 and
                // two elements, d_4.a receives 2, indexes 0 and 1 go through g, and index 2 fails
                // with fw0(3).
                if (count > 1) {
                    int length = array.length();
                    this.d_4.a(Math.min(length, request.a.a.k));
                    List list = new ArrayList<>(request.a.a.k);
                    for (; i < request.a.a.k; i++) {
                        list.add(i < length ? g(request, settings, array.getJSONObject(i)) : k32.b(new fw0(3)));
                    }
                    result = k32.a(list);
                } else {
                    // For k of 1 or less, only the first element is used, and its result is mapped
                    // through r41.a.
                    result = k32.i(g(request, settings, array.getJSONObject(0)), r41.a, this.b);
                }
            }
            return result;
        }, this.b);
    }
}
