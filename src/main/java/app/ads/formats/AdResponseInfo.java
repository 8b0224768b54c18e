package app.ads.formats;

/** A mediated native ad's response info: its response id. */
public interface AdResponseInfo {
    String getResponseId();
}
