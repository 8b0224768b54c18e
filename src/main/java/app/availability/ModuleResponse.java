package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

/** The answer to a package check: success, a code, a message and a status (4: package not found). */
public final class ModuleResponse implements Parcelable {
    private final boolean success;
    private final String message;
    private final int code;
    private final int status;

    public ModuleResponse(boolean success, String message, int code, int status) {
        this.success = success;
        this.message = message;
        this.code = code;
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(success ? 1 : 0);
        out.writeString(message);
        out.writeInt(code);
        out.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModuleResponse> CREATOR = new Creator<ModuleResponse>() {
        @Override
        public ModuleResponse createFromParcel(Parcel in) {
            return new ModuleResponse(in.readInt() != 0, in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public ModuleResponse[] newArray(int size) {
            return new ModuleResponse[size];
        }
    };
}
