/*
 * Creates and drives sessions of type pt1 that observe a WebView and its views, with every action
 * gated by the r3.i3 flag and by nt1.b(). K0 prepares nt1, and V reports a fixed string whenever
 * the flag is on. H0, I0 and L0 each build a yt1 identity, resolve owners through a() and, for H0
 * and I0, a script type through c(). When those checks pass they return the session wrapped by
 * b_2.a4. G0, M0, N0 and U unwrap a wrapper with b_2.g2 and act on it only when it holds a pt1.
 */
package d.i.b.e.k.a;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import obfuse.NPStringFog;

public final class t11 implements ki {
    /**
     * Maps a string to xt1: the first match gives zza, the second gives zzb, and anything else
     * gives zzc. Callers treat zzc as a failed owner.
     */
    public static xt1 a(String value) {
        if (NPStringFog.decode("").equals(value)) {
            return xt1.zza;
        }
        if (NPStringFog.decode("").equals(value)) {
            return xt1.zzb;
        }
        return xt1.zzc;
    }

    // String switch compiled into hash code comparisons
    public static wt1 b(String value) {
        int index;
        // Calling hashCode means a null argument throws NullPointerException before any
        // comparison.
        int hashCode = value.hashCode();
        if (hashCode != -1104128070) {
            if (hashCode != 1318088141) {
                // A matching hash alone does not prove equality, so each branch confirms with
                // equals and falls to -1 otherwise.
                if (hashCode == 1988248512 && value.equals(NPStringFog.decode(""))) {
                    index = 2;
                } else {
                    index = -1;
                }
            } else if (value.equals(NPStringFog.decode(""))) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (value.equals(NPStringFog.decode(""))) {
            index = 0;
        } else {
            index = -1;
        }
        // Indexes 0, 1 and 2 map to zzd, zza and zze, and -1 falls back to zzb, so b never returns
        // null.
        if (index == 0) {
            return wt1.zzd;
        }
        if (index == 1) {
            return wt1.zza;
        }
        if (index == 2) {
            return wt1.zze;
        }
        return wt1.zzb;
    }

    // String switch compiled into hash code comparisons; null when nothing matches
    public static ut1 c(String value) {
        int index;
        int hashCode = value.hashCode();
        if (hashCode != -382745961) {
            if (hashCode != 112202875) {
                if (hashCode == 714893483 && value.equals(NPStringFog.decode(""))) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (value.equals(NPStringFog.decode(""))) {
                index = 2;
            } else {
                index = -1;
            }
        } else if (value.equals(NPStringFog.decode(""))) {
            index = 0;
        } else {
            index = -1;
        }
        // Unlike b there is no fallback constant here: index -1 returns null, which H0 and I0 log
        // as an unsupported script kind.
        if (index == 0) {
            return ut1.zzb;
        }
        if (index == 1) {
            return ut1.zzc;
        }
        if (index == 2) {
            return ut1.zzd;
        }
        return null;
    }

    @Override
    public final void G0(d.i.b.e.h.a wrapper) {
        // The flag and nt1.b() are checked on every call, so this does nothing until both hold.
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            Object unwrapped = d.i.b.e.h.b_2.g2(wrapper);
            // A wrapper that does not hold a pt1 is ignored without logging.
            if (unwrapped instanceof pt1) {
                ((pt1) unwrapped).a();
            }
        }
    }

    @Override
    public final d.i.b.e.h.a H0(String version, WebView webView, String label, String description, String ownerName, mi mediaKind, li scriptKind, String customData) {
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            yt1 identity = yt1.a(NPStringFog.decode(""), version);
            // The owner is resolved from a fixed value, not from an argument. If it maps to zzc,
            // no session can start.
            xt1 owner = a(NPStringFog.decode(""));
            // scriptKind is matched by its toString text, so only the three strings recognised by
            // c produce a type.
            ut1 type = c(scriptKind.toString());
            String message;
            if (owner == xt1.zzc) {
                message = NPStringFog.decode("");
            } else if (type == null) {
                message = NPStringFog.decode("") + String.valueOf(scriptKind);
            } else {
                xt1 otherOwner = a(ownerName);
                // A session is refused only for the pair of type zzd with an ownerName that
                // resolves to zzc. Every other pair proceeds.
                if (type != ut1.zzd || otherOwner != xt1.zzc) {
                    rt1 sessionContext = rt1.b(identity, webView, customData, NPStringFog.decode(""));
                    // qt1.a combines the type, the media kind mapped by b, both owners and true.
                    // pt1.f binds this to the context, and b_2.a4 wraps the result for the caller.
                    return d.i.b.e.h.b_2.a4(pt1.f(qt1.a(type, b(mediaKind.toString()), owner, otherOwner, true), sessionContext));
                }
                message = NPStringFog.decode("") + String.valueOf(ownerName);
            }
            // Each of the three failure messages goes through qp.f, and the method then returns
            // null.
            qp.f(message);
        }
        return null;
    }

