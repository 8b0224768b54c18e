package d.i.b.e.a;

import app.api.AdSize;

/** Makes the banner size that an adapter gets: a named size ({@code a}), an anchored ({@code b}) or an inline one ({@code c}). */
public final class h0 {
    private h0() {
    }

    public static AdSize a(int width, int height, String name) {
        return new AdSize(width, height);
    }

    public static AdSize b(int width, int height) {
        return new AdSize(width, height);
    }

    public static AdSize c(int width, int height) {
        return new AdSize(width, height);
    }
}
