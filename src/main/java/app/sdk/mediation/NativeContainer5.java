package app.sdk.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.sdk.formats.FormatOptions;
import app.sdk.nativead.NativeAdOptions;

/** A native ad's request as its network's adapter reads it: the targeting, the test mode and the native ad options. */
public interface NativeContainer5 {
    Date getBirthDate();

    int getGender();

    boolean isTaggedForChildProtection();

    Set<String> getKeywords();

    Location getLocation();

    boolean isTestMode();

    int getRequestFlags();

    NativeAdOptions getNativeAdOptions();

    FormatOptions getFormatOptions();

    Map<String, Boolean> getExtras();

    boolean containsFirstFlag();

    boolean containsSecondFlag();
}
