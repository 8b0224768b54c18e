package ads.mediation;

import app.ads.AdErrorInfo;
import d.i.b.e.a.b0.d_2;

/** An adapter's load callback ({@link d_2}) under the name its failure is heard by: {@code onFailure}. */
public interface LoadCallback<AdT> extends d_2<AdT> {
    void onFailure(AdErrorInfo error);

    @Override
    default void a(AdErrorInfo error) {
        onFailure(error);
    }
}
