package app.ads.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * A cached response: its body, validators, lifetimes and headers; sent to the services app's cache, the request for the
 * cached copy of a URL, from a position.
 */
public class CacheEntry implements Parcelable {
    public static final Parcelable.Creator<CacheEntry> CREATOR = new Parcelable.Creator<CacheEntry>() {
        @Override
        public CacheEntry createFromParcel(Parcel in) {
            CacheEntry entry = new CacheEntry();
            entry.url = in.readString();
            entry.key = in.readString();
            entry.flags = in.readInt();
            entry.highPriority = in.readInt() != 0;
            entry.position = in.readLong();
            return entry;
        }

        @Override
        public CacheEntry[] newArray(int size) {
            return new CacheEntry[size];
        }
    };

    public String url;
    public String key;
    public int flags;
    public boolean highPriority;
    public long position;
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    /** The time after which the entry is expired. */
    public long ttl;
    /** The time after which the entry should be refreshed. */
    public long softTtl;
    public Map<String, String> responseHeaders;
    public List<HttpHeader> allResponseHeaders;

    /** The request for the cached copy of a media address; other addresses are not cached. */
    public static CacheEntry fromUri(Uri uri) {
        if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return null;
        }
        CacheEntry entry = new CacheEntry();
        entry.url = uri.toString();
        return entry;
    }

    public boolean isExpired(long now) {
        return ttl < now;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(key);
        dest.writeInt(this.flags);
        dest.writeInt(highPriority ? 1 : 0);
        dest.writeLong(position);
    }
}
