/*
 * Checks a list of key entries and converts it into a list of records. validateKeyset looks only
 * at entries with ACTIVE format and requires each to have metadata and a set error type. At most
 * one of them may carry the status code equal to the list's bitField0. It then needs at least one
 * active entry, and either that matching entry or every active entry having metadata status
 * PRIMARY_OPTIONAL. convertKeyset copies each entry's fields into a record without any checks.
 */
package app.ads.internal;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import obfuse.NPStringFog;

public final class KeysetUtil {
    /**
     * Resolved once when the class loads; Charset.forName throws if the name is not supported.
     */
    public static final Charset CHARSET = Charset.forName(NPStringFog.decode(""));

    public static void validateKeyset(ItemList itemList) throws GeneralSecurityException {
        // The status code that marks the primary entry.
        int bitField0 = itemList.getBitField0();
        Iterator<AdResponseMessage> it = itemList.getItemsList().iterator();
        boolean primaryFound = false;
        boolean allPrimaryOptional = true;
        int activeCount = 0;
        while (it.hasNext()) {
            AdResponseMessage next = it.next();
            // Entries in any other format are skipped entirely: they are neither checked nor
            // counted.
            if (next.getAdFormat() == AdFormat.ACTIVE) {
                if (next.hasMetadata()) {
                    if (next.getErrorType() != ErrorType.UNSPECIFIED) {
                        if (next.getAdFormat() != AdFormat.UNSPECIFIED) {
                            if (next.getStatusCode() == bitField0) {
                                // A second entry matching bitField0 throws, so at most one primary
                                // is allowed.
                                if (primaryFound) {
                                    throw new GeneralSecurityException(NPStringFog.decode(""));
                                }
                                primaryFound = true;
                            }
                            // Starts true and becomes false at the first active entry whose
                            // metadata status is not PRIMARY_OPTIONAL. Example: two active
                            // entries, neither matching bitField0, one PRIMARY_OPTIONAL and one
                            // not, leave this false and the final check throws.
                            allPrimaryOptional &= next.getMetadata().getStatusCode() == StatusCode.PRIMARY_OPTIONAL;
                            activeCount++;
                        } else {
                            throw new GeneralSecurityException(String.format(NPStringFog.decode(""), new Object[]{Integer.valueOf(next.getStatusCode())}));
                        }
                    } else {
                        throw new GeneralSecurityException(String.format(NPStringFog.decode(""), new Object[]{Integer.valueOf(next.getStatusCode())}));
                    }
                } else {
                    throw new GeneralSecurityException(String.format(NPStringFog.decode(""), new Object[]{Integer.valueOf(next.getStatusCode())}));
                }
            }
        }
        // An empty list, or one with no active entries, throws here.
        if (activeCount == 0) {
            throw new GeneralSecurityException(NPStringFog.decode(""));
        } else if (!primaryFound && !allPrimaryOptional) {
            throw new GeneralSecurityException(NPStringFog.decode(""));
        }
    }

    public static RecordList convertKeyset(ItemList itemList) {
        RecordListBuilder listBuilder = RecordList.newBuilder();
        listBuilder.setBitField0(itemList.getBitField0());
        for (AdResponseMessage next : itemList.getItemsList()) {
            RecordMessageBuilder recordBuilder = RecordMessage.newBuilder();
            // getMetadata is read for every entry, including non-active ones whose metadata
            // validateKeyset never checked.
            recordBuilder.setTypeName(next.getMetadata().getPayload());
            recordBuilder.setAdFormat(next.getAdFormat());
            recordBuilder.setErrorType(next.getErrorType());
            recordBuilder.setStatusCode(next.getStatusCode());
            listBuilder.addRecord((RecordMessage) recordBuilder.build());
        }
        return (RecordList) listBuilder.build();
    }

}
