package app.ads.internal;

/** The query of an ad request (its signals as the server read them), which the request's tracking URLs carry. */
public final class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
