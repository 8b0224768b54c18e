/*
 * Looks up and caches the decoders the platform reports for a MIME type, keeping or dropping each
 * one by whether a secure query was asked for and by name, API level and device. getCodecInfos
 * builds a CodecQueryKey, checks the shared cache under the class lock and, on a miss, walks a
 * CodecListSource through collectCodecs, storing the result as an unmodifiable list.
 * getMaxSupportedBlocks turns the level flags of the first decoder for one fixed type into a
 * cached block count. parseProfileLevel maps a codec string to a profile/level flag pair using the
 * tables filled in the static initializer.
 */
package app.ads.internal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

@SuppressLint({"InlinedApi"})
@TargetApi(16)
public final class CodecRegistry {
    public static final CodecInfoHolder defaultCodec = CodecInfoHolder.of(NPStringFog.decode(""));
    // Matched against the second field of a split codec string in parseProfileLevel; its first
    // capture group picks profile 1 or 2.
    public static final Pattern pattern = Pattern.compile(NPStringFog.decode(""));
    // Keyed by MIME type plus secure flag and written only inside the synchronized getCodecInfos;
    // empty results are stored too, so a type with no decoder is not queried again.
    public static final HashMap<CodecQueryKey, List<CodecInfoHolder>> codecCache = new HashMap<>();
    // -1 means "not computed yet"; getMaxSupportedBlocks stores 0 or more, so the lookup runs
    // once.
    public static int maxBlocksCache = -1;
    // Maps a numeric profile from a codec string to a one-bit flag, e.g. 100 to 8;
    // SparseIntArray.get returns 0 for a missing key.
    public static final SparseIntArray avcProfiles = new SparseIntArray();
    // Maps a numeric level to a one-bit flag, e.g. 31 to 512; each next level listed doubles the
    // flag.
    public static final SparseIntArray avcLevels = new SparseIntArray();
    // Maps the fourth field of a codec string to a flag; every value is a distinct power of two.
    public static final Map<String, Integer> profileFlagsByName = new HashMap<>();

    // Returns null rather than throwing when no decoder matches; index 0 is the first codec
    // collectCodecs accepted, in list-source order.
    public static CodecInfoHolder getFirstCodecInfo(String mimeType, boolean secure) throws CodecQueryException {
        List<CodecInfoHolder> codecInfos = getCodecInfos(mimeType, secure);
        return codecInfos.isEmpty() ? null : codecInfos.get(0);
    }

    // The static synchronized lock serialises both the cache check and the slow codec walk, so
    // concurrent callers for one key trigger only one walk.
    public static synchronized List<CodecInfoHolder> getCodecInfos(String mimeType, boolean secure) throws CodecQueryException {
        List<CodecInfoHolder> cached;
        List<CodecInfoHolder> collectCodecs;
        CodecQueryKey codecQueryKey = new CodecQueryKey(mimeType, secure);
        HashMap<CodecQueryKey, List<CodecInfoHolder>> hashMap = codecCache;
        cached = hashMap.get(codecQueryKey);
        if (cached == null) {
            // From API 21 the modern source is built with the secure flag; older levels use
            // CodecInfoProvider.
            if (DeviceBuildInfo.sdkInt >= 21) {
                collectCodecs = collectCodecs(codecQueryKey, new ModernCodecListSource(secure));
            } else {
                collectCodecs = collectCodecs(codecQueryKey, new CodecInfoProvider(null));
            }
            List<CodecInfoHolder> list = collectCodecs;
            // On API 21-23 retry secure queries with the legacy codec list
            if (secure && list.isEmpty() && DeviceBuildInfo.sdkInt >= 21 && DeviceBuildInfo.sdkInt <= 23) {
                // The legacy pass replaces the empty list only when it finds something, and a
                // warning records the query type and the first fallback entry's mimeType field.
                collectCodecs = collectCodecs(codecQueryKey, new CodecInfoProvider(null));
                if (!collectCodecs.isEmpty()) {
                    String fallbackName = collectCodecs.get(0).mimeType;
                    // The computed capacity is only a sizing hint; the builder grows if the text
                    // is longer.
                    StringBuilder sb = new StringBuilder(String.valueOf(mimeType).length() + 63 + String.valueOf(fallbackName).length());
                    sb.append(NPStringFog.decode(""));
                    sb.append(mimeType);
                    sb.append(NPStringFog.decode(""));
                    sb.append(fallbackName);
                    Log.w(NPStringFog.decode(""), sb.toString());
                    List<CodecInfoHolder> collectCodecs2 = collectCodecs;
                    list = collectCodecs2;
                }
            }
            // Wrapped so callers that share the cached list cannot change it.
            cached = Collections.unmodifiableList(list);
            hashMap.put(codecQueryKey, cached);
        }
        return cached;
    }

