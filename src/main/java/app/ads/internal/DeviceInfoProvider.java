/*
 * Builds the ad request's size and screen signals once the upstream request source finishes.
 * produce() waits for the wrapped source and then, on the default executor, maps its completion
 * into an AdRequestSignals. The lambda does not read the upstream value itself. It reads the
 * configured ad size (either a single size or an array of candidate sizes), the display metrics
 * from the context's resources, and a cached value from the owner's preferences.
 */
package app.ads.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import obfuse.NPStringFog;

public final class DeviceInfoProvider implements AsyncSignalSource<AdRequestSignals> {
    /**
     * Only the completion of this source is used: it sets when the signals are built, and its
     * value is ignored by the mapping below.
     */
    public final AsyncSignalSource<RequestBundleBuilder> sourceProvider;
    public final AdRequestConfig configProvider;
    public final Context context;
    public final AdOwner appInfo;

    public DeviceInfoProvider(SignalSourceFactory<RequestBundleBuilder> signalSourceFactory, AdRequestConfig adRequestConfig, Context context, AdOwner appInfo) {
        sourceProvider = signalSourceFactory;
        configProvider = adRequestConfig;
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public final ConvertedResponse<AdRequestSignals> produce() {
        return ResponseFactory.transform(this.sourceProvider.produce(), bundleBuilder -> {
            AdSizeParcel adSize = this.configProvider.adSize;
            String sizeString;
            boolean isAutoSize;
            // With a sizes array, the name and auto flag come from the entries; otherwise the
            // single size supplies both. Example: entries [auto, 320x50 fixed, 300x250 fixed] give
            // the 320x50 entry's sizeString and isAutoSize true, and the scan stops at index 1.
            if (adSize.sizes != null) {
                // Takes the first fixed size and notes whether any auto size is present.
                sizeString = null;
                isAutoSize = false;
                int length;
                boolean foundFixedSize = false;
                boolean foundAutoSize = false;
                int index = 0;
                length = (adSize.sizes).length;
                while (index < length) {
                    AdSizeParcel size = (adSize.sizes)[index];
                    if (!size.isAutoSize && !foundFixedSize) {
                        sizeString = size.sizeString;
                        foundFixedSize = true;
                    }
                    if (size.isAutoSize) {
                        if (!foundAutoSize) {
                            isAutoSize = true;
                            foundAutoSize = true;
                        } else {
                            foundAutoSize = true;
                        }
                    }
                    // Once one fixed and one auto entry have been seen, both answers are settled
                    // and the scan stops. An array with no fixed entry is scanned to the end and
                    // leaves sizeString null.
                    if (foundFixedSize && foundAutoSize) {
                        break;
                    }
                    index++;
                }
            } else {
                sizeString = adSize.sizeString;
                isAutoSize = adSize.isAutoSize;
            }
            // These zero and null defaults remain when resources or display metrics are null. A
            // zero density then disables the pixel-to-dp conversion below, and cachedValue stays
            // null.
            float density = 0.0f;
            int widthPixels = 0;
            int heightPixels = 0;
            String cachedValue = null;
            Resources resources = this.context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    density = displayMetrics.density;
                    widthPixels = displayMetrics.widthPixels;
                    heightPixels = displayMetrics.heightPixels;
                    cachedValue = this.appInfo.getPreferences().getCachedValue();
                }
            }
            // Lists the fixed sizes as width/height pairs, scaled by density where unset.
            StringBuilder sb = new StringBuilder();
            if (adSize.sizes != null) {
                boolean hasAutoSize = false;
                int length = adSize.sizes.length;
                for (int index = 0; index < length; index++) {
                    AdSizeParcel size = adSize.sizes[index];
                    boolean sizeIsAuto = size.isAutoSize;
                    if (sizeIsAuto) {
                        hasAutoSize = true;
                    } else {
                        // The separator goes only between fixed entries, never before the first
                        // one.
                        if (sb.length() != 0) {
                            sb.append(NPStringFog.decode(""));
                        }
                        int width = size.width;
                        // A width of -1 is replaced by the pixel width divided by density,
                        // truncated toward zero; for example, 720 px at density 2.0 gives 360.
                        // With density 0 the -1 is written unchanged instead of dividing by zero.
                        if (width == -1) {
                            if (density != 0.0f) {
                                width = (int) (size.widthPixels / density);
                            } else {
                                width = -1;
                            }
                        }
                        sb.append(width);
                        sb.append(NPStringFog.decode(""));
                        int height = size.height;
                        // Height uses -2 rather than -1 as its marker, with the same density
                        // conversion and the same zero-density guard.
                        int scaledHeight = height == -2 ? density != 0.0f ? (int) (size.heightPixels / density) : -2 : height;
                        sb.append(scaledHeight);
                    }
                }
                // When any auto entry exists, a marker is placed at the front, followed by a
                // separator if the fixed list is non-empty. The separator is inserted at index 0
                // first, so the later insert puts the marker ahead of it.
                if (hasAutoSize) {
                    if (sb.length() != 0) {
                        sb.insert(0, NPStringFog.decode(""));
                    }
                    sb.insert(0, NPStringFog.decode(""));
                }
            }
            // The raw adSize is passed along unchanged next to the values derived from it,
            // together with the config options.
            return new AdRequestSignals(adSize, sizeString, isAutoSize, sb.toString(), density, widthPixels, heightPixels, cachedValue, this.configProvider.options);
        }, ExecutorHolder.defaultExecutor);
    }
}
