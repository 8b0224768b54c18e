package app.ads.internal;

import java.util.Date;

/** The dates of mp4 boxes: seconds since 1904-01-01. */
public final class Mp4Dates {
    private Mp4Dates() {
    }

    public static Date fromMp4Time(long secondsSince1904) {
        return new Date((secondsSince1904 - 2082844800L) * 1000L);
    }
}
