package app.ads.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

import ads.webview.AppUtils;

/**
 * What the services app's cache answers for a URL: the cached file to read (none when it holds no copy), its length,
 * when it was stored and when it expires, and flags ({@link #FROM_CACHE}, {@link #STALE}).
 */
public final class CacheInfo implements Parcelable {
    public static final int FROM_CACHE = 1;
    public static final int STALE = 2;

    public static final Parcelable.Creator<CacheInfo> CREATOR = new Parcelable.Creator<CacheInfo>() {
        @Override
        public CacheInfo createFromParcel(Parcel in) {
            return new CacheInfo(in.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(in) : null,
                    in.readLong(), in.readLong(), in.readLong(), in.readInt());
        }

        @Override
        public CacheInfo[] newArray(int size) {
            return new CacheInfo[size];
        }
    };

    public ParcelFileDescriptor file;
    public final long length;
    public final long timestamp;
    public final long expiry;
    public final int flags;
    public InputStream stream;

    public CacheInfo() {
        this(null, 0, 0, 0, 0);
    }

    public CacheInfo(ParcelFileDescriptor file, long length, long timestamp, long expiry, int flags) {
        this.file = file;
        this.length = length;
        this.timestamp = timestamp;
        this.expiry = expiry;
        this.flags = flags;
    }

    public synchronized boolean hasData() {
        return file != null || stream != null;
    }

    public boolean hasContent() {
        return hasData();
    }

    /** The cached bytes, once: the stream takes over the file. */
    public synchronized InputStream getInputStream() {
        if (file != null) {
            stream = new ParcelFileDescriptor.AutoCloseInputStream(file);
            file = null;
        }
        return stream;
    }

    public InputStream getStream() {
        return getInputStream();
    }

    public long getContentLength() {
        return length;
    }

    public long getLength() {
        return length;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getExpiry() {
        return expiry;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isFromCache() {
        return (flags & FROM_CACHE) != 0;
    }

    public boolean isStale() {
        return (flags & STALE) != 0;
    }

    public boolean isExpired() {
        return expiry > 0 && expiry < AppUtils.getClock().currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return file != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(file != null ? 1 : 0);
        if (file != null) {
            file.writeToParcel(dest, flags);
        }
        dest.writeLong(length);
        dest.writeLong(timestamp);
        dest.writeLong(expiry);
        dest.writeInt(this.flags);
    }
}
