package ads.correlation;

/** Correlates the ad requests of one page view: the requests that share it get one correlation id. */
public final class Correlator {
    private long id = Math.abs(new java.util.Random().nextLong());

    public synchronized long getId() {
        return id;
    }

    public synchronized void reset() {
        id = Math.abs(new java.util.Random().nextLong());
    }
}
