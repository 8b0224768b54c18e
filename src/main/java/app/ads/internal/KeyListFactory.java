package app.ads.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class KeyListFactory {

    public static List<String> getAllKeys() {
        ArrayList<String> arrayList = new ArrayList<>();
        addIfPresent(arrayList, TypedFlag.ofString(NPStringFog.decode(""), ""));
        addIfPresent(arrayList, ExperimentKeys.baseKey);
        addIfPresent(arrayList, ExperimentKeys.flagKey);
        addIfPresent(arrayList, ExperimentKeys.bannerKey);
        addIfPresent(arrayList, ExperimentKeys.interstitialKey);
        addIfPresent(arrayList, ExperimentKeys.rewardedAdKey);
        addIfPresent(arrayList, ExperimentKeys.rewardedAdKey6);
        addIfPresent(arrayList, ExperimentKeys.extraKey);
        addIfPresent(arrayList, ExperimentKeys.clientKey);
        addIfPresent(arrayList, ExperimentKeys.serverKey);
        addIfPresent(arrayList, ExperimentKeys.sessionKey);
        addIfPresent(arrayList, ExperimentKeys.policyKey);
        return arrayList;
    }

    public static List<String> getExtraKeys() {
        ArrayList<String> arrayList = new ArrayList<>();
        addIfPresent(arrayList, StringConstants.defaultKey);
        return arrayList;
    }

    public static void addIfPresent(List<String> list, TypedFlag<String> typedFlag) {
        String resolve = typedFlag.resolve();
        if (!TextUtils.isEmpty(resolve)) {
            list.add(resolve);
        }
    }
}
