/*
 * Lazily builds a process-wide keyset handle and AEAD primitive from a Base64 keyset string. The
 * string comes from a config flag, or from a static method looked up through the loader when the
 * flag is empty. It is then decoded and parsed, each key entry is checked, and the results are
 * cached in the two static fields. Decoding and security failures return false rather than
 * throwing.
 */
package app.ads.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class KeyInitializer {

    /**
     * Once set, initKeyset returns true at once without rechecking anything.
     */
    public static LoadedKeyset keysetHandle;
    public static AeadPrimitive cipher;

    public static boolean initKeyset(DexModuleLoader loader) throws IllegalAccessException, InvocationTargetException {
        if (keysetHandle != null) {
            return true;
        } else {
            ConfigFlag<String> keysetFlag = ConfigFlags.KEYSET_FLAG;
            Config store = Config.getInstance();
            String keyset = store.get(keysetFlag);
            // An empty flag value is treated like a missing one, so the loader fallback is tried.
            if (keyset == null || keyset.length() == 0) {
                keyset = null;
                // With no loader, or no method found, keyset stays null and the method returns
                // false.
                if (loader != null) {
                    Method method = loader.getMethod(NPStringFog.decode(""), "");
                    if (method != null) {
                        // The method is invoked with a null receiver, so it must be static.
                        keyset = (String) method.invoke(null);
                    }
                }

                if (keyset == null) {
                    return false;
                }
            }

            byte[] keysetBytes;
            try {
                // Malformed Base64 is reported as false rather than thrown.
                keysetBytes = Base64Strings.decode(keyset, true);
            } catch (IllegalArgumentException e) {
                return false;
            }

            try {
                Keyset proto = LegacyKeysetParser.parseKeysetBytes(keysetBytes);

                // Each entry must have a non-empty name, key material and type URL. The first
                // failure throws, and the catch below turns it into a false return.
                for (KeyEntry entry : KeyEntry.listOf(proto)) {
                    if (entry.getKeyName().isEmpty()) {
                        throw new GeneralSecurityException(NPStringFog.decode(""));
                    }

                    if (entry.getKeyMaterial().isEmpty()) {
                        throw new GeneralSecurityException(NPStringFog.decode(""));
                    }

                    if (entry.getTypeUrl().isEmpty()) {
                        throw new GeneralSecurityException(NPStringFog.decode(""));
                    }

                    // Only entries whose type URL matches none of the eight listed values go on to
                    // a key-manager check of the manager's default key and the entry's key id.
                    if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                        if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                            if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                                if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                                    if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                                        if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                                            if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                                                if (!entry.getTypeUrl().equals(NPStringFog.decode(""))) {
                                                    KeyHandler<?> manager = KeyHandlers.getKeyManager(entry.getTypeUrl());
                                                    KeyHandlers.validateDefault(manager.getDefaultKey());
                                                    entry.getKeyName();
                                                    entry.getKeyMaterial();
                                                    entry.getStatus();
                                                    KeyHandlers.validateKey(manager.getKeyType(), entry.getKeyId());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The cipher is taken from the handle built here, so both static fields come from
                // the same parsed keyset.
                keysetHandle = KeysetConverter.fromProto(proto);
                cipher = keysetHandle.getAead();
                return keysetHandle != null;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }
}