    static {
        // Profile table used by the numeric branch of parseProfileLevel.
        avcProfiles.put(66, 1);
        avcProfiles.put(77, 2);
        avcProfiles.put(88, 4);
        avcProfiles.put(100, 8);
        // Level table: 10 maps to 1, 11 to 4, then each entry doubles up to 52 mapping to 65536.
        avcLevels.put(10, 1);
        avcLevels.put(11, 4);
        avcLevels.put(12, 8);
        avcLevels.put(13, 16);
        avcLevels.put(20, 32);
        avcLevels.put(21, 64);
        avcLevels.put(22, 128);
        avcLevels.put(30, 256);
        avcLevels.put(31, 512);
        avcLevels.put(32, 1024);
        avcLevels.put(40, 2048);
        avcLevels.put(41, 4096);
        avcLevels.put(42, 8192);
        avcLevels.put(50, 16384);
        avcLevels.put(51, 32768);
        avcLevels.put(52, 65536);
        // Named flags: the first thirteen are even powers of two from 1 to 16777216, the next
        // thirteen odd powers from 2 to 33554432.
        profileFlagsByName.put(NPStringFog.decode(""), 1);
        profileFlagsByName.put(NPStringFog.decode(""), 4);
        profileFlagsByName.put(NPStringFog.decode(""), 16);
        profileFlagsByName.put(NPStringFog.decode(""), 64);
        profileFlagsByName.put(NPStringFog.decode(""), 256);
        profileFlagsByName.put(NPStringFog.decode(""), 1024);
        profileFlagsByName.put(NPStringFog.decode(""), 4096);
        profileFlagsByName.put(NPStringFog.decode(""), 16384);
        profileFlagsByName.put(NPStringFog.decode(""), 65536);
        profileFlagsByName.put(NPStringFog.decode(""), 262144);
        profileFlagsByName.put(NPStringFog.decode(""), 1048576);
        profileFlagsByName.put(NPStringFog.decode(""), 4194304);
        profileFlagsByName.put(NPStringFog.decode(""), 16777216);
        profileFlagsByName.put(NPStringFog.decode(""), 2);
        profileFlagsByName.put(NPStringFog.decode(""), 8);
        profileFlagsByName.put(NPStringFog.decode(""), 32);
        profileFlagsByName.put(NPStringFog.decode(""), 128);
        profileFlagsByName.put(NPStringFog.decode(""), 512);
        profileFlagsByName.put(NPStringFog.decode(""), 2048);
        profileFlagsByName.put(NPStringFog.decode(""), 8192);
        profileFlagsByName.put(NPStringFog.decode(""), 32768);
        profileFlagsByName.put(NPStringFog.decode(""), 131072);
        profileFlagsByName.put(NPStringFog.decode(""), 524288);
        profileFlagsByName.put(NPStringFog.decode(""), 2097152);
        profileFlagsByName.put(NPStringFog.decode(""), 8388608);
        profileFlagsByName.put(NPStringFog.decode(""), 33554432);
    }

