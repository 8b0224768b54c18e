package d.i.b.e.k.a;

import android.os.IInterface;

import app.ads.formats.AdResponseInfo;

/** The Binder interface of a native ad's custom template, which an adapter's listener hears clicked. */
public interface a7 extends IInterface, AdResponseInfo {
}
