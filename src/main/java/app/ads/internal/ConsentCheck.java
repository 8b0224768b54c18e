package app.ads.internal;

import android.content.Context;

/** Shows a rendered ad in a context ({@link AdIdConsentValidator}); a refusal is a {@link ConsentException}. */
public interface ConsentCheck {
    void verify(boolean immersive, Context context) throws ConsentException;
}