    /**
     * Same checks as H0, but the identity name comes from the caller, the second owner is resolved
     * before the type, and the context is built with rt1.c instead of rt1.b.
     */
    @Override
    public final d.i.b.e.h.a I0(String version, WebView webView, String label, String description, String ownerName, String identityName, mi mediaKind, li scriptKind, String customData) {
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            yt1 identity = yt1.a(identityName, version);
            xt1 owner = a(NPStringFog.decode(""));
            xt1 otherOwner = a(ownerName);
            ut1 type = c(scriptKind.toString());
            String message;
            if (owner == xt1.zzc) {
                message = NPStringFog.decode("");
            } else if (type == null) {
                message = NPStringFog.decode("") + String.valueOf(scriptKind);
            } else if (type == ut1.zzd && otherOwner == xt1.zzc) {
                message = NPStringFog.decode("") + String.valueOf(ownerName);
            } else {
                rt1 sessionContext = rt1.c(identity, webView, customData, NPStringFog.decode(""));
                return d.i.b.e.h.b_2.a4(pt1.f(qt1.a(type, b(mediaKind.toString()), owner, otherOwner, true), sessionContext));
            }
            qp.f(message);
            return null;
        }
        return null;
    }

    @Override
    public final d.i.b.e.h.a J0(String version, WebView webView, String label, String description, String ownerName) {
        // Delegates to L0 with a fixed label, description and identity name, so J0 has the same
        // gating and failure behaviour as L0.
        return L0(version, webView, NPStringFog.decode(""), "", ownerName, NPStringFog.decode(""));
    }

    @Override
    public final boolean K0(Context context) {
        // With the flag off this logs and returns false. If nt1 already reports true, it returns
        // true without any work.
        if (!c_2.c().b(r3.i3).booleanValue()) {
            qp.f(NPStringFog.decode(""));
            return false;
        } else if (nt1.b()) {
            return true;
        } else {
            // With r3.k3 on, the result reflects nt1.b() after nt1.a(context). Otherwise nt1.c is
            // called and true is returned without rechecking.
            if (c_2.c().b(r3.k3).booleanValue()) {
                nt1.a(context);
                return nt1.b();
            }
            nt1.c(NPStringFog.decode(""), context);
            return true;
        }
    }

    @Override
    public final d.i.b.e.h.a L0(String version, WebView webView, String label, String description, String ownerName, String identityName) {
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            yt1 identity = yt1.a(identityName, version);
            xt1 owner = a(NPStringFog.decode(""));
            xt1 otherOwner = a(ownerName);
            // L0 checks only the fixed owner, with no script type, and returns null here without
            // logging, unlike H0 and I0.
            if (owner == xt1.zzc) {
                return null;
            }
            // Uses rt1.a with no custom data and qt1.b, which takes only the two owners and true.
            rt1 sessionContext = rt1.a(identity, webView, NPStringFog.decode(""));
            return d.i.b.e.h.b_2.a4(pt1.f(qt1.b(owner, otherOwner, true), sessionContext));
        }
        return null;
    }

    @Override
    public final void M0(d.i.b.e.h.a wrapper, View view) {
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            Object unwrapped = d.i.b.e.h.b_2.g2(wrapper);
            if (unwrapped instanceof pt1) {
                pt1 session = (pt1) unwrapped;
                // r3.n3 chooses between d, which passes vt1.zzc and a fixed string along with the
                // view, and the simpler e(view).
                if (c_2.c().b(r3.n3).booleanValue()) {
                    session.d(view, vt1.zzc, NPStringFog.decode(""));
                } else {
                    session.e(view);
                }
            }
        }
    }

    @Override
    public final void N0(d.i.b.e.h.a wrapper, View view) {
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            Object unwrapped = d.i.b.e.h.b_2.g2(wrapper);
            if (unwrapped instanceof pt1) {
                ((pt1) unwrapped).b(view);
            }
        }
    }

    @Override
    public final void U(d.i.b.e.h.a wrapper) {
        if (c_2.c().b(r3.i3).booleanValue() && nt1.b()) {
            Object unwrapped = d.i.b.e.h.b_2.g2(wrapper);
            if (unwrapped instanceof pt1) {
                ((pt1) unwrapped).c();
            }
        }
    }

    @Override
    public final String V(Context context) {
        // Returns null only when the flag is off. Otherwise the same fixed string comes back
        // whatever the context.
        if (!c_2.c().b(r3.i3).booleanValue()) {
            return null;
        }
        return NPStringFog.decode("");
    }
}
