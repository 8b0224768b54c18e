package app.ads.internal;

/** The first step of a staged load. */
public interface Worker {
    void run() throws Exception;
}
