package d.i.b.e.k.a;

import app.ads.internal.AdError;
import app.ads.internal.AdCallback;

/**
 * The listener of a mediation adapter's ad ({@link AdCallback}) under its obfuscated Binder names, as its proxy
 * {@link ze} sends them: the ad's clicks, closing, failures, openings, loads, impressions, app events and video.
 */
public interface bf extends AdCallback {
    void c();

    void d();

    void Q(int code);

    void v();

    void k();

    void w();

    void h();

    void P3(String name, String data);

    void T6(a7 customTemplate, String assetName);

    void B();

    void o();

    void z();

    void w4(ml videoController);

    void p();

    void C();

    void w5(String message);

    void B7(int code, String message);

    void P4(AdError error);

    void W5(AdError error);

    void O6(il value);

    void P1(int value);
}
