package app.cast.media;

import org.json.JSONObject;

/** Where a seek goes (ms), or to the live edge ("infinity"); the play state stays as it is (resume state 0). */
public final class SeekOptions {
    private final long position;
    private final boolean seekToInfinity;

    SeekOptions(long position, boolean seekToInfinity) {
        this.position = position;
        this.seekToInfinity = seekToInfinity;
    }

    public long getPosition() {
        return position;
    }

    public boolean isSeekToInfinity() {
        return seekToInfinity;
    }

    public int getResumeState() {
        return 0;
    }

    public JSONObject getCustomData() {
        return null;
    }

    /** The builder: d sets the position, c the seek to the live edge, a builds. */
    public static final class a {
        private long position;
        private boolean seekToInfinity;

        public a d(long position) {
            this.position = position;
            return this;
        }

        public a c(boolean seekToInfinity) {
            this.seekToInfinity = seekToInfinity;
            return this;
        }

        public SeekOptions a() {
            return new SeekOptions(position, seekToInfinity);
        }
    }
}
