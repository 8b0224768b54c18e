package app.ads.internal;

/** Mixes a sealed block with a password: each byte xor-ed with the password's byte at its place (repeated). */
public final class PasswordCipher {
    private final byte[] password;

    public PasswordCipher(byte[] password) {
        this.password = password;
    }

    public void encrypt(byte[] block) {
        for (int i = 0; i < block.length; i++) {
            block[i] ^= password[i % password.length];
        }
    }
}
