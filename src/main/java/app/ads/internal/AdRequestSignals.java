/*
 * Holds the size, orientation, density and device signals for one ad request and writes them into
 * a Bundle when accept receives that Bundle. The fields are final and set once in the constructor,
 * so every call to accept writes the same values. Most entries are written only when their
 * condition holds, while density, width and height are always written. The method ends with a list
 * of per-size Bundles: one for each nested size, or one built from the top-level size when it has
 * no nested sizes.
 */
package app.ads.internal;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import obfuse.NPStringFog;

public final class AdRequestSignals implements BundleConsumer {
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final boolean landscape;
    public final String mediaType;
    public final float density;
    public final int width;
    public final int height;
    public final String deviceSignal;
    public final boolean hasHardwareAcceleration;

    public AdRequestSignals(AdSizeParcel adSize, String adUnitId, boolean landscape, String mediaType, float density,
            int width, int height, String deviceSignal, boolean hasHardwareAcceleration) {
        d.i.b.e.g.q.o_2.l(adSize, NPStringFog.decode(""));
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.landscape = landscape;
        this.mediaType = mediaType;
        this.density = density;
        this.width = width;
        this.height = height;
        this.deviceSignal = deviceSignal;
        this.hasHardwareAcceleration = hasHardwareAcceleration;
    }

    @Override
    public final void accept(Object obj) {
        // The caller must pass a Bundle; any other type fails this cast with ClassCastException.
        Bundle bundle = (Bundle) obj;
        // The width and height entries are added only when the size holds these exact values, -1
        // for width and -2 for height.
        BundleUtils.putStringIf(bundle, NPStringFog.decode(""), "", this.adSize.width == -1);
        BundleUtils.putStringIf(bundle, NPStringFog.decode(""), "", this.adSize.height == -2);
        BundleUtils.putBooleanIf(bundle, NPStringFog.decode(""), Boolean.TRUE,
                this.adSize.isRelative);
        // The three format entries share one key, so when several flags are set the later write
        // wins: anchored beats fluid width, which beats smart banner.
        String formatKey = NPStringFog.decode("");
        BundleUtils.putStringIf(bundle, formatKey, "",
                this.adSize.isSmartBanner);
        BundleUtils.putStringIf(bundle, formatKey, NPStringFog.decode(""),
                this.adSize.isFluidWidth);
        BundleUtils.putStringIf(bundle, formatKey, NPStringFog.decode(""),
                this.adSize.isAnchored);
        BundleUtils.putBooleanIf(bundle, NPStringFog.decode(""), Boolean.TRUE,
                this.hasHardwareAcceleration);
        // isAnchored also sets this separate boolean entry, in addition to the format string
        // above.
        BundleUtils.putBooleanIf(bundle, NPStringFog.decode(""), Boolean.TRUE,
                this.adSize.isAnchored);
        BundleUtils.putString(bundle, NPStringFog.decode(""), this.adUnitId);
        BundleUtils.putStringIf(bundle, NPStringFog.decode(""), "", this.landscape);
        // A null or empty media type is skipped rather than written as an empty value, and the
        // device signal below follows the same rule.
        BundleUtils.putStringIf(bundle, NPStringFog.decode(""), this.mediaType,
                !TextUtils.isEmpty(
                        this.mediaType));
        bundle.putFloat(NPStringFog.decode(""), this.density);
        bundle.putInt(NPStringFog.decode(""), this.width);
        bundle.putInt(NPStringFog.decode(""), this.height);
        BundleUtils.putStringIf(bundle, NPStringFog.decode(""), this.deviceSignal,
                !TextUtils.isEmpty(
                        this.deviceSignal));
        ArrayList arrayList = new ArrayList();
        AdSizeParcel[] sizes = this.adSize.sizes;
        String str = NPStringFog.decode("");
        // A null sizes array falls back to a single entry from the top-level size; an empty array
        // gives an empty list. Each entry carries height, width and the auto-size flag.
        if (sizes == null) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("", this.adSize.height);
            bundle2.putInt("", this.adSize.width);
            bundle2.putBoolean(str, this.adSize.isAutoSize);
            arrayList.add(bundle2);
        } else {
            for (AdSizeParcel size : sizes) {
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean(str,
                        size.isAutoSize);
                bundle3.putInt("", size.height);
                bundle3.putInt("", size.width);
                arrayList.add(bundle3);
            }
        }
        bundle.putParcelableArrayList(NPStringFog.decode(""), arrayList);
    }
}
