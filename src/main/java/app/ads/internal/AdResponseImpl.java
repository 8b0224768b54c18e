package app.ads.internal;

/** A mediated native ad's response info, with the data of its custom template. */
public final class AdResponseImpl implements app.ads.formats.AdResponseInfo {
    private final String responseId;
    private final String responseData;

    public AdResponseImpl(String responseId, String responseData) {
        this.responseId = responseId;
        this.responseData = responseData;
    }

    @Override
    public String getResponseId() {
        return responseId;
    }

    public String getResponseData() {
        return responseData;
    }
}
