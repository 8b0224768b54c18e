package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks whether the certificate of a package is one of the services app's. */
public final class LookupRequest implements Parcelable {
    public final String packageName;
    public final EncodedBytes certificate;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public LookupRequest(String packageName, EncodedBytes certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.packageName = packageName;
        this.certificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeByteArray(certificate == null ? null : certificate.getBytes());
        out.writeInt(allowTestKeys ? 1 : 0);
        out.writeInt(ignoreTestKeysOverride ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LookupRequest> CREATOR = new Creator<LookupRequest>() {
        @Override
        public LookupRequest createFromParcel(Parcel in) {
            String name = in.readString();
            byte[] bytes = in.createByteArray();
            return new LookupRequest(name, bytes == null ? null : new EncodedBytes(bytes), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public LookupRequest[] newArray(int size) {
            return new LookupRequest[size];
        }
    };
}
