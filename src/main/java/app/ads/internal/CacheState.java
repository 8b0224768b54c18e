package app.ads.internal;

/** Whether the ad cache served an ad. */
public enum CacheState {
    MISS(0), HIT(1);

    private final int number;

    CacheState(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
