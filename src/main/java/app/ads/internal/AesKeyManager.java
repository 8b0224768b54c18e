/*
 * Key manager for AesKey keys that yields AeadPrimitive instances: it reports its type URL and a
 * symmetric output kind, parses keys from serialized bytes with the default extension registry,
 * validates them, and supplies a factory that builds keys from AesKeyFormat.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class AesKeyManager extends KeyManagerBase<ProtoMessageBase> {
    public AesKeyManager() {
        super(
                AesKey.class, new SignatureKeyFactory(AeadPrimitive.class));
    }

    @Override
    public final String getTypeUrl() {
        return NPStringFog.decode(""
                );
    }

    @Override
    public final KeyKind getOutputPrefixType() {
        return KeyKind.SYMMETRIC;
    }

    @Override
    public final ProtoMessageBase createKey(ByteString byteString) {
        return AesKey.parseFrom(byteString, ExtensionRegistryLite.getDefault());
    }

    @Override
    public final void validateKey(ProtoMessageBase e)
            throws GeneralSecurityException {
        AesKey key = (AesKey) e;
        KeyValidators.validateVersion(key.getVersion(), 0);
        KeyValidators.validateKeySize(key.getKeyValue().size());
        // After the version and key-size checks pass, only IV sizes of 12 or 16 are accepted; any
        // other size throws GeneralSecurityException.
        if (key.getParams().getIvSize() != 12 && key.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException(
                    NPStringFog.decode(""));
        }
    }

    @Override
    public final KeyFactoryBase<AesKeyFormat, AesKey> keyFactory() {
        return new AesKeyFactory(this, AesKeyFormat.class);
    }
}
