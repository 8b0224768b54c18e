package app.ads.internal;

/** The key of a codec query: a MIME type, secure or not. */
public final class CodecQueryKey {
    public final String mimeType;
    public final boolean secure;

    public CodecQueryKey(String mimeType, boolean secure) {
        this.mimeType = mimeType;
        this.secure = secure;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CodecQueryKey && ((CodecQueryKey) obj).secure == secure
                && String.valueOf(mimeType).equals(String.valueOf(((CodecQueryKey) obj).mimeType));
    }

    @Override
    public int hashCode() {
        return 31 * String.valueOf(mimeType).hashCode() + (secure ? 1231 : 1237);
    }
}
