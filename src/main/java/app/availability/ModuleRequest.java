package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Asks whether a package, by name, is signed with one of the services app's certificates. */
public final class ModuleRequest implements Parcelable {
    public final String packageName;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;
    public final IBinder context;
    public final boolean isChimeraPackage;

    public ModuleRequest(String packageName, boolean allowTestKeys, boolean ignoreTestKeysOverride, IBinder context,
                         boolean isChimeraPackage) {
        this.packageName = packageName;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.context = context;
        this.isChimeraPackage = isChimeraPackage;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeInt(allowTestKeys ? 1 : 0);
        out.writeInt(ignoreTestKeysOverride ? 1 : 0);
        out.writeStrongBinder(context);
        out.writeInt(isChimeraPackage ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModuleRequest> CREATOR = new Creator<ModuleRequest>() {
        @Override
        public ModuleRequest createFromParcel(Parcel in) {
            return new ModuleRequest(in.readString(), in.readInt() != 0, in.readInt() != 0, in.readStrongBinder(), in.readInt() != 0);
        }

        @Override
        public ModuleRequest[] newArray(int size) {
            return new ModuleRequest[size];
        }
    };
}
