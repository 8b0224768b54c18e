package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a custom template ad that a mediation adapter hands its listener. */
public interface TemplateAd extends IInterface {
}
