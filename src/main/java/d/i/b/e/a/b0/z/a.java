package d.i.b.e.a.b0.z;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import app.api.AdSize;
import d.i.b.e.a.b0.j_2;

/** What a bidding adapter collects its signals for (obfuscated name): the context, the formats, the extras, the size. */
public final class a {
    public final Context context;
    public final List<j_2> configurations;
    public final Bundle networkExtras;
    public final AdSize adSize;

    public a(Context context, List<j_2> configurations, Bundle networkExtras, AdSize adSize) {
        this.context = context;
        this.configurations = configurations;
        this.networkExtras = networkExtras;
        this.adSize = adSize;
    }
}
