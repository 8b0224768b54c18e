package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.HashUtils;
import app.remote.client.ObjectEquality;

import org.json.JSONObject;

/** The seekable range of a live stream (ms), whether it moves with the live edge, and whether the live event ended. */
public final class LiveSeekableRange implements Parcelable {
    public static final Parcelable.Creator<LiveSeekableRange> CREATOR = new Parcelable.Creator<LiveSeekableRange>() {
        @Override
        public LiveSeekableRange createFromParcel(Parcel in) {
            return new LiveSeekableRange(in.readLong(), in.readLong(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public LiveSeekableRange[] newArray(int size) {
            return new LiveSeekableRange[size];
        }
    };

    private final long startTime;
    private final long endTime;
    private final boolean movingWindow;
    private final boolean liveDone;

    public LiveSeekableRange(long startTime, long endTime, boolean movingWindow, boolean liveDone) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.movingWindow = movingWindow;
        this.liveDone = liveDone;
    }

    /** The range in the JSON, or null. */
    public static LiveSeekableRange fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new LiveSeekableRange(ObjectEquality.toLong(json.optDouble("start", 0)),
                ObjectEquality.toLong(json.optDouble("end", 0)), json.optBoolean("isMovingWindow"),
                json.optBoolean("isLiveDone"));
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isMovingWindow() {
        return movingWindow;
    }

    public boolean isLiveDone() {
        return liveDone;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LiveSeekableRange)) {
            return false;
        }
        LiveSeekableRange other = (LiveSeekableRange) o;
        return startTime == other.startTime && endTime == other.endTime && movingWindow == other.movingWindow
                && liveDone == other.liveDone;
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(startTime, endTime, movingWindow, liveDone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(movingWindow ? 1 : 0);
        dest.writeInt(liveDone ? 1 : 0);
    }
}
