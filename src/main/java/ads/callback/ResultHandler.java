package ads.callback;

import app.ads.AdErrorInfo;
import d.i.b.e.a.b0.d_2;

/** A bidding adapter's load callback that hands its failure on under the name handleResult. */
public interface ResultHandler extends d_2<Object> {
    void handleResult(AdErrorInfo error);

    @Override
    default void a(AdErrorInfo error) {
        handleResult(error);
    }
}