    // Walks every codec the source reports and returns those that decode mimeType and fit the
    // requested secure flag, skipping names known to misbehave on given API levels or devices; any
    // failure comes out as CodecQueryException.
    public static List<CodecInfoHolder> collectCodecs(CodecQueryKey codecQueryKey, CodecListSource codecListSource) throws CodecQueryException {
        boolean usable;
        boolean deviceQuirk;
        ArrayList<CodecInfoHolder> arrayList = new ArrayList<>();
        String mimeType = codecQueryKey.mimeType;
        try {
            // Count and secure support are read once, before the loop.
            int codecCount = codecListSource.getCodecCount();
            boolean supportsSecurePlayback = codecListSource.supportsSecurePlayback();
            for (int codecIndex = 0; codecIndex < codecCount; codecIndex++) {
                MediaCodecInfo codecInfo = codecListSource.getCodecInfo(codecIndex);
                String name = codecInfo.getName();
                // Encoders are skipped, and when the source lacks secure support, names with one
                // fixed suffix are skipped too.
                if (!codecInfo.isEncoder() && (supportsSecurePlayback || !name.endsWith(NPStringFog.decode("")))) {
                    // Skip codecs known to misbehave on particular API levels and devices
                    if (DeviceBuildInfo.sdkInt < 21 && (NPStringFog.decode("").equals(name) || NPStringFog.decode("").equals(name) || NPStringFog.decode("").equals(name) || NPStringFog.decode("").equals(name) || NPStringFog.decode("").equals(name) || NPStringFog.decode("").equals(name))) {
                        usable = false;
                    } else if (DeviceBuildInfo.sdkInt < 18 && NPStringFog.decode("").equals(name)) {
                        usable = false;
                    } else if (DeviceBuildInfo.sdkInt < 18 && NPStringFog.decode("").equals(name) && NPStringFog.decode("").equals(DeviceBuildInfo.device)) {
                        usable = false;
                    } else if (DeviceBuildInfo.sdkInt == 16 && NPStringFog.decode("").equals(name) && (NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || DeviceBuildInfo.device.startsWith(NPStringFog.decode("")) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device))) {
                        usable = false;
                    } else if (DeviceBuildInfo.sdkInt == 16 && NPStringFog.decode("").equals(name) && (NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device) || NPStringFog.decode("").equals(DeviceBuildInfo.device))) {
                        usable = false;
                    } else if (DeviceBuildInfo.sdkInt <= 19 && NPStringFog.decode("").equals(name) && NPStringFog.decode("").equals(DeviceBuildInfo.hardware) && (DeviceBuildInfo.device.startsWith(NPStringFog.decode("")) || DeviceBuildInfo.device.startsWith(NPStringFog.decode("")) || DeviceBuildInfo.device.startsWith(NPStringFog.decode("")) || DeviceBuildInfo.device.startsWith(NPStringFog.decode("")) || DeviceBuildInfo.device.startsWith(NPStringFog.decode("")))) {
                        usable = false;
                    } else if (DeviceBuildInfo.sdkInt <= 19 && DeviceBuildInfo.device.startsWith(NPStringFog.decode("")) && NPStringFog.decode("").equals(name)) {
                        usable = false;
                    } else {
                        usable = true;
                    }
                    if (usable) {
                        // A codec is checked once per supported type that equals the query
                        // ignoring case; the stored type is the query string, not the codec's
                        // spelling.
                        for (String supportedType : codecInfo.getSupportedTypes()) {
                            if (supportedType.equalsIgnoreCase(mimeType)) {
                                try {
                                    MediaCodecInfo.CodecCapabilities capabilitiesForType = codecInfo.getCapabilitiesForType(supportedType);
                                    boolean matchesCodecName = codecListSource.matchesCodecName(mimeType, capabilitiesForType);
                                    // The quirk flag is set only on API 22 or lower for two models
                                    // and two codec names, and is passed on to the holder.
                                    if (DeviceBuildInfo.sdkInt <= 22 && ((DeviceBuildInfo.model.equals(NPStringFog.decode("")) || DeviceBuildInfo.model.equals(NPStringFog.decode(""))) && (NPStringFog.decode("").equals(name) || NPStringFog.decode("").equals(name)))) {
                                        deviceQuirk = true;
                                    } else {
                                        deviceQuirk = false;
                                    }
                                    // With a secure-aware source, a codec is kept when
                                    // matchesCodecName equals the requested secure flag, so a
                                    // secure query drops codecs returning false; a source without
                                    // that support keeps codecs only for non-secure queries.
                                    if (supportsSecurePlayback && codecQueryKey.secure == matchesCodecName || !supportsSecurePlayback && !codecQueryKey.secure) {
                                        arrayList.add(CodecInfoHolder.create(name, mimeType, capabilitiesForType, deviceQuirk, false));
                                    } else if (!supportsSecurePlayback && matchesCodecName) {
                                        arrayList.add(CodecInfoHolder.create(String.valueOf(name).concat(NPStringFog.decode("")), mimeType, capabilitiesForType, deviceQuirk, true));
                                        return arrayList;
                                    }
                                } catch (Exception e) {
                                    // On API above 23, or before any codec was kept, the error is
                                    // logged and rethrown, ending the walk; otherwise it is logged
                                    // and the next type is tried.
                                    if (DeviceBuildInfo.sdkInt > 23 || arrayList.isEmpty()) {
                                        Log.e(NPStringFog.decode(""), new StringBuilder(String.valueOf(name).length() + 25 + supportedType.length()).append(NPStringFog.decode("")).append(name).append(NPStringFog.decode("")).append(supportedType).append(NPStringFog.decode("")).toString());
                                        throw e;
                                    }
                                    Log.e(NPStringFog.decode(""), new StringBuilder(String.valueOf(name).length() + 46).append(NPStringFog.decode("")).append(name).append(NPStringFog.decode("")).toString());
                                }
                            }
                        }
                    }
                }
            }
            return arrayList;
        } catch (Exception e2) {
            // Every exception from the walk, rethrown ones included, is wrapped here.
            throw new CodecQueryException(e2, null);
        }
    }

    // Gives the largest block count across the first decoder's profile levels, floored by API
    // level, and caches it; with no decoder for that type it caches 0.
    public static int getMaxSupportedBlocks() throws CodecQueryException {
        int i;
        if (maxBlocksCache == -1) {
            i = 0;
            CodecInfoHolder firstCodecInfo = getFirstCodecInfo(NPStringFog.decode(""), false);
            if (firstCodecInfo != null) {
                for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : firstCodecInfo.getProfileLevels()) {
                    // Unlisted level flags map to -1 and never raise the maximum; e.g. flag 512
                    // gives 921600, flag 1 gives 25344.
                    i = Math.max((codecProfileLevel.level == 1 || codecProfileLevel.level == 2) ? 25344 : (codecProfileLevel.level == 8 || codecProfileLevel.level == 16 || codecProfileLevel.level == 32) ? 101376 : codecProfileLevel.level == 64 ? 202752 : (codecProfileLevel.level == 128 || codecProfileLevel.level == 256) ? 414720 : codecProfileLevel.level == 512 ? 921600 : codecProfileLevel.level == 1024 ? 1310720 : (codecProfileLevel.level == 2048 || codecProfileLevel.level == 4096) ? 2097152 : codecProfileLevel.level == 8192 ? 2228224 : codecProfileLevel.level == 16384 ? 5652480 : (codecProfileLevel.level == 32768 || codecProfileLevel.level == 65536) ? 9437184 : -1, i);
                }
                // The floor applies only when a decoder exists: flag 1 on API 21 yields max(25344,
                // 345600) = 345600, and flag 512 keeps 921600.
                i = Math.max(i, DeviceBuildInfo.sdkInt >= 21 ? 345600 : 172800);
            }
            maxBlocksCache = i;
        }
        return maxBlocksCache;
    }

    // Returns null with a warning for malformed input in either known family, and null without
    // logging for any other codec type.
    public static Pair<Integer, Integer> parseProfileLevel(String codecString) {
        String[] parts = codecString.split(NPStringFog.decode(""));
        String codecType = parts[0];
        String tag = NPStringFog.decode("");
        if (NPStringFog.decode("").equals(codecType) || NPStringFog.decode("").equals(codecType)) {
            String malformedMessage = NPStringFog.decode("");
            // The first family needs at least four fields: profile comes from field 1 via the
            // pattern, level from field 3 via profileFlagsByName.
            if (parts.length < 4) {
                Log.w(tag, codecString.length() != 0 ? malformedMessage.concat(codecString) : new String(malformedMessage));
                return null;
            }
            Matcher matcher = pattern.matcher(parts[1]);
            if (!matcher.matches()) {
                Log.w(tag, codecString.length() != 0 ? malformedMessage.concat(codecString) : new String(malformedMessage));
                return null;
            }
            String group = matcher.group(1);
            int profile;
            if (NPStringFog.decode("").equals(group)) {
                profile = 1;
            } else if (NPStringFog.decode("").equals(group)) {
                profile = 2;
            } else {
                Log.w(tag, String.valueOf(group).length() != 0 ? NPStringFog.decode("").concat(String.valueOf(group)) : new String(NPStringFog.decode("")));
                return null;
            }
            Integer level = profileFlagsByName.get(parts[3]);
            if (level == null) {
                Log.w(tag, String.valueOf(matcher.group(1)).length() != 0 ? NPStringFog.decode("").concat(String.valueOf(matcher.group(1))) : new String(NPStringFog.decode("")));
                return null;
            }
            return new Pair<>(profile, level);
        } else if (NPStringFog.decode("").equals(codecType) || NPStringFog.decode("").equals(codecType)) {
            String malformedMessage = NPStringFog.decode("");
            // The second family needs at least two fields; field 1 is either a six-character hex
            // block or a decimal profile followed by a decimal level field.
            if (parts.length < 2) {
                Log.w(tag, codecString.length() != 0 ? malformedMessage.concat(codecString) : new String(malformedMessage));
                return null;
            }
            Integer profile;
            Integer level;
            try {
                int parsedLevel;
                if (parts[1].length() == 6) {
                    // Hexadecimal profile and level
                    profile = Integer.parseInt(parts[1].substring(0, 2), 16);
                    // Characters 0-1 give the profile and 4-5 the level, characters 2-3 are
                    // ignored; "64001F" gives 0x64 = 100 and 0x1F = 31, hence flags 8 and 512.
                    parsedLevel = Integer.parseInt(parts[1].substring(4), 16);
                } else {
                    if (parts.length < 3) {
                        Log.w(tag, codecString.length() != 0 ? malformedMessage.concat(codecString) : new String(malformedMessage));
                        return null;
                    }
                    profile = Integer.parseInt(parts[1]);
                    parsedLevel = Integer.parseInt(parts[2]);
                }
                level = parsedLevel;
            } catch (NumberFormatException e) {
                Log.w(tag, codecString.length() != 0 ? malformedMessage.concat(codecString) : new String(malformedMessage));
                return null;
            }
            // Unknown numbers are not rejected: SparseIntArray.get yields 0, so the pair holds 0
            // rather than null.
            Integer profileFlag = avcProfiles.get(profile);
            Integer levelFlag = avcLevels.get(level);
            return new Pair<>(profileFlag, levelFlag);
        }
        return null;
    }
}
