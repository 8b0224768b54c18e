/*
 * Key manager for KeyProto keys that yield KeyPrimitive objects, reporting STANDARD material and
 * creating new keys from a KeyFormatProto through KeyManagerFactory. A parsed key passes
 * validateKey only if its version passes the check against 0.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class KeyManagerWrapper extends KeyManagerBase {
    public KeyManagerWrapper() {
        super(KeyProto.class, new PrimitiveProvider(KeyPrimitive.class));
    }

    @Override
    public final String getKeyType() {
        return NPStringFog.decode("");
    }

    @Override
    public final KeyFactoryBase<KeyFormatProto, KeyProto> keyFactory() {
        return new KeyManagerFactory(this, KeyFormatProto.class);
    }

    @Override
    public final MaterialType getMaterialType() {
        return MaterialType.STANDARD;
    }

    @Override
    public final MessageObject parseKey(ByteData data) {
        // Parses with an empty extension set, so no extensions are recognised during parsing.
        return KeyProto.parseFrom(data, ExtensionSet.empty());
    }

    @Override
    public final void validateKey(MessageObject message) throws GeneralSecurityException {
        KeyProto keyProto = (KeyProto) message;
        // Throws GeneralSecurityException when the version check against 0 fails.
        Validators.validateVersion(keyProto.getVersion(), 0);
    }
}
