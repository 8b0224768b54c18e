package com.google.android.gms.common.api;

import app.api.Result;
import app.availability.ConnectionResult;

/** The outcome of an API call: a status code (0 is success) and an optional message. */
public final class Status implements Result {
    /** The client was gone when the call was made. */
    public static final Status e = new Status(18);

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Status && ((Status) o).statusCode == statusCode
                && java.util.Objects.equals(((Status) o).statusMessage, statusMessage);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(statusCode, statusMessage);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + (statusMessage != null ? statusMessage : ConnectionResult.codeName(statusCode)) + "}";
    }
}
