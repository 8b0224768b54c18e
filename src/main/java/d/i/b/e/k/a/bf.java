package d.i.b.e.k.a;

import app.ads.internal.AdError;
import app.ads.internal.AdCallback;

/**
 * The listener of a mediation adapter's ad ({@link AdCallback}) under its obfuscated Binder names, as its proxy
 * {@link ze} sends them: the ad's clicks, closing, failures, openings, loads, impressions, app events and video. A
 * listener in this process ({@link xf}) hears the names of {@link AdCallback} instead.
 */
public interface bf extends AdCallback {
    default void c() {
    }

    default void d() {
    }

    default void Q(int code) {
    }

    default void v() {
    }

    default void k() {
    }

    default void w() {
    }

    default void h() {
    }

    default void P3(String name, String data) {
    }

    default void T6(a7 customTemplate, String assetName) {
    }

    default void B() {
    }

    default void o() {
    }

    default void z() {
    }

    default void w4(ml videoController) {
    }

    default void p() {
    }

    default void C() {
    }

    default void w5(String message) {
    }

    default void B7(int code, String message) {
    }

    default void P4(AdError error) {
    }

    default void W5(AdError error) {
    }

    default void O6(il value) {
    }

    default void P1(int value) {
    }
}
