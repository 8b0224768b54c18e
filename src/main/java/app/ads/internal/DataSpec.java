package app.ads.internal;

import android.net.Uri;

/** Where a {@link DataSource} opens: ExoPlayer's DataSpec under the player copy's names. */
public final class DataSpec {
    public final Uri uri;
    public final byte[] postBody;
    public final long absoluteStreamPosition;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri, byte[] postBody, long absoluteStreamPosition, long position, long length, String key, int flags) {
        this.uri = uri;
        this.postBody = postBody;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public static DataSpec of(com.google.android.exoplayer2.upstream.DataSpec spec) {
        return new DataSpec(spec.uri, spec.httpBody, spec.uriPositionOffset + spec.position, spec.position, spec.length, spec.key, spec.flags);
    }

    public com.google.android.exoplayer2.upstream.DataSpec toExoPlayer() {
        com.google.android.exoplayer2.upstream.DataSpec.Builder builder = new com.google.android.exoplayer2.upstream.DataSpec.Builder()
                .setUri(uri).setUriPositionOffset(absoluteStreamPosition - position).setPosition(position)
                .setLength(length).setKey(key).setFlags(flags);
        if (postBody != null) {
            builder.setHttpMethod(com.google.android.exoplayer2.upstream.DataSpec.HTTP_METHOD_POST).setHttpBody(postBody);
        }
        return builder.build();
    }
}
