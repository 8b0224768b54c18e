/*
 * Holds ad-request targeting values and exposes them through the NativeContainer5 getters. The
 * constructor sorts the incoming test-device strings: entries with a marker prefix are parsed into
 * the boolean extras map, and all others go into the test-device list that the two flag checks
 * search. Native options are kept in raw form and are turned into a NativeAdOptions or
 * FormatOptions only when a getter is called.
 */
package app.ads.internal;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.sdk.VideoOptions;
import app.sdk.formats.FormatOptions;
import app.sdk.mediation.NativeContainer5;
import app.sdk.nativead.NativeAdOptions;

import obfuse.NPStringFog;

public final class AdRequestConfig3 implements NativeContainer5 {
    public final int gender;
    public final Date birthDate;
    public final Set<String> keywords;
    public final Location location;
    public final boolean testMode;
    public final int requestFlags;
    public final String contentUrl;
    public final boolean tagForChildProtection;
    /**
     * Holds only entries without the marker prefix. It is built here, so it is never null even
     * when the caller passes null.
     */
    public final List<String> testDevices;
    /**
     * Filled only from prefixed test-device entries. getExtras returns this same instance, so
     * callers share it.
     */
    public final Map<String, Boolean> extras;
    public final AdRequestOptions nativeOptions;

    public AdRequestConfig3(Date birthDate, int gender, Set<String> keywords, Location location, boolean testMode, int requestFlags, AdRequestOptions nativeOptions, List<String> testDevices, boolean tagForChildProtection, int reservedFlag, String contentUrl) {
        this.birthDate = birthDate;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.testMode = testMode;
        this.requestFlags = requestFlags;
        this.nativeOptions = nativeOptions;
        this.tagForChildProtection = tagForChildProtection;
        this.contentUrl = contentUrl;
        // Both collections are created fresh, so a null testDevices argument still leaves empty,
        // usable containers.
        this.testDevices = new ArrayList<String>();
        this.extras = new HashMap<String, Boolean>();

        if (testDevices != null) {
            for (String testDevice : testDevices) {
                // Prefixed entries of the form "prefix<sep>key<sep>value" become boolean extras.
                if (testDevice.startsWith(NPStringFog.decode(""))) {
                    // The split limit of 3 keeps any further separators inside the value part. An
                    // entry with fewer than three parts is ignored, and a value that matches
                    // neither literal below is dropped without adding an extra.
                    String[] deviceElements = testDevice.split(NPStringFog.decode(""), 3);
                    if (deviceElements.length == 3) {
                        if (NPStringFog.decode("").equals(deviceElements[2])) {
                            extras.put(deviceElements[1], Boolean.TRUE);
                        } else if (NPStringFog.decode("").equals(deviceElements[2])) {
                            extras.put(deviceElements[1], Boolean.FALSE);
                        }
                    }
                } else {
                    this.testDevices.add(testDevice);
                }
            }
        }
    }

    @Override
    @Deprecated
    public final Date getBirthDate() {
        return birthDate;
    }

    @Override
    @Deprecated
    public final int getGender() {
        return gender;
    }

    @Override
    @Deprecated
    public final boolean isTaggedForChildProtection() {
        return tagForChildProtection;
    }

    @Override
    public final Set<String> getKeywords() {
        return keywords;
    }

    @Override
    public final boolean containsFirstFlag() {
        // Only unprefixed test-device entries can match here, because the constructor moved
        // prefixed ones into extras.
        return testDevices.contains(NPStringFog.decode(""));
    }

    @Override
    public final Location getLocation() {
        return location;
    }

    @Override
    public final boolean isTestMode() {
        return testMode;
    }

    @Override
    public final int getRequestFlags() {
        return requestFlags;
    }

    @Override
    public final NativeAdOptions getNativeAdOptions() {
        // Starts from the builder defaults, so a null nativeOptions yields a default
        // NativeAdOptions rather than null.
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        // Version 4 copies every field. Version 3 with null videoOptions copies adChoicesPlacement
        // plus the three shared fields below. Versions outside 2 to 4 copy only those three.
        if (nativeOptions != null) {
            // Newer option versions carry more fields; each version also applies the older ones.
            switch (nativeOptions.version) {
                case 4:
                    builder.setCustomMuteThisAd(nativeOptions.customMuteThisAd);
                    builder.setMediaAspectRatio(nativeOptions.mediaAspectRatio);
                    // fall through
                case 3:
                    if (nativeOptions.videoOptions != null) {
                        builder.setVideoOptions(new VideoOptions(nativeOptions.videoOptions));
                    }
                    // fall through
                case 2:
                    builder.setAdChoicesPlacement(nativeOptions.adChoicesPlacement);
                    break;
                default:
                    break;
            }
            // These three fields are applied for every version, including versions the switch does
            // not list.
            builder.setReturnUrlsOnly(nativeOptions.returnUrlsOnly);
            builder.setImageOrientation(nativeOptions.imageOrientation);
            builder.setMultipleImages(nativeOptions.multipleImages);
        }
        return builder.build();
    }

    @Override
    public final Map<String, Boolean> getExtras() {
        return extras;
    }

    @Override
    public final FormatOptions getFormatOptions() {
        return AdRequestOptions.toFormatOptions(nativeOptions);
    }

    @Override
    public final boolean containsSecondFlag() {
        return testDevices.contains(NPStringFog.decode(""));
    }
}
