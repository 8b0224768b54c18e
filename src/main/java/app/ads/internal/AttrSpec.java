/*
 * Reads a size list and a label from a view's XML attributes, and throws IllegalArgumentException
 * when either is missing or malformed. The constructor takes exactly one of two size attributes,
 * passes its text to parseSpecs, and then reads the label. sizesChecked later hands back the
 * parsed sizes and can insist that there is only one.
 */
package app.ads.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.ads.AdSize;
import app.ads.AttrIds;
import obfuse.NPStringFog;

public final class AttrSpec {
    public final AdSize[] sizes;
    public final String label;

    public AttrSpec(Context context, AttributeSet attributeSet) {
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attributeSet, AttrIds.STYLEABLE);
        String string = obtainAttributes.getString(AttrIds.SIZE_SPEC);
        String string2 = obtainAttributes.getString(AttrIds.ALT_SIZE_SPEC);
        boolean isEmpty = TextUtils.isEmpty(string);
        boolean isEmpty2 = TextUtils.isEmpty(string2);
        // This branch runs when the primary attribute is empty or the alternate is set; the else
        // branch below is the plain case of primary set and alternate empty.
        if (isEmpty || !isEmpty2) {
            if (isEmpty && !isEmpty2) {
                this.sizes = parseSpecs(string2);
            } else {
                // Exactly one of the two size attributes has to be set
                obtainAttributes.recycle();
                // Reaching here means both attributes were set (primary non-empty) or both were
                // empty, and each case gets its own message. The TypedArray is recycled first
                // because the throw skips the later recycle.
                if (!isEmpty) {
                    throw new IllegalArgumentException(NPStringFog.decode(""));
                }
                throw new IllegalArgumentException(NPStringFog.decode(""));
            }
        } else {
            this.sizes = parseSpecs(string);
        }
        this.label = obtainAttributes.getString(AttrIds.LABEL);
        // Recycling must wait until the label has been read, since a recycled TypedArray may not
        // be read. A blank label still fails after the array has been released.
        obtainAttributes.recycle();
        if (TextUtils.isEmpty(this.label)) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
    }

    /**
     * Each trimmed piece of the input becomes the AdSize at the same index, either from two
     * explicit numbers or from a named constant. Any unrecognised piece aborts the whole parse.
     */
    public static AdSize[] parseSpecs(String str) {
        String[] split = str.split(NPStringFog.decode(""));
        AdSize[] adSizeArr = new AdSize[split.length];
        // Prefix shared by all invalid-spec error messages
        String errorPrefix = NPStringFog.decode("");
        for (int i = 0; i < split.length; i++) {
            String trim = split[i].trim();
            if (trim.matches(NPStringFog.decode(""))) {
                // Explicit "width x height" spec; a keyword stands for -1 (width) or -2 (height)
                String[] split2 = trim.split(NPStringFog.decode(""));
                split2[0] = split2[0].trim();
                split2[1] = split2[1].trim();
                int parseInt;
                int parseInt2;
                try {
                    // A part that is neither the keyword nor an integer raises
                    // NumberFormatException, which is rethrown below as IllegalArgumentException
                    // naming the piece. For example, the width keyword with a height of 250 yields
                    // AdSize(-1, 250).
                    parseInt = NPStringFog.decode("").equals(split2[0]) ? -1 : Integer.parseInt(split2[0]);
                    parseInt2 = NPStringFog.decode("").equals(split2[1]) ? -2 : Integer.parseInt(split2[1]);
                } catch (NumberFormatException e) {
                    String valueOf = String.valueOf(trim);
                    throw new IllegalArgumentException(valueOf.length() != 0 ? errorPrefix.concat(valueOf) : new String(errorPrefix));
                }
                adSizeArr[i] = new AdSize(parseInt, parseInt2);
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.a;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.c;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.b;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.d_4;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.e;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.g;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.f;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.h;
            } else if (NPStringFog.decode("").equals(trim)) {
                adSizeArr[i] = AdSize.k;
            } else {
                String valueOf2 = String.valueOf(trim);
                throw new IllegalArgumentException(valueOf2.length() != 0 ? errorPrefix.concat(valueOf2) : new String(errorPrefix));
            }
        }
        // An input that splits into no pieces leaves an empty array, so it is rejected with the
        // whole original string in the message.
        if (adSizeArr.length != 0) {
            return adSizeArr;
        }
        String valueOf3 = String.valueOf(str);
        throw new IllegalArgumentException(valueOf3.length() != 0 ? errorPrefix.concat(valueOf3) : new String(errorPrefix));
    }

    /**
     * With allowMultiple false exactly one size is required, so two parsed sizes throw instead of
     * being returned.
     */
    public final AdSize[] sizesChecked(boolean allowMultiple) {
        if (allowMultiple || this.sizes.length == 1) {
            return this.sizes;
        }
        throw new IllegalArgumentException(NPStringFog.decode(""));
    }

    public final String getLabel() {
        return this.label;
    }
}
