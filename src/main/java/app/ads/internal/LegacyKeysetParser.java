/*
 * Parses bytes into an ItemList and builds a Keyset from it, refusing any input where an item
 * carries the secret, symmetric or private material status code.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

/**
 * @deprecated Legacy keyset parser.
 */
@Deprecated
public final class LegacyKeysetParser {
    @Deprecated
    public static final Keyset parseKeysetBytes(byte[] bArr) throws GeneralSecurityException {
        try {
            ItemList parseFrom = ItemList.parseFrom(bArr, ExtensionRegistryLite.getEmptyRegistry());
            for (AdResponseMessage item : parseFrom.getItemsList()) {
                // A single such item rejects the whole input, and the check runs before
                // Keyset.fromItemList, so no keyset is built from it.
                if (item.getMetadata().getStatusCode() == StatusCode.SECRET_MATERIAL
                        || item.getMetadata().getStatusCode() == StatusCode.SYMMETRIC_MATERIAL
                        || item.getMetadata().getStatusCode() == StatusCode.PRIVATE_MATERIAL) {
                    throw new GeneralSecurityException(NPStringFog.decode(""));
                }
            }
            return Keyset.fromItemList(parseFrom);
        } catch (ProtoParseException e) {
            // Parse failures surface as GeneralSecurityException, the same type the material check
            // throws.
            throw new GeneralSecurityException(NPStringFog.decode(""));
        }
    }
}
