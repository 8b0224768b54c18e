/*
 * Builds lists of string values resolved from typed flags, keeping only those that are non-empty.
 * getAllKeys checks one flag built inline and then eleven flags from ConfigFlagKeys in a fixed
 * order, so the result keeps that order; getExtraKeys checks a single flag.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class KeyListFactory {

    public static List<String> getAllKeys() {
        ArrayList<String> arrayList = new ArrayList<>();
        // This flag is created anew on every call rather than taken from ConfigFlagKeys.
        addIfPresent(arrayList, TypedFlag.ofString(NPStringFog.decode(""), ""));
        addIfPresent(arrayList, ConfigFlagKeys.flagKey1);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey2);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey3);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey4);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey5);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey6);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey7);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey8);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey9);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey10);
        addIfPresent(arrayList, ConfigFlagKeys.flagKey11);
        return arrayList;
    }

    public static List<String> getExtraKeys() {
        ArrayList<String> arrayList = new ArrayList<>();
        addIfPresent(arrayList, StringConstants.defaultKey);
        return arrayList;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both are skipped; duplicate
     * values are not filtered.
     */
    public static void addIfPresent(List<String> list, TypedFlag<String> typedFlag) {
        String resolve = typedFlag.resolve();
        if (!TextUtils.isEmpty(resolve)) {
            list.add(resolve);
        }
    }
}
