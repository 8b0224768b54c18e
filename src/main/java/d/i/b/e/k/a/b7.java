package d.i.b.e.k.a;

import app.ads.formats.AdResponseInfo;

/** A mediated native ad's custom template as its listener gets it, over its Binder interface {@link a7}. */
public final class b7 implements AdResponseInfo {
    private final a7 a;

    public b7(a7 template) {
        this.a = template;
    }

    public final a7 b() {
        return a;
    }

    @Override
    public final String getResponseId() {
        return a.getResponseId();
    }
}
