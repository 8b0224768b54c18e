/*
 * Merges two strings after trimming commas from both ends of each, placing a fixed separator
 * between them. If either side trims to empty or null, the other trimmed side is returned alone.
 */
package app.ads.internal;

import android.text.TextUtils;

import obfuse.NPStringFog;

/**
 * {@link String} joiner that trims leading and trailing commas from both parts and drops an empty part.
 */
public final class CommaJoiner extends StringMerger {
    public static final String trimCommas(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int start = 0;
        int end = str.length();

        // Example: ",,a,b," gives start 2 and end 5, so the result is "a,b". A string of only
        // commas, such as ",,", gives start 2 and end 0, so null is returned.
        for (int i = 0; i < str.length(); ++i) {
            if (str.charAt(i) != ',') {
                break;
            }
            start = i + 1;
        }

        for (int j = end; j > 0; --j) {
            if (str.charAt(j - 1) != ',') {
                break;
            }
            end = j - 1;
        }

        if (end < start) {
            return null;
        }
        // The original instance is returned when nothing was trimmed.
        return (start != 0 || end != str.length()) ? str.substring(start, end) : str;
    }

    @Override
    public final String merge(String str1, String str2) {
        String trimmedStr1 = trimCommas(str1);
        String trimmedStr2 = trimCommas(str2);
        // TextUtils.isEmpty treats null as empty, so a side that trimmed to null is dropped. If
        // both sides are empty, the second trimmed value, possibly null, is returned.
        if (TextUtils.isEmpty(trimmedStr1)) {
            return trimmedStr2;
        }
        if (TextUtils.isEmpty(trimmedStr2)) {
            return trimmedStr1;
        }

        int lenStr1 = String.valueOf(trimmedStr1).length();
        int lenStr2 = String.valueOf(trimmedStr2).length();

        StringBuilder strBuil = new StringBuilder(lenStr1 + 1 + lenStr2);
        strBuil.append(trimmedStr1);
        strBuil.append(NPStringFog.decode(""));
        strBuil.append(trimmedStr2);

        return strBuil.toString();
    }
}
