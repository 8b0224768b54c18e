/*
 * Turns the remote client's playback numbers into bar-relative millisecond values and readable
 * time strings. getStreamStart is the base that most methods subtract or add. It is 0 unless the
 * client exists and both p() and r() hold. Otherwise it comes from the metadata start time, then
 * the seekable start, then the client's g() value. getDuration never returns less than 1. The
 * remoteMediaClient field is set from outside and may be null, in which case the getters fall back
 * to fixed values such as 0, 1, false or null.
 */
package cast.framework.ui.controller;

import android.text.format.DateUtils;

import com.google.android.gms.cast.MediaInfo;

import app.cast.media.l_2;
import app.cast.media.MediaStatus;
import app.cast.media.MediaStatus2;
import d.i.b.e.e.u.u.i_2;
import cast.framework.ui.controller.d_2;
import cast.framework.ui.controller.e_2;

import java.text.DateFormat;
import java.util.Date;

import obfuse.NPStringFog;

public final class StreamProgress {
    /**
     * Static, so the mode is shared by every instance; getFormattedPosition only picks d_2.b when
     * this differs from d_2.a.
     */
    public static int progressMode = d_2.b;
    /**
     * Every method reads this fresh, so setting it to null switches all results to their no-client
     * fallbacks.
     */
    public i_2 remoteMediaClient;

    public static StreamProgress create() {
        return new StreamProgress();
    }

    /**
     * Formats whole seconds with DateUtils.formatElapsedTime, and integer division drops the
     * leftover milliseconds: 65999 ms becomes 65 s, shown as 01:05.
     */
    public static String formatTime(long timeInMs) {
        if (timeInMs >= 0) {
            return DateUtils.formatElapsedTime(timeInMs / 1000);
        }
        // A negative input is formatted by its absolute value and joined after this prefix, so
        // -65000 ms gives the prefix followed by 01:05.
        String prefix = NPStringFog.decode("");
        String valueOf = String.valueOf(DateUtils.formatElapsedTime((-timeInMs) / 1000));
        return valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
    }

    /**
     * Inverse of toRelativePosition: with a stream start of 30000, relative 5000 maps to 35000.
     */
    public final long toAbsolutePosition(int relativePositionInMs) {
        return (long) relativePositionInMs + getStreamStart();
    }

