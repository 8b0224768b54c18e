package app.ads.internal;

/** How a key manager's ciphertexts start: RAW ones carry no key prefix. */
public enum OutputPrefixType {
    RAW
}
