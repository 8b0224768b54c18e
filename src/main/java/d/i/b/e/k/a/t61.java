/*
 * Loads ads through an adapter held in a y11, where holder.b is a to1 and holder.c a u31. b()
 * initializes the adapter when it reports not ready, passing an r61 callback through holder.c. If
 * it is already ready, b() loads directly through e(). a() builds a component from pp0, wraps its
 * listeners in an s61 set on holder.c, and returns component.h(). The static c and d give other
 * classes access to the executor and to e().
 */
package d.i.b.e.k.a;

import android.content.Context;

import java.util.concurrent.Executor;

import obfuse.NPStringFog;

public final class t61 implements e21 {
    public final Context a;
    public final Executor b;
    public final pp0 c;

    public t61(Context context, Executor executor, pp0 adLoader) {
        this.a = context;
        this.b = executor;
        this.c = adLoader;
    }

    public static Executor c(t61 handler) {
        return handler.b;
    }

    public static void d(t61 handler, wn1 request, jn1 settings, y11 holder) {
        e(request, settings, holder);
    }

    public static final void e(wn1 request, jn1 settings, y11<to1, u31> holder) {
        try {
            // The load uses request.a.a.d_4 and the text of settings.u. Any exception is logged
            // with holder.a's name appended to a fixed prefix and is not rethrown.
            holder.b.o(request.a.a.d_4, settings.u.toString());
        } catch (Exception exception) {
            String name = String.valueOf(holder.a);
            String prefix = NPStringFog.decode("");
            qp.g(name.length() != 0 ? prefix.concat(name) : new String(prefix), exception);
        }
    }

    @Override
    public final Object a(wn1 request, jn1 settings, y11 holder) {
        kp0 component = this.c.a(new u50(request, settings, holder.a), new lp0(new p61(holder)));
        // The adapter is wrapped in u00 and registered on the component with executor b, so its
        // callbacks run there.
        component.a().x0(new u00((to1) holder.b), this.b);
        ia0 adListener = component.b();
        a90 eventListener = component.c();
        hb0 impressionListener = component.i();
        mg0 clickListener = component.k();
        ((u31) holder.c).H7(new s61(this, impressionListener, eventListener, adListener, clickListener));
        return component.h();
    }

    @Override
    public final void b(wn1 request, jn1 settings, y11 holder) throws ho1 {
        // If q() is false, the adapter is initialized with the r61 callback and this returns
        // without loading; the load is left to that callback.
        if (!((to1) holder.b).q()) {
            r61 callback = new r61(this, request, settings, holder);
            ((u31) holder.c).I7(callback);
            ((to1) holder.b).n(this.a, request.a.a.d_4, null, (hl) holder.c, settings.u.toString());
            return;
        }
        e(request, settings, holder);
    }
}