    /**
     * Picks an end value by content kind, then measures it from getStreamStart. When r() holds,
     * the order is the start-time offset, then the seekable end time, then g(). When s() holds, it
     * uses the media info's e0(), or 1 when there is no status or info. Otherwise it uses o(). The
     * g(), e0() and o() values are floored at 1, and so is the final length: an end of 120000 with
     * a start of 20000 gives 100000, while a start past the end gives 1.
     */
    public final int getDuration() {
        long max;
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 != null && remoteMediaClient2.p()) {
            if (remoteMediaClient.r()) {
                Long startTimeOffset = getStartTimeOffset();
                if (startTimeOffset != null) {
                    max = startTimeOffset.longValue();
                } else {
                    Long seekableEndTime = getSeekableEndTime();
                    max = seekableEndTime != null ? seekableEndTime.longValue() : Math.max(remoteMediaClient.g(), 1L);
                }
            } else if (remoteMediaClient.s()) {
                max = 1;
                MediaStatus mediaStatus = remoteMediaClient.i();
                if (mediaStatus != null) {
                    MediaInfo mediaInfo = mediaStatus.getMediaInfo();
                    if (mediaInfo != null) {
                        max = Math.max(mediaInfo.e0(), 1L);
                    }
                }
            } else {
                max = Math.max(remoteMediaClient.o(), 1L);
            }
            return Math.max((int) (max - getStreamStart()), 1);
        }
        // Without a client getStreamStart is 0, so this path always returns 1.
        max = 1;
        return Math.max((int) (max - getStreamStart()), 1);
    }

    public final l_2 getMetadata() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return null;
        }
        MediaInfo mediaInfo = remoteMediaClient.j();
        if (mediaInfo == null) {
            return null;
        }
        return mediaInfo.c0();
    }

    // True when the position lies within 10 seconds of the seekable end
    public final boolean isLiveSeekable(long positionMs) {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 != null && remoteMediaClient2.p()) {
            if (!remoteMediaClient.w()) {
                return false;
            }
            // The comparison is in absolute time: with a seekable end of 50000, a stream start of
            // 1000 and a position of 45000, 51000 - 45000 = 6000 is under 10000, so the result is
            // true.
            if (getSeekableEnd() + getStreamStart() - positionMs < 10000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns getDuration when r() does not hold and 0 when w() does not. Otherwise it passes the
     * seekable end time, measured from the stream start, to a.h with 0 and getDuration.
     */
    public final int getSeekableEnd() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r()) {
            return getDuration();
        }
        if (!remoteMediaClient.w()) {
            return 0;
        }
        return d.i.b.e.e.v.a.h((int) (getSeekableEndTime() - getStreamStart()), 0, getDuration());
    }

    public final int getProgress() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return 0;
        }
        if (!remoteMediaClient.r() && remoteMediaClient.s()) {
            return 0;
        }
        // When w() holds, the relative position first goes through a.h with the seekable start and
        // end, then again with 0 and the duration. Example: g() 75000 and a stream start of 15000
        // give 60000 before those calls.
        int position = (int) (remoteMediaClient.g() - getStreamStart());
        return d.i.b.e.e.v.a.h(remoteMediaClient.w() ? d.i.b.e.e.v.a.h(position, getSeekableStart(), getSeekableEnd()) : position, 0, getDuration());
    }

    /**
     * Returns null unless every check holds and the status from l() has a non-null
     * getLiveSeekable. The value returned comes from the client's e(), not from that object.
     */
    public final Long getSeekableEndTime() {
        MediaStatus2 mediaStatus;
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r() || !remoteMediaClient.w() || (mediaStatus = remoteMediaClient.l()) == null) {
            return null;
        }
        if (mediaStatus.getLiveSeekable() != null) {
            return Long.valueOf(remoteMediaClient.e());
        }
        return null;
    }

    public final Long getStartTimeFromMetadata() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 != null && remoteMediaClient2.p() && remoteMediaClient.r()) {
            MediaInfo mediaInfo = remoteMediaClient.j();
            l_2 metadata = getMetadata();
            if (mediaInfo == null || metadata == null) {
                return null;
            }
            String key = NPStringFog.decode("");
            // Needs the first key present, plus either a second key present or w() true. Otherwise
            // it returns null, which sends getStreamStart to its seekable-start fallback.
            if (!metadata.V(key) || !(metadata.V(NPStringFog.decode("")) || remoteMediaClient.w())) {
                return null;
            }
            return Long.valueOf(metadata.a0(key));
        }
        return null;
    }

    /**
     * The stream start appears on both sides and cancels, so this tests progress minus seekable
     * start: a progress of 12000 and a seekable start of 5000 leave 7000, under 10000, so the
     * result is true.
     */
    public final boolean isAtLiveEnd() {
        return getProgress() + getStreamStart() - (getSeekableStart() + getStreamStart()) < 10000L;
    }

    public final boolean isAtStreamEnd() {
        return isLiveSeekable(getProgress() + getStreamStart());
    }

    public final int getSeekableStart() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r() || !remoteMediaClient.w()) {
            return 0;
        }
        return d.i.b.e.e.v.a.h((int) (getSeekableStartTime() - getStreamStart()), 0, getDuration());
    }

    /**
     * The fallback order matters because getDuration, getProgress and both seekable getters
     * subtract this value. With neither a metadata start nor a seekable start, the client's own
     * g() becomes the base.
     */
    public final long getStreamStart() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r()) {
            return 0;
        }
        Long startTimeFromMetadata = getStartTimeFromMetadata();
        if (startTimeFromMetadata != null) {
            return startTimeFromMetadata.longValue();
        }
        Long seekableStartTime = getSeekableStartTime();
        return seekableStartTime != null ? seekableStartTime.longValue() : remoteMediaClient.g();
    }

    /**
     * Adds a0 of the checked key to the metadata start time. getDuration prefers this sum over
     * every other end value when r() holds.
     */
    public final Long getStartTimeOffset() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r()) {
            return null;
        }
        l_2 metadata = getMetadata();
        if (metadata == null) {
            return null;
        }
        String key = NPStringFog.decode("");
        if (!metadata.V(key)) {
            return null;
        }
        Long startTimeFromMetadata = getStartTimeFromMetadata();
        if (startTimeFromMetadata != null) {
            return Long.valueOf(startTimeFromMetadata.longValue() + metadata.a0(key));
        }
        return null;
    }

    public final Long getSeekableStartTime() {
        MediaStatus2 mediaStatus;
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r() || !remoteMediaClient.w() || (mediaStatus = remoteMediaClient.l()) == null) {
            return null;
        }
        if (mediaStatus.getLiveSeekable() != null) {
            return Long.valueOf(remoteMediaClient.f());
        }
        return null;
    }

    /**
     * A d0() value of -1 is treated as absent and yields null; getFormattedPosition adds a
     * non-null result to the position as a Date base.
     */
    public final Long getMediaDuration() {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r()) {
            return null;
        }
        MediaInfo mediaInfo = remoteMediaClient.j();
        if (mediaInfo == null) {
            return null;
        }
        if (mediaInfo.d0() != -1) {
            return Long.valueOf(mediaInfo.d0());
        }
        return null;
    }

    // Wall-clock time when a media time base is known, elapsed time otherwise
    public final String getFormattedPosition(long positionInMs) {
        i_2 remoteMediaClient2 = remoteMediaClient;
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return null;
        }
        // The mode is d_2.a whenever r() fails, progressMode equals d_2.a, or getMediaDuration is
        // null, and d_2.b otherwise; the mode minus one indexes e_2.a to get kind.
        int kind = e_2.a[(remoteMediaClient2 == null || !remoteMediaClient2.p() || !remoteMediaClient.r() ? d_2.a : progressMode == d_2.a ? d_2.a : getMediaDuration() == null ? d_2.a : d_2.b) - 1];
        if (kind == 1) {
            return DateFormat.getTimeInstance().format(new Date(positionInMs + getMediaDuration()));
        }
        if (kind != 2) {
            return null;
        }
        // Example: a position of 65000 with a stream start of 5000 gives formatTime(60000), which
        // is 01:00. When r() holds and there is no metadata start time, the absolute position is
        // formatted unchanged.
        if (!remoteMediaClient.r() || getStartTimeFromMetadata() != null) {
            return formatTime(positionInMs - getStreamStart());
        }
        return formatTime(positionInMs);
    }

    public final int toRelativePosition(long absolutePositionInMs) {
        return (int) (absolutePositionInMs - getStreamStart());
    }
}
